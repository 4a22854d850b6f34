/*
 * Serializable BaseBean subtype adding an int type plus two URL and two icon strings, all held as
 * plain fields with getters and setters. isHeader returns false for every instance.
 */
package com.obtavio.stnewworld.bean;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.jalradex.commonbase.bean.BaseBean;

import java.io.Serializable;

public class LifeBean extends BaseBean implements Serializable {

    private int type;
    private String one_url;
    private String two_url;
    private String one_icon;
    private String two_icon;

    public LifeBean() {
    }

    public String getOne_icon() {
        return one_icon;
    }

    public String getOne_url() {
        return one_url;
    }

    public String getTwo_icon() {
        return two_icon;
    }

    public String getTwo_url() {
        return two_url;
    }

    public int getType() {
        return type;
    }

    public void setOne_icon(String one_icon) {
        this.one_icon = one_icon;
    }

    public void setOne_url(String one_url) {
        this.one_url = one_url;
    }

    public void setTwo_icon(String two_icon) {
        this.two_icon = two_icon;
    }

    public void setTwo_url(String two_url) {
        this.two_url = two_url;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sets type, one_url and two_url besides the BaseBean values, but not one_icon or two_icon,
     * which stay null until setOne_icon and setTwo_icon run. Note that type is the second
     * argument, before title, while one_url and two_url sit between subtitle and description.
     */
    public LifeBean(int id, int type, String title, String subtitle, String one_url, String two_url, String description, int iconResId, Drawable icon, Bitmap image, boolean isChecked, boolean isEnabled) {
        super(id, title, subtitle, description, iconResId, icon, image, isChecked, isEnabled);
        this.type = type;
        this.one_url = one_url;
        this.two_url = two_url;
    }

    @Override
    public boolean isHeader() {
        return false;
    }
}
