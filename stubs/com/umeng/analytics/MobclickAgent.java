// Stand-in for Umeng analytics: records nothing, sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public enum PageMode { AUTO }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
