/*
 * Reply to a sign-in, which LoginAct passes to UserSession: it holds a token with its expir_time
 * and the user, typed as VipInfoResult.UserInfo.
 */
package com.jalradex.login.net.bean;

import app.common.lib.http.BaseResponse;

public class UserLoginResult extends BaseResponse {
    public Data data;

    public static class Data {
        public UserToken tokeninfo;
        public VipInfoResult.UserInfo userinfo;

        public static class UserToken {
            public String token;
            public long expir_time;
        }
    }
}
