/*
 * Shows a satellite Baidu map on which a VIP user can open street view for a tapped point or for
 * the point under the map centre, while a location client tracks the device. initView looks up the
 * views and the map, then initData sets up the map, starts location updates once per second, and
 * wires the buttons, the checkbox and EventBus. The locationRefresh flag ties these together:
 * EventBus messages and the location button set it, and the location listener uses one fix for
 * each time it is set. userLatLng is shared by the location listener, the map-move listener and
 * the centre-panel click, so whichever wrote last decides where the centre query looks.
 */
package app.res.ids;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.jalradex.commonbase.bean.EventBusBean;
import com.jalradex.commonbase.bean.UserLocation;
import com.jalradex.login.net.bean.SearchResult;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.resources.AppContext;
import app.resources.DebugFlags;
import app.lib.common.base.BaseFragment;
import app.common.lib.location.LocationServiceUtil;
import app.common.lib.http.BaseResponse;
import app.common.lib.http.ResponseCallback;
import app.common.base.util.AppState;
import app.common.base.util.CollectionUtils;
import app.common.base.util.LogUtils;
import app.common.base.util.NetworkUtils;
import app.common.base.util.PreferenceUtils;
import app.common.base.util.TimeUtil;
import app.common.base.util.ToastUtil;
import app.user.StreetApi;
import app.user.UrlConstants;
import app.user.UserSession;

/**
 * Fragment for the 2D map screen; its map, location client and EventBus registration live from
 * initData until onDestroy.
 */
public class StreetView2dFragment extends BaseFragment {

    private MapView mapView;
    private ImageView streetButton,locationButton,userServiceButton;
    private CheckBox panoCheckBox;
    private LinearLayout currentLayout;
    private ImageView currentImage;
    /**
     * Index into imageIds of the picture in currentImage; showNextImage advances it and wraps it
     * back to 0.
     */
    private int imageIndex = 0;
    /**
     * Ten drawables that currentImage cycles through, one step for each finished map move.
     */
    private int[] imageIds = {R.drawable.img_1, R.drawable.img_2, R.drawable.img_3, R.drawable.img_4, R.drawable.img_5, R.drawable.img_6,
            R.drawable.img_7, R.drawable.img_8, R.drawable.img_9, R.drawable.img_10};
    private BaiduMap baiduMap;
    //baidumap定位client
    private LocationClient locationClient;
    /**
     * Last fix handed to the map's location layer; it is rebuilt for each accepted fix.
     */
    private MyLocationData myLocationData;
    //是否需要定位
    private boolean locationRefresh = true;
    //是否正在请求数据
    private boolean requesting = false;
    /**
     * Zoom used for the first map status and applied again with each accepted fix.
     */
    private float zoomLevel = 9.5f;
    private Activity activity;
    //自己的位置
    private LatLng userLatLng, locationLatLng;
    //没有定位时的默认位置
    private LatLng defaultLatLng = new LatLng(39.915071, 116.403907);

    /**
     * Factory that stores the given content in the arguments under the "earth2d" key.
     */
    public static StreetView2dFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("earth2d", content);
        StreetView2dFragment fragment = new StreetView2dFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sticky subscription on the main thread, so a message posted before register() is delivered
     * as soon as initData registers. "location_refresh" arms the next fix, "main_refresh" re-reads
     * the service-button flag and arms a fix only with network, "user_info_change" re-checks the
     * free street button, and any other message is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBus(EventBusBean eventBusBean) {
        switch (eventBusBean.getMessage()) {
            case "location_refresh":
                locationRefresh = true;
                break;
            case "main_refresh":
                updateKefuButtonVisibility();
                if (NetworkUtils.isNetworkAvailable(getHostContext())) {
                    locationRefresh = true;
                }
                break;
            case "user_info_change":
                updateStreetButtonVisibility();
                break;
        }
    }

    /**
     * Falls back to the application context whenever activity is null.
     */
    @Override
    public Context getContext() {
        return activity == null ? AppContext.getContext() : activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_earth_2d;
    }

    @Override
    public void initData() {
        // Starts at (0,0) so a centre-panel click before any fix or map move queries that point
        // rather than hitting a null.
        userLatLng = new LatLng(0, 0);
        //实例化地图
        initBaiduMap();
        //定位
        startLocation();
        //自己位置样式
        initLocationStyle();
        //街景模式开关监听
        initPanoCheckBox();
        //街景按钮点击
        initStreetButton();
        //客服按钮
        userServiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Debounce: a click that comes too soon after the previous one is dropped.
                if (!AppState.isNotFastClick()) {
                    return;
                }
                if (DebugFlags.analyticsEnabled) {
                    Map<String, String> maps = new HashMap<>();
                    maps.put("click", "地图客服");
                    MobclickAgent.onEvent(StreetView2dFragment.this.getHostContext(), "click_online_service", maps);
                }
                // Guests are sent to the login page instead of the service page.
                if (!UserSession.isLoggedIn()) {
                    ARouter.getInstance().build("/login/login/one/key").navigation();
                    return;
                }
                // Opens the customer-service URL through the web-page route.
                ARouter.getInstance().build("/login/url/show/androidjs").withString("url_show_ajs", UrlConstants.customerServiceUrl).navigation();
            }
        });
        //定位按钮
        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppState.isNotFastClick()) {
                    return;
                }
                // Arms the listener so the next fix, about a second later, re-zooms the map and
                // saves the location.
                locationRefresh = true;
                if (DebugFlags.analyticsEnabled) {
                    Map<String, String> maps = new HashMap<>();
                    maps.put("click", "1");
                    MobclickAgent.onEvent(StreetView2dFragment.this.getHostContext(), "click_my_place_dimensional", maps);
                }
                // Sticky, so a permission handler that registers later still receives the request.
                EventBus.getDefault().postSticky(new EventBusBean("check_permission"));
            }
        });
        //获取自己位置的街景
        currentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppState.isNotFastClick()) {
                    return;
                }
                // Queries at the last map centre or last fix, whichever was written most recently.
                queryStreetView(userLatLng);
            }
        });
        //默认关闭街景模式
        panoCheckBox.setChecked(false);
        //切换地图样式
        setMapStyle(false);
        //更新客服按钮是否显示
        updateKefuButtonVisibility();
        // Registration comes last because sticky events are delivered at once and touch
        // userServiceButton and streetButton; streetButton only exists after initStreetButton has
        // run.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initData dereferences every field set here, so these lookups must happen before it.
        mapView = getRootView().findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        panoCheckBox = getRootView().findViewById(R.id.earth_2d_pano_show);
        locationButton = getRootView().findViewById(R.id.earth_2d_location);
        userServiceButton = getRootView().findViewById(R.id.earth_2d_user_service);
        currentLayout = getRootView().findViewById(R.id.earth_2d_current);
        currentImage = getRootView().findViewById(R.id.earth_2d_current_image);
    }

    /**
     * 免费街景没有vip可看按钮
     */
    private void initStreetButton() {
        // streetButton is looked up here rather than in initView, so updateStreetButtonVisibility
        // works only after this method has run.
        streetButton = getRootView().findViewById(R.id.earth_2d_shiyong);
        streetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppState.isNotFastClick()) {
                    return;
                }
                if (DebugFlags.analyticsEnabled) {
                    Map<String, String> maps = new HashMap<>();
                    maps.put("click", "1");
                    MobclickAgent.onEvent(StreetView2dFragment.this.getHostContext(), "click_free_street_scape", maps);
                }
                // Opens the free street view with no VIP or login check, unlike queryStreetView.
                openStreetView();
            }
        });
        // Sets the initial visibility; later "user_info_change" events update it again.
        updateStreetButtonVisibility();
    }

    /**
     * 设置街景button模式按钮监听
     */
    private void initPanoCheckBox() {
        panoCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!AppState.isNotFastClick()) {
                    // A toggle too soon after a click skips the toast, but the map still follows the checkbox.
                    setMapStyle(isChecked);
                    return;
                }
                // Both branches log the same event id and differ only in the "click" value and the
                // toast text.
                if (isChecked) {
                    if (DebugFlags.analyticsEnabled) {
                        Map<String, String> maps = new HashMap<>();
                        maps.put("click", "开启街景");
                        MobclickAgent.onEvent(StreetView2dFragment.this.getHostContext(), "click_street_view_pattern", maps);
                    }
                    ToastUtil.show("开启街景");
                } else {
                    if (DebugFlags.analyticsEnabled) {
                        Map<String, String> maps = new HashMap<>();
                        maps.put("click", "关闭街景");
                        MobclickAgent.onEvent(StreetView2dFragment.this.getHostContext(), "click_street_view_pattern", maps);
                    }
                    ToastUtil.show("关闭街景");
                }
                // Style follows the checkbox: checked gives the YSYY style and unchecked gives CX.
                setMapStyle(isChecked);
            }
        });
    }

    /**
     * 更新客服按钮是否显示
     */
    private void updateKefuButtonVisibility() {
        // The button stays hidden unless the stored channel flag is true; with no stored value it
        // defaults to false.
        boolean show = PreferenceUtils.getBoolean(AppContext.getContext(), "app_channel_open_kefu", false);
        if (show) {
            userServiceButton.setVisibility(View.VISIBLE);
        } else {
            userServiceButton.setVisibility(View.GONE);
        }
    }

    /**
     * 免费街景没有vip可看按钮是否显示
     */
    private void updateStreetButtonVisibility() {
        // Shown only when the user is not VIP and the "app_channel_shiyong" flag is true; for
        // example, a VIP user never sees it whatever the flag says.
        boolean isHas = !UserSession.isVip() && PreferenceUtils.getBoolean(AppContext.getContext(), "app_channel_shiyong", false);
        if (isHas) {
            streetButton.setVisibility(View.VISIBLE);
        } else {
            streetButton.setVisibility(View.GONE);
        }
    }

    /**
     * 设置地图样式
     */
    private void setMapStyle(boolean panoEnabled) {
        // Copies the chosen asset on every call, then points the map at the copy and turns custom
        // styling on.
        String path;
        if (panoEnabled) {
            path = copyStyleFile(getHostContext(), "custom_map_config_YSYY.sty");
        } else {
            path = copyStyleFile(getHostContext(), "custom_map_config_CX.sty");
        }
        mapView.setMapCustomStylePath(path);
        mapView.setMapCustomStyleEnable(true);
    }

    /**
     * Reads customConfigdir/<styleName> from assets into a buffer sized by available(), writes it
     * to the app's internal files directory and returns that path; for "custom_map_config_CX.sty"
     * the result is filesDir + "/custom_map_config_CX.sty". A failure while closing the streams
     * returns null.
     */
    private String copyStyleFile(Context context, String styleName) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        String outputDir = null;
        byte[] securityStyleBytes;
        try {
            inputStream = context.getAssets().open("customConfigdir/" + styleName);
            securityStyleBytes = new byte[inputStream.available()];
            inputStream.read(securityStyleBytes);
            outputDir = context.getFilesDir().getAbsolutePath();
            File securityStyleModeDataFile = new File(outputDir + "/" + styleName);
            // Deleting any earlier copy makes each call write a fresh file.
            if (securityStyleModeDataFile.exists()) {
                securityStyleModeDataFile.delete();
            }
            securityStyleModeDataFile.createNewFile();
            outputStream = new FileOutputStream(securityStyleModeDataFile);
            outputStream.write(securityStyleBytes);
        } catch (IOException e) {
            Log.e("CustomMapDemo", "Copy custom style file failed", e);
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                Log.e("CustomMapDemo", "Close stream failed", e);
                return null;
            }
        }

        return outputDir + "/" + styleName;
    }

    /**
     * 启动定位
     */
    private void startLocation() {
        // The "bd09ll" coordinate type matches the map's coordinates, and a scan span of 1000 ms
        // asks for a fix about every second; the listener drops most of them through
        // locationRefresh.
        locationClient = new LocationClient(getHostContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        locationClient.setLocOption(option);

        MyLocationListener myLocationListener = new MyLocationListener();
        locationClient.registerLocationListener(myLocationListener);
        locationClient.start();
    }

    /**
     * 初始化百度地图
     */
    private void initBaiduMap() {
        // Before any fix, the map opens on defaultLatLng at zoom 9.5.
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(defaultLatLng).zoom(zoomLevel);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        //定位图层显示
        baiduMap.setMyLocationEnabled(true);
        //隐藏缩放按钮
        mapView.showZoomControls(false);
        //UiSettings百度地图设置
        baiduMap.getUiSettings();
        //地图显示方式
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        //设置地图回调监听,监听地图加载成功事件
        baiduMap.setOnMapRenderCallbadk(onMapRenderCallback);
        //设置地图点击监听，点击查询街景
        baiduMap.setOnMapClickListener(onMapClickListener);
        //设置地图状态改变监听
        baiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
    }

    /**
     * 地图加载成功
     */
    private BaiduMap.OnMapRenderCallback onMapRenderCallback = new BaiduMap.OnMapRenderCallback() {
        // Left empty; render completion triggers nothing.
        @Override
        public void onMapRenderFinished() {
            //地图加载完成后回调
        }
    };

    /**
     * 地图状态改变
     */
    private BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        // The start and change callbacks do nothing; only the finish callback acts.
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
            //地图状态改变开始
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
            //地图状态变化
        }

        // At the end of each move the new centre replaces userLatLng, so the centre panel then
        // queries what is under the crosshair, and the panel picture advances.
        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            //地图状态改变结束，移动结束，地图中心盯住的位置
            LatLng center = mapStatus.target;
            userLatLng = new LatLng(center.latitude, center.longitude);
            showNextImage();
        }
    };

    /**
     * 地图点击
     */
    private BaiduMap.OnMapClickListener onMapClickListener = new BaiduMap.OnMapClickListener() {
        /**
         * 地图单击事件回调函数
         * @param point 点击的地理坐标
         */
        public void onMapClick(LatLng point) {
            // Logs the tapped coordinates before the debounce, so dropped taps are logged too.
            LogUtils.log("111111111lat=" + point.latitude + "lng="+point.longitude);
            if (!AppState.isNotFastClick()) {
                return;
            }
            // Taps go through the same VIP, login and in-flight checks as the centre panel.
            queryStreetView(point);
        }

        /**
         * 地图内 Poi 单击事件回调函数
         *
         * @param mapPoi 点击的 poi 信息
         */
        public void onMapPoiClick(MapPoi mapPoi) {
        }
    };

    /**
     * The map view must follow the fragment's pause and resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onDestroy() {
        // Stops fixes first; onReceiveLocation also returns once mapView has been set to null just
        // below.
        locationClient.stop();
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
        // Unregisters only when registered, since register() happens in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * FOLLOWING mode with the custom icon; both colours have alpha 00, so the accuracy circle's
     * fill and border are fully transparent.
     */
    private void initLocationStyle() {
        //定位图标背景
        BitmapDescriptor locationIcon = BitmapDescriptorFactory.fromResource(R.drawable.weizhi);
        MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode
                .FOLLOWING, false, locationIcon, Color.parseColor("#00ffffff"), Color.parseColor("#00ffffff"));
        baiduMap.setMyLocationConfiguration(myLocationConfiguration);
    }

    /**
     * Receives the client's periodic fixes and turns at most one fix per armed request into a map
     * update and a stored location.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // mapView is null after onDestroy, so late fixes are ignored.
            if (location == null || mapView == null) {
                return;
            }
            if(!locationRefresh){
                return;
            }
            // The flag is cleared before the remaining checks, so a fix that then fails on
            // network, location service or permission still uses up the request; nothing happens
            // until some event or button arms it again.
            locationRefresh = false;
            if (!NetworkUtils.isNetworkAvailable(StreetView2dFragment.this.getHostContext())) {
                return;
            }
            // Only this failure gives the user feedback; missing network and missing permission
            // return silently.
            if (!LocationServiceUtil.isLocationEnabled(getHostContext())) {
                ToastUtil.show("请开启定位服务!");
                return;
            }
            // Reads a stored permission flag rather than asking the system.
            if (!PreferenceUtils.getBoolean(AppContext.getContext(), "permissions_state_location", false)) {
                return;
            }
            // A latitude of exactly 0 counts as no fix, and the map and storage are left
            // unchanged.
            if (!CollectionUtils.isEmpty(location.getLatitude()) && location.getLatitude() != 0) {
                myLocationData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(location.getDirection())
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude())
                        .build();
                baiduMap.setMyLocationData(myLocationData);
                // The update carries only the zoom, which resets the map to zoomLevel.
                MapStatusUpdate zoomUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                        .zoom(zoomLevel)
                        .build());
                baiduMap.setMapStatus(zoomUpdate);
                // Both the query point and the separately kept fix position take the new
                // coordinates.
                userLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                locationLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                //gps定位成功，存储定位信息
                UserLocation userLocation = new UserLocation();
                userLocation.longitude = location.getLongitude() + "";
                userLocation.latitude = location.getLatitude() + "";
                // Street address and location description joined with no separator.
                userLocation.addressDetail = location.getAddrStr() + location.getLocationDescribe();
                userLocation.updateTimeStamp = TimeUtil.getTimeStamp();
                LogUtils.log("userLocation=" + userLocation.addressDetail);
                // Saves and announces the location only when longitude and address text are both
                // non-empty; the sticky post also reaches subscribers that register later.
                if (!CollectionUtils.isEmpty(userLocation.longitude) && !CollectionUtils.isEmpty(userLocation.addressDetail)) {
                    PreferenceUtils.saveLocation(getHostContext(), userLocation);
                    //发送刷新定位
                    EventBus.getDefault().postSticky(new EventBusBean("baidu_location_change"));
                }
            }
        }
    }

    /**
     * 查询街景
     *
     * @param latLng
     */
    private void queryStreetView(LatLng latLng) {
        // Non-VIP users go to the payment page before the login check is made.
        if (!UserSession.isVip()) {
            ARouter.getInstance().build("/login/zf").withString("into_vip_tip", "查看高清街景").navigation();
            return;
        }
        if (!UserSession.isLoggedIn()) {
            ARouter.getInstance().build("/login/login/one/key").navigation();
            return;
        }
        // Only one query at a time; repeated taps are dropped until the callback clears
        // requesting.
        if (requesting) {
            return;
        }
        requesting = true;
        // The trailing "check" tag comes back as tag, and onResponse accepts the result only
        // when it equals "check".
        StreetApi.queryStreet("", latLng.latitude + "", latLng.longitude + "", new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response, Object tag) {
                // Success alone is not enough: the tag must also be "check", and then the result
                // is read as SearchResult and its http_url is opened.
                if (response.isSucceed() && tag.equals("check")) {
                    SearchResult search = (SearchResult) response;
                    ARouter.getInstance().build("/stnewworld/street/view").withString("url_detail", search.data.http_url).navigation();
                } else {
                    ToastUtil.show("此处没有街景");
                }
                // Cleared in both branches so the next query can run.
                requesting = false;
            }
        }, "check");
    }

    /**
     * 地图瞄准中心点，画面切换
     */
    private void showNextImage() {
        // Example: with imageIndex at 9, it becomes 10, which is past the last index 9, so it
        // wraps to 0 and img_1 is shown.
        imageIndex++;
        if (imageIndex > imageIds.length - 1) {
            imageIndex = 0;
        }
        // Clearing the image with 0 first forces the view to reload the new resource.
        currentImage.setImageResource(0);
        currentImage.setImageResource(imageIds[imageIndex]);
    }

    /**
     * 打开街景
     */
    private void openStreetView() {
        // Records that the one free VIP street view has been used before navigating.
        PreferenceUtils.putBoolean(AppContext.getContext(), "vr_show_one_vip", true);
        // The URL comes from a stored channel value, with a built-in fallback when nothing is
        // stored.
        String url = PreferenceUtils.getString(AppContext.getContext(), "app_channel_shiyong_url", "https://pano.example/view.html?lat=31.231472&lng=121.499034");
        ARouter.getInstance().build("/stnewworld/street/view").withString("url_detail", url).navigation();
    }

}
