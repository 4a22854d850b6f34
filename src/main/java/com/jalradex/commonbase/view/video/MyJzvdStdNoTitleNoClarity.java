/*
 * Adds mute control and asset handling to JzvdStd. The sound setting is a static flag shared by
 * all instances and applied again each time playback starts. isPause follows the pause and playing
 * states.
 */
package com.jalradex.commonbase.view.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

public class MyJzvdStdNoTitleNoClarity extends JzvdStd {

    public static boolean isMusicState;
    public boolean isPause;
    public boolean isAssets;

    public MyJzvdStdNoTitleNoClarity(Context context) {
        super(context);
    }

    public MyJzvdStdNoTitleNoClarity(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMusic(boolean music) {
        // The volume reaches the media player once it has been prepared; onStatePlaying applies it then.
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            // Volume is all or nothing: true gives full volume, and false mutes both channels.
            float volume = music ? 1f : 0f;
            mediaInterface.setVolume(volume, volume);
        }
    }

    public void setAssets(boolean assets) {
        isAssets = assets;
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        isPause = false;
        // Each start or resume of playback restores the shared sound setting.
        setMusic(isMusicState);
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        isPause = true;
    }

    @Override
    public void showWifiDialog() {
        if (isAssets) {
            // A video from the app's assets uses no network: go on as if the tip had been accepted.
            if (state == STATE_PAUSE) {
                // From pause the start button is pressed as a user would, leaving the choice to
                // the player's own click handling.
                startButton.performClick();
            } else {
                startVideo();
            }
            return;
        }
        super.showWifiDialog();
    }
}
