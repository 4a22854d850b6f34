/*
 * Server reply holding an array of goods, each known only by its id.
 */
package com.jalradex.login.net.bean;

import app.common.lib.http.BaseResponse;

public class GoodsListResult extends BaseResponse {
    public Goods[] data;

    public static class Goods {
        public String id;
    }
}
