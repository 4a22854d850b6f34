/*
 * BaseBean subtype with no fields of its own; both constructors only defer to BaseBean.
 */
package com.obtavio.stnewworld.bean;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.jalradex.commonbase.bean.BaseBean;

public class EarthBean extends BaseBean {
    public EarthBean() {
    }


    public EarthBean(int id, String title, String subtitle, String description, int iconResId, Drawable icon, Bitmap image, boolean isChecked, boolean isEnabled) {
        super(id, title, subtitle, description, iconResId, icon, image, isChecked, isEnabled);
    }

    /**
     * Returns false for every instance, marking it as a non-header item.
     */
    @Override
    public boolean isHeader() {
        return false;
    }
}
