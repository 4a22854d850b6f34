/*
 * Serializable record of one user address, with contact, coordinate and status fields. The strings
 * default to empty and id defaults to -1.
 */
package com.jalradex.commonbase.bean;

import android.location.Location;

import java.io.Serializable;

public class UserLocation implements Serializable {

    /**
     * -1 is the value before any id has been set.
     */
    public int id = -1;
    public String name = "";
    public String title = "";
    public String phoneNum = "";
    public String latitude = "";
    public String longitude = "";
    public String addressDetail = "";
    public String updateTimeStamp = "";

    /**
     * Numeric coordinates kept beside the string ones; nothing here keeps the two in step.
     */
    public double latitudeTwo = 0.0;
    public double longitudeTwo = 0.0;
    public String addressDetailTwo = "";
    public int status = 0;

    public int type = 0;

    public Location location;
}
