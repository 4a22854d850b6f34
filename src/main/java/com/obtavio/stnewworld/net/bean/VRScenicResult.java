/*
 * Server reply listing VR scenics. star is a Float object, so a reply without it leaves null
 * there, and tag is a list of strings.
 */
package com.obtavio.stnewworld.net.bean;

import java.util.List;

import app.common.lib.http.BaseResponse;

public class VRScenicResult extends BaseResponse {
    public VRScenic[] data;

    public static class VRScenic {
        public int id;
        public int attr;
        public String title;
        public String poster;
        public String url;
        public String intro;
        public String people;
        public Float star;
        public List<String> tag;
    }
}
