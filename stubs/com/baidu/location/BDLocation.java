// Stand-in for the Baidu location SDK's fix. No address is looked up, so the address texts are null.
package com.baidu.location;

public class BDLocation {

    private final double latitude;
    private final double longitude;

    BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Always 0 here; the Baidu SDK gives the fix's accuracy radius in metres.
     */
    public float getRadius() {
        return 0f;
    }

    public float getDirection() {
        return 0f;
    }

    public String getAddrStr() {
        return null;
    }

    public String getLocationDescribe() {
        return null;
    }
}
