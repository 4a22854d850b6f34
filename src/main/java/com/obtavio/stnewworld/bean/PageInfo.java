/*
 * One-based page counter: nextPage adds one, while reset and isFirstPage use page 1.
 */
package com.obtavio.stnewworld.bean;

public class PageInfo {
    public int page = 1;

    public boolean isFirstPage() {
        return page == 1;
    }

    public void nextPage() {
        page += 1;
    }

    public void reset() {
        page = 1;
    }
}
