/*
 * Server reply that pairs an order, of the type GetOrderInfoResult carries, with a url.
 */
package com.jalradex.login.net.bean;

import app.common.lib.http.BaseResponse;

public class PullGoodsResult extends BaseResponse {
    public Data data;

    public static class Data {
        public GetOrderInfoResult.Order order;
        public String url;
    }
}
