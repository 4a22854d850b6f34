/*
 * Plain data holder with three public string fields and no behaviour.
 */
package com.jalradex.commonbase.bean;

public class AndroidJsBean {

    public String status;
    public String pay_type;
    public String goods_id;

}
