/*
 * Serializable BaseBean subtype describing one scenic spot: names and ids, a thumbnail and picture
 * URL list, a location text, coordinates kept as strings, grade, counts, a tip, city, type, view
 * count and a URL. All of it is plain getters and setters; the BaseBean constructor fills only the
 * inherited fields, and isHeader reports false.
 */
package com.obtavio.stnewworld.bean;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.jalradex.commonbase.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ScenicBean extends BaseBean implements Serializable {
    private String englishName;
    private int rid;
    private String uid;
    private String picThumb;
    private String location;
    /**
     * Longitude and latitude are Strings, so any numeric use needs parsing by the caller, and a
     * null or non-numeric value is not checked here.
     */
    private String longitude;
    private String latitude;
    private String scenicGradeName;
    private int scenicCount;
    private String tip;
    /**
     * setPicUrlList stores the given list reference and getPicUrlList returns it, so changes made
     * to that list from either side show up in this bean; it is null until set.
     */
    private List<String> picUrlList;
    private String city;
    private String cityId;
    //景点类型
    private int type;

    private int viewCount;
    private int ccid;
    //景点id
    private int sid;
    private String url;


    /**
     * Leaves every field of this class null or 0.
     */
    public ScenicBean() {
    }

    public int getCcid() {
        return ccid;
    }

    public String getCity() {
        return city;
    }

    public String getCityId() {
        return cityId;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPicThumb() {
        return picThumb;
    }

    public List<String> getPicUrlList() {
        return picUrlList;
    }

    public int getRid() {
        return rid;
    }

    public int getScenicCount() {
        return scenicCount;
    }

    public String getScenicGradeName() {
        return scenicGradeName;
    }

    public int getSid() {
        return sid;
    }

    public String getTip() {
        return tip;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setCcid(int ccid) {
        this.ccid = ccid;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPicThumb(String picThumb) {
        this.picThumb = picThumb;
    }

    public void setPicUrlList(List<String> picUrlList) {
        this.picUrlList = picUrlList;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setScenicCount(int scenicCount) {
        this.scenicCount = scenicCount;
    }

    public void setScenicGradeName(String scenicGradeName) {
        this.scenicGradeName = scenicGradeName;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * Passes all nine values to BaseBean and assigns none of the scenic fields, which keep null or
     * 0 until their setters run.
     */
    public ScenicBean(int id, String title, String subtitle, String description, int iconResId, Drawable icon, Bitmap image, boolean isChecked, boolean isEnabled) {
        super(id, title, subtitle, description, iconResId, icon, image, isChecked, isEnabled);
    }

    /**
     * Returns false for every instance, so a ScenicBean is not a header item.
     */
    @Override
    public boolean isHeader() {
        return false;
    }
}
