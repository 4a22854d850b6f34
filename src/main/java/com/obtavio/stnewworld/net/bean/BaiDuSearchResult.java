/*
 * Server reply listing places found by a search. Each place has a name, ids, an address, a page
 * url and a location whose coordinates arrive as strings.
 */
package com.obtavio.stnewworld.net.bean;

import app.common.lib.http.BaseResponse;

public class BaiDuSearchResult extends BaseResponse {
    public Place[] data;

    public static class Place {
        public String name;
        public String uid;
        public String city;
        public String cityid;
        public String address;
        public String http_url;
        public Location location;
    }

    public static class Location {
        public String lng;
        public String lat;
    }
}
