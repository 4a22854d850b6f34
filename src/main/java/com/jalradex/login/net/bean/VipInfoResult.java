/*
 * Server reply carrying one user's profile. The same UserInfo type is nested in UserLoginResult,
 * so a field added here appears in both replies.
 */
package com.jalradex.login.net.bean;

import app.common.lib.http.BaseResponse;

public class VipInfoResult extends BaseResponse {
    public UserInfo data;

    public static class UserInfo {
        public String id;
        public String uuid;
        public String mobile;
        public String openid;
        public int is_vip;
        public String vip_expire_time;
        public String is_login;
        public int level;
        public String headimgurl;
        public String code;
        public String user_nickname;
    }
}
