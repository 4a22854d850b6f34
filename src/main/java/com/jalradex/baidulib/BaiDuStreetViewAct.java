/*
 * Shows a Baidu street panorama for a place passed in through the ARouter route's extras. initView
 * injects uid, lat and lng and finds the view, and initData then sets up the listener and picks
 * what to load. Coordinates win over a uid. When neither is given, or when the panorama fails to
 * load, the screen shows a toast and closes through showNoStreetView. The pause, resume and
 * destroy callbacks are passed on to the panorama view.
 */
package com.jalradex.baidulib;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.lbsapi.panoramaview.PanoramaViewListener;
import com.baidu.pano.platform.plugin.indooralbum.IndoorAlbumPlugin;
import com.jalradex.commonbase.act.CommonActivity;

import app.res.ids.LayoutIds;
import com.obtavio.stnewworld.R;
import app.common.base.util.CollectionUtils;
import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;

@Route(path = "/baidulib/baidu/street/view")
public class BaiDuStreetViewAct extends CommonActivity {

    /**
     * Filled by the ARouter inject call in initView; an empty string means "not given" to the
     * checks in setupPanorama.
     */
    @Autowired
    public String uid = "";

    @Autowired
    public String lat = "";

    @Autowired
    public String lng = "";

    public PanoramaView panoramaView;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run before setupPanorama reads uid, lat and lng, or the checks there only see the
        // empty defaults.
        ARouter.getInstance().inject(this);
        panoramaView = findViewById(R.id.baidu_panorama);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_baidu_street_view;
    }

    @Override
    public void initData() {
        setupPanorama();
    }

    /**
     * Reached both when no location was given and, through the handler, when loading fails; finish
     * closes the screen because there is nothing to show.
     */
    public final void showNoStreetView() {
        ToastUtil.show("此处没有街景");
        finish();
    }


    public final void setupPanorama() {
        panoramaView.setShowTopoLink(true);
        // Every callback only logs, except onLoadPanoramaError, which ends the screen.
        panoramaView.setPanoramaViewListener(new PanoramaViewListener() {
            @Override
            public void onLoadPanoramaBegin() {
                LogUtils.log("onLoadPanoramaBegin");
            }

            @Override
            public void onLoadPanoramaEnd(String s) {
                LogUtils.log("onLoadPanoramaEnd");

            }

            @Override
            public void onLoadPanoramaError(String s) {
                LogUtils.log("onLoadPanoramaError");
                // Posts to the handler instead of calling showNoStreetView directly, so the toast
                // and finish run on the handler's thread, the one that built the activity.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onDescriptionLoadEnd(String s) {
                LogUtils.log("onDescriptionLoadEnd");
            }

            @Override
            public void onCustomMarkerClick(String s) {
                LogUtils.log("onCustomMarkerClick");
            }

            @Override
            public void onMessage(String s, int i) {
                LogUtils.log("onMessage");
            }

            @Override
            public void onMoveStart() {
                LogUtils.log("onMoveStart");
            }

            @Override
            public void onMoveEnd() {
                LogUtils.log("onMoveEnd");
            }
        });


        // A non-empty lat selects coordinate mode, and lng is parsed with it; note that
        // setPanorama takes longitude first, e.g. lat "39.9", lng "116.4" gives setPanorama(116.4,
        // 39.9, 2).
        if (!CollectionUtils.isEmpty(lat)) {
            panoramaView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionMiddle);
            double latitude = Double.parseDouble(lat);
            double longitude = Double.parseDouble(lng);
            LogUtils.log("1111111lat=" + latitude + "lng=" + longitude);
            panoramaView.setPanorama(longitude, latitude, 2);
        } else if (!CollectionUtils.isEmpty(uid)) {
            // The indoor album plugin is set up before the panorama is requested by uid.
            IndoorAlbumPlugin.getInstance().init();
            // 设置全景图清晰度
            panoramaView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionMiddle);

            // 设置起始缩放比例
            panoramaView.setPanoramaZoomLevel(5);

            panoramaView.setArrowTextureByUrl("http://d.lanrentuku.com/down/png/0907/system-cd-disk/arrow-up.png");
            panoramaView.setPanoramaByUid(uid, 65538);
        } else {
            // Neither coordinates nor uid were given.
            showNoStreetView();
        }

    }


    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            BaiDuStreetViewAct.this.showNoStreetView();
        }
    };

    // The panorama view follows the screen's pause and resume, and is destroyed with it.
    @Override
    public void onPause() {
        super.onPause();
        panoramaView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        panoramaView.onResume();
    }

    @Override
    public void onDestroy() {
        // The view is destroyed before the activity's own teardown.
        panoramaView.destroy();
        super.onDestroy();
    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {

    }
}
