/*
 * LitePal row for one city search entry with a name and a url. HistoryFragment reads these rows,
 * shows up to eight of them in reverse stored order, and can delete them all.
 */
package com.obtavio.stnewworld.bean;

import org.litepal.crud.DataSupport;

/**
 * A city searched for (LitePal table).
 */
public class HistoryBean extends DataSupport {
    private int id;
    private String name;
    private String url;

    public void setId(int id) {
        this.id = id;
    }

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
}
