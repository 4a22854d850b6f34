// Stand-in for the Baidu map SDK's "my location" layer style; only the mode has an effect here.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode { NORMAL, FOLLOWING }

    final LocationMode mode;

    public MyLocationConfiguration(LocationMode mode, boolean showDirection, BitmapDescriptor marker, int fillColor, int strokeColor) {
        this.mode = mode;
    }
}
