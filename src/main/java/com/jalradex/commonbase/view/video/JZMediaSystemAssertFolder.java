/*
 * Changes player setup so the video comes from a bundled asset. prepare discards any earlier
 * player and starts a new media thread. On that thread it builds a MediaPlayer wired to this
 * object's callbacks, opens the asset named by the current url and prepares it asynchronously.
 */
package com.jalradex.commonbase.view.video;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * JZMediaSystem that plays a file of the app's assets: the data source's url is the asset's name.
 */
public class JZMediaSystemAssertFolder extends JZMediaSystem {

    public JZMediaSystemAssertFolder(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        release();
        mMediaHandlerThread = new HandlerThread("JZVD");
        mMediaHandlerThread.start();
        mMediaHandler = new Handler(mMediaHandlerThread.getLooper());
        // Created on the calling thread, so prepare must run on a thread with a looper, such as
        // the main thread.
        handler = new Handler();
        mMediaHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setLooping(jzvd.jzDataSource.looping);
                    mediaPlayer.setOnPreparedListener(JZMediaSystemAssertFolder.this);
                    mediaPlayer.setOnCompletionListener(JZMediaSystemAssertFolder.this);
                    mediaPlayer.setOnBufferingUpdateListener(JZMediaSystemAssertFolder.this);
                    mediaPlayer.setScreenOnWhilePlaying(true);
                    mediaPlayer.setOnSeekCompleteListener(JZMediaSystemAssertFolder.this);
                    mediaPlayer.setOnErrorListener(JZMediaSystemAssertFolder.this);
                    mediaPlayer.setOnInfoListener(JZMediaSystemAssertFolder.this);
                    mediaPlayer.setOnVideoSizeChangedListener(JZMediaSystemAssertFolder.this);
                    // An asset descriptor covers a slice of the app's package file, so the offset
                    // and length below select just that asset.
                    AssetFileDescriptor afd = jzvd.getContext().getAssets()
                            .openFd(jzvd.jzDataSource.getCurrentUrl().toString());
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    afd.close();
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setSurface(new Surface(SAVED_SURFACE));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
