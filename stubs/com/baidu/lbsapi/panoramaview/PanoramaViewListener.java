// Stand-in for the Baidu panorama SDK's load listener.
package com.baidu.lbsapi.panoramaview;

public interface PanoramaViewListener {
    void onLoadPanoramaBegin();

    void onLoadPanoramaEnd(String json);

    void onLoadPanoramaError(String error);

    void onDescriptionLoadEnd(String json);

    void onCustomMarkerClick(String key);

    void onMessage(String message, int type);

    void onMoveStart();

    void onMoveEnd();
}
