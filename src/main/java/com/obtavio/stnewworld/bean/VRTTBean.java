/*
 * BaseMultiItem carrying two VRBean references, vrBean and vrBeanTwo, each set independently. The
 * two-int constructor passes itemType and spanSize to BaseMultiItem and leaves both references
 * null.
 */
package com.obtavio.stnewworld.bean;

import com.jalradex.commonbase.bean.BaseMultiItem;

public class VRTTBean extends BaseMultiItem {

    private VRBean vrBean;
    private VRBean vrBeanTwo;

    public VRTTBean() {
    }

    public VRBean getVrBean() {
        return vrBean;
    }

    public VRBean getVrBeanTwo() {
        return vrBeanTwo;
    }

    public void setVrBean(VRBean vrBean) {
        this.vrBean = vrBean;
    }

    public void setVrBeanTwo(VRBean vrBeanTwo) {
        this.vrBeanTwo = vrBeanTwo;
    }

    public VRTTBean(int itemType, int spanSize) {
        super(itemType, spanSize);
    }
}
