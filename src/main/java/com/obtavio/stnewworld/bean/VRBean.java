/*
 * BaseBean subtype for a VR entry with people text, a float level, a URL, an int type, a tip, a
 * color string and a list of DozenBean labels. These fields are filled only by setters; the
 * BaseBean-forwarding constructor and isHeader, which returns false, add no other behavior.
 */
package com.obtavio.stnewworld.bean;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.jalradex.commonbase.bean.BaseBean;
import com.jalradex.commonbase.bean.DozenBean;

import java.util.List;

public class VRBean extends BaseBean {

    private String people;
    private float vr_level;
    private String url;
    private int type;
    private String tip;
    /**
     * Kept as a String; nothing here parses or validates it as a color.
     */
    private String colorString;
    /**
     * The setter stores the given list reference unchanged and the getter returns it; null until
     * set.
     */
    private List<DozenBean> labelList;

    public VRBean() {
    }

    public String getColorString() {
        return colorString;
    }

    public List<DozenBean> getLabelList() {
        return labelList;
    }

    public String getPeople() {
        return people;
    }

    public String getTip() {
        return tip;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public float getVr_level() {
        return vr_level;
    }

    public void setColorString(String colorString) {
        this.colorString = colorString;
    }

    public void setLabelList(List<DozenBean> labelList) {
        this.labelList = labelList;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVr_level(float vr_level) {
        this.vr_level = vr_level;
    }

    /**
     * Leaves the VR fields null, 0 or 0.0f.
     */
    public VRBean(int id, String title, String subtitle, String description, int iconResId, Drawable icon, Bitmap image, boolean isChecked, boolean isEnabled) {
        super(id, title, subtitle, description, iconResId, icon, image, isChecked, isEnabled);
    }

    @Override
    public boolean isHeader() {
        return false;
    }
}
