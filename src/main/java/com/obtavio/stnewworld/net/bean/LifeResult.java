/*
 * Server reply listing entries with a type, name and icon, where each entry carries an array of
 * links that have their own url and icon.
 */
package com.obtavio.stnewworld.net.bean;

import app.common.lib.http.BaseResponse;

public class LifeResult extends BaseResponse {
    public Life[] data;

    public static class Life {
        public int type;
        public String name;
        public String icon;
        public Link[] link_url;
    }

    public static class Link {
        public String url;
        public String icon;
    }
}
