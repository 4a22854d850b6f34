/*
 * BaseMultiItem holding four ScenicBean slots (street, video, VR video, VR) and an int scenicType.
 * Nothing here ties scenicType to which slot is filled, so any slot may be null.
 */
package com.obtavio.stnewworld.bean;

import com.jalradex.commonbase.bean.BaseMultiItem;

public class VRVideoMultiItem extends BaseMultiItem {

    private ScenicBean scenicStreetBean;
    private ScenicBean videoBean;
    private ScenicBean vrVideoBean;
    private ScenicBean vrBean;
    /**
     * Stays 0 after either constructor; only setScenicType changes it.
     */
    private int scenicType;

    public VRVideoMultiItem() {
    }

    public ScenicBean getScenicStreetBean() {
        return scenicStreetBean;
    }

    public int getScenicType() {
        return scenicType;
    }

    public ScenicBean getVideoBean() {
        return videoBean;
    }

    public ScenicBean getVrBean() {
        return vrBean;
    }

    public ScenicBean getVrVideoBean() {
        return vrVideoBean;
    }

    public void setScenicStreetBean(ScenicBean scenicStreetBean) {
        this.scenicStreetBean = scenicStreetBean;
    }

    public void setScenicType(int scenicType) {
        this.scenicType = scenicType;
    }

    public void setVideoBean(ScenicBean videoBean) {
        this.videoBean = videoBean;
    }

    public void setVrBean(ScenicBean vrBean) {
        this.vrBean = vrBean;
    }

    public void setVrVideoBean(ScenicBean vrVideoBean) {
        this.vrVideoBean = vrVideoBean;
    }

    /**
     * Forwards itemType and spanSize to BaseMultiItem; all four ScenicBean slots stay null.
     */
    public VRVideoMultiItem(int itemType, int spanSize) {
        super(itemType, spanSize);
    }
}
