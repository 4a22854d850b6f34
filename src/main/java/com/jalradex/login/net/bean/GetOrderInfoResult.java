/*
 * Server reply carrying one order; its Order type is also nested in PullGoodsResult.
 */
package com.jalradex.login.net.bean;

import app.common.lib.http.BaseResponse;

public class GetOrderInfoResult extends BaseResponse {
    public Order data;

    public static class Order {
        public String id;
        public String order_sn;
        public String order_price;
        public int order_status;
    }
}
