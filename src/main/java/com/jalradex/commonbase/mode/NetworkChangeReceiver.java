/*
 * Reacts to every broadcast it receives by checking the active network and showing a short toast
 * when there is none or it is not connected. When connected it does nothing, so it never announces
 * a reconnection.
 */
package com.jalradex.commonbase.mode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.obtavio.stnewworld.R;

/**
 * Tells the user when the network connection is lost.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            Toast.makeText(context, R.string.views_network_off, Toast.LENGTH_SHORT).show();
        }
    }
}
