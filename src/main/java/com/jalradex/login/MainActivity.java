/*
 * Inflates the main layout in onCreate and nothing else; it binds no views and registers no
 * listeners.
 */
package com.jalradex.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.resource.LayoutRes;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_main_dozen);
    }
}
