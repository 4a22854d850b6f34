/*
 * Shows a compass that turns with the device. initView gets the SensorManager, registers a
 * listener on the default orientation sensor at game rate, and each reading's first value is
 * stored in azimuth and passed to CompassView.setVal. The listener is unregistered in onDestroy,
 * which pairs with the registration in initView.
 */
package com.obtavio.stnewworld.act;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavio.stnewworld.R;
import com.jalradex.commonbase.act.CommonActivity;
import com.jalradex.commonbase.view.CompassView;

import app.scenic.data.StringDecoder;

@Route(path = "/stnewworld/compass")
public class CompassAct extends CommonActivity {


    public CompassView compassView;
    public SensorManager sensorManager;
    public SensorEventListener sensorListener;
    /**
     * Last value from event.values[0], which is the azimuth in degrees for the orientation sensor.
     */
    public float azimuth;

    @Override
    public int getLayoutId() {
        return R.layout.activity_compass;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);

        compassView = findViewById(R.id.compass_view);

        // The service name comes from StringDecoder.decrypt, and the result is cast to
        // SensorManager.
        sensorManager = (SensorManager) getSystemService(StringDecoder.decrypt(""));

        // 定义传感器监听器
        sensorListener = new SensorEventListener() {

            public void onSensorChanged(SensorEvent event) {
                azimuth = event.values[0];
                compassView.setVal(azimuth);
            }

            // Accuracy changes are ignored; only the readings drive the view.
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }

        };

        // 获取方向传感器
        Sensor orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);

        // 注册方向传感器监听
        sensorManager.registerListener(
                sensorListener,
                orientationSensor,
                SensorManager.SENSOR_DELAY_GAME
        );

    }

    @Override
    public void initData() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so the sensor stops sending events to a destroyed
        // view.
        sensorManager.unregisterListener(sensorListener);
    }
}
