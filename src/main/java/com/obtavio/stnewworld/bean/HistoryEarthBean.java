/*
 * LitePal row for a place picked on the earth page. Its name, uid, city, city id, coordinates and
 * url match the fields of BaiDuSearchResult.Place.
 */
package com.obtavio.stnewworld.bean;

import org.litepal.crud.DataSupport;

/**
 * A place searched for on the earth page (LitePal table).
 */
public class HistoryEarthBean extends DataSupport {
    private int id;
    private String name;
    private String uid;
    private String city;
    private String cityId;
    /**
     * Longitude and latitude are kept as strings, the same form as BaiDuSearchResult.Location's
     * lng and lat, so nothing is parsed into numbers before saving.
     */
    private String longitude;
    private String latitude;
    private String location;
    private String url;
    private String tip;
    /**
     * This is a Boolean object rather than a boolean, so a row saved without calling setChina
     * holds null, not false.
     */
    private Boolean china;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setChina(Boolean china) {
        this.china = china;
    }
}
