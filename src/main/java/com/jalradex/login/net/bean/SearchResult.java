/*
 * Server reply whose data holds a single http_url string.
 */
package com.jalradex.login.net.bean;

import app.common.lib.http.BaseResponse;

public class SearchResult extends BaseResponse {
    public Data data;

    public static class Data {
        public String http_url;
    }
}
