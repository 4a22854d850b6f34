/*
 * Serializable base for list entries; subclasses tell headers from items through isHeader. Values
 * are set through the full constructor or the setters. The drawable and bitmap are transient, so a
 * serialized copy carries only the id, the text fields, the icon resource and the two flags.
 */
package com.jalradex.commonbase.bean;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * An entry of the app's lists: id, name, picture address, detail text and icon resource.
 */
public abstract class BaseBean implements Serializable {
    private int id;
    private String name;
    private String picture;
    private String detail;
    private int icon;
    /**
     * Transient because Drawable and Bitmap are not Serializable; after deserialization both are
     * null.
     */
    private transient Drawable drawable;
    private transient Bitmap bitmap;
    private boolean checked;
    private boolean enabled;

    public BaseBean() {
    }

    public BaseBean(int id, String title, String subtitle, String description, int iconResId, Drawable icon,
                    Bitmap image, boolean isChecked, boolean isEnabled) {
        this.id = id;
        this.name = title;
        // Parameter names differ from the fields: subtitle goes to picture, description to detail,
        // iconResId to icon, and the icon Drawable to drawable.
        this.picture = subtitle;
        this.detail = description;
        this.icon = iconResId;
        this.drawable = icon;
        this.bitmap = image;
        this.checked = isChecked;
        this.enabled = isEnabled;
    }

    public abstract boolean isHeader();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
