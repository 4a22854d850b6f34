/*
 * LitePal row for a scenic spot searched for on the find page, holding its name, url and scenic
 * type.
 */
package com.obtavio.stnewworld.bean;

import org.litepal.crud.DataSupport;

/**
 * A scenic spot searched for on the find page (LitePal table).
 */
public class HistoryFindBean extends DataSupport {
    private String name;
    private String url;
    /**
     * Because this is an int, a row saved without calling setScenicType stores 0.
     */
    private int scenicType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getScenicType() {
        return scenicType;
    }

    public void setScenicType(int scenicType) {
        this.scenicType = scenicType;
    }
}
