/*
 * Server reply whose data holds the banner entries under "middle", each with an image, a link and
 * a name.
 */
package com.jalradex.login.net.bean;

import java.util.List;

import app.common.lib.http.BaseResponse;

public class BannerPicResult extends BaseResponse {
    public Data data;

    public static class Data {
        public List<BannerPicBean> middle;
    }

    public static class BannerPicBean {
        public String img;
        public String url;
        public String name;
    }
}
