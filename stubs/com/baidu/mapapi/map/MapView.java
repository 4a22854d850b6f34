// Stand-in for the Baidu map SDK's map view: an empty FrameLayout holding one BaiduMap; a tap clicks the map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
        listenForTaps();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listenForTaps();
    }

    private void listenForTaps() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                map.click();
            }
        });
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Does nothing here, while in the Baidu SDK it shows or hides the map's zoom buttons.
     */
    public void showZoomControls(boolean show) {
    }

    public void setMapCustomStylePath(String path) {
    }

    public void setMapCustomStyleEnable(boolean enable) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
