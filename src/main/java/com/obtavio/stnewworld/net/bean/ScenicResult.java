/*
 * Server reply listing scenic spots with ids, counts, names, texts and pictures; HotFragment
 * copies only id, name, url and pic_thumb_arr into a ScenicBean.
 */
package com.obtavio.stnewworld.net.bean;

import java.util.List;

import app.common.lib.http.BaseResponse;

public class ScenicResult extends BaseResponse {
    public Scenic[] data;

    public static class Scenic {
        public int id;
        public int rid;
        public int ccid;
        public int sid;
        public int view_count;
        public int scenic_count;
        public String name;
        public String nickname;
        public String url;
        public String address;
        public String headerimg;
        public String intro;
        public String en_name;
        public String scenic_grade_name;
        /**
         * The distance arrives as a string, not a number.
         */
        public String distance;
        public String pic_thumb;
        public List<String> pic_thumb_arr;
    }
}
