/*
 * Plays one video full screen through a JzvdStdVolume player, using a url and title injected by
 * ARouter. It closes at once if either value is empty, and both the fullscreen and back buttons
 * close the screen instead of changing mode. All players are released when the activity is
 * destroyed.
 */
package com.obtavio.stnewworld.act;

import android.os.Bundle;
import android.view.View;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavio.stnewworld.R;
import app.common.base.util.CollectionUtils;
import com.jalradex.commonbase.act.CommonActivity;
import com.jalradex.commonbase.view.video.JzvdStdVolume;

/**
 * 播放视频
 */
@Route(path = "/stnewworld/play/video")
public class CCPlayVideoAct extends CommonActivity {

    /**
     * Filled by ARouter.inject in initView; initData needs both url and title to be non-empty.
     */
    @Autowired
    public String url;

    @Autowired
    public String title;

    public JzvdStdVolume videoPlayer;

    @Override
    public int getLayoutId() {
        return R.layout.zr_activity_play_video;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);

        videoPlayer = findViewById(R.id.play_video_now);
    }

    @Override
    public void initData() {
        // Without a source there is nothing to play, so the screen closes and no player is set up.
        if (CollectionUtils.isEmpty(url) || CollectionUtils.isEmpty(title)) {
            finish();
            return;
        }
        JZDataSource jzDataSource = new JZDataSource(url, title);
        // Set up directly in fullscreen mode, so the fullscreen button has no mode to leave and is
        // reused to close the screen.
        videoPlayer.setUp(jzDataSource, Jzvd.SCREEN_FULLSCREEN);
        videoPlayer.startVideo();
        videoPlayer.fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        videoPlayer.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and releases the player after the activity closes, so playback does not continue.
        Jzvd.releaseAllVideos();
    }
}
