// Stand-in for the Baidu panorama SDK's indoor album plugin: nothing to set up.
package com.baidu.pano.platform.plugin.indooralbum;

public class IndoorAlbumPlugin {

    private static final IndoorAlbumPlugin INSTANCE = new IndoorAlbumPlugin();

    public static IndoorAlbumPlugin getInstance() {
        return INSTANCE;
    }

    public void init() {
    }
}
