// Stand-in for the Baidu map SDK's map: draws nothing; keeps the status it is given and tells the
// status listener about each change. In FOLLOWING mode a new "my location" point recentres it; a tap
// on the MapView is reported as a click on the map's centre.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

    public static final int MAP_TYPE_SATELLITE = 2;

    private MapStatus mapStatus = new MapStatus(null, null);
    private MyLocationConfiguration myLocationConfiguration;
    private boolean myLocationEnabled;
    private final UiSettings uiSettings = new UiSettings();
    private OnMapClickListener onMapClickListener;
    private OnMapStatusChangeListener onMapStatusChangeListener;

    public interface OnMapRenderCallback {
        void onMapRenderFinished();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public void setMapStatus(MapStatusUpdate update) {
        moveTo(update.status.target, update.status.zoom);
    }

    private void moveTo(LatLng target, Float zoom) {
        mapStatus = new MapStatus(target != null ? target : mapStatus.target, zoom != null ? zoom : mapStatus.zoom);
        if (onMapStatusChangeListener != null) {
            onMapStatusChangeListener.onMapStatusChangeStart(mapStatus);
            onMapStatusChangeListener.onMapStatusChange(mapStatus);
            onMapStatusChangeListener.onMapStatusChangeFinish(mapStatus);
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        if (myLocationEnabled && myLocationConfiguration != null
                && myLocationConfiguration.mode == MyLocationConfiguration.LocationMode.FOLLOWING) {
            moveTo(new LatLng(data.latitude, data.longitude), null);
        }
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Ignored here, so the map keeps its kind. In the Baidu SDK this switches what is drawn, such
     * as satellite imagery for MAP_TYPE_SATELLITE.
     */
    public void setMapType(int mapType) {
    }

    /** Spelled as the callers spell it; nothing is rendered, so the callback is not called. */
    public void setOnMapRenderCallbadk(OnMapRenderCallback callback) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    void click() {
        if (onMapClickListener != null && mapStatus.target != null) {
            onMapClickListener.onMapClick(mapStatus.target);
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        onMapStatusChangeListener = listener;
    }
}
