// Stand-in for the Baidu panorama SDK's view: an empty FrameLayout. There is no panorama service
// here, so every panorama asked for begins loading and then fails (on the main thread).
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanoramaView extends FrameLayout {

    public enum ImageDefinition { ImageDefinitionMiddle }

    private PanoramaViewListener listener;

    public PanoramaView(Context context) {
        super(context);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowTopoLink(boolean show) {
    }

    public void setPanoramaViewListener(PanoramaViewListener listener) {
        this.listener = listener;
    }

    public void setPanoramaImageLevel(ImageDefinition definition) {
    }

    public void setPanoramaZoomLevel(int level) {
    }

    public void setArrowTextureByUrl(String url) {
    }

    public void setPanorama(double lng, double lat, int coordType) {
        load("no panorama at " + lat + "," + lng);
    }

    public void setPanoramaByUid(String uid, int type) {
        load("no panorama for uid " + uid);
    }

    /**
     * Empty here; in the Baidu SDK these pause and resume the panorama's rendering.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    /** Drops the listener, so a load still pending reports to no one. */
    public void destroy() {
        listener = null;
    }

    private void load(final String error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoadPanoramaBegin();
                    listener.onLoadPanoramaError(error);
                }
            }
        });
    }
}
