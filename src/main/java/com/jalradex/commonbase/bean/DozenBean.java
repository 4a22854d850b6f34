/*
 * Concrete list entry that is never a header.
 */
package com.jalradex.commonbase.bean;

public class DozenBean extends BaseBean {

    @Override
    public boolean isHeader() {
        return false;
    }
}
