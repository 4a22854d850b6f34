/*
 * Public mutable fields carrying login, free and VIP state, coordinates, a URL, a tag and an
 * immediate-update flag, with no behavior.
 */
package com.obtavio.stnewworld.bean;

import app.scenic.data.StringDecoder;

public class AndroidEventContent {

    public int loginstate;
    public int freestate;
    public String longitude = StringDecoder.decrypt("");
    public String latitude = StringDecoder.decrypt("");
    public int vipstate;
    public String url;
    public String tag;
    public boolean updateNow = false;
}
