/*
 * Activity that only sets the main layout as its content and keeps no state or logic.
 */
package com.jalradex.baidulib;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.res.ids.LayoutIds;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_main);
    }
}
