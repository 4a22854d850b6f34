/*
 * Main screen that shows a tab bar over a non-swipeable view pager of fragments, with the visible
 * tabs picked from WorldConstant.getBottomTabs() by stored preference flags. Startup runs through
 * initData into startupFlow, which builds the tab list, fills the pager, registers a network
 * receiver, queries a pending order, may show a version dialog and may request permissions. Sticky
 * EventBus messages either rebuild the tabs after login (completeLoginSetup, one second later) or
 * start a permission request. Shared boolean fields decide whether tab clicks are ignored, whether
 * the agreement dialog may appear on resume, and whether an invite-code check is already running.
 * Invite codes come from preferences or the clipboard and are bound through StreetApi.
 */
package com.obtavio.stnewworld;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.obtavio.stnewworld.bean.BottomBean;
import com.obtavio.stnewworld.view.NoScrollViewPager;
import com.jalradex.commonbase.act.CommonActivity;
import com.jalradex.commonbase.bean.EventBusBean;
import com.jalradex.commonbase.mode.NetworkChangeReceiver;
import com.jalradex.commonbase.view.magicindicator.MagicIndicator;
import com.jalradex.commonbase.view.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.jalradex.commonbase.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.jalradex.commonbase.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.jalradex.commonbase.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.jalradex.commonbase.view.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.jalradex.login.net.bean.GetOrderInfoResult;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.scenic.data.StringDecoder;
import app.ui.dialog.ExitAppDialog;
import app.resources.AppContext;
import app.resources.ConfigStore;
import app.resources.DebugFlags;
import app.common.base.adapter.ScenicPagerAdapter;
import app.dialog.ConfirmListener;
import app.dialog.VersionUpdateDialog;
import app.common.lib.http.BaseResponse;
import app.common.lib.http.ResponseCallback;
import app.common.base.util.AppUtils;
import app.common.base.util.ClipboardUtils;
import app.common.base.util.CollectionUtils;
import app.common.base.util.LogUtils;
import app.common.base.util.LoginStatus;
import app.common.base.util.NetworkUtils;
import app.common.base.util.PreferenceUtils;
import app.common.base.util.ValidationUtils;
import app.common.base.util.TokenMarkers;
import app.resources.user.LoginManager;
import app.resource.PayStore;
import app.user.StreetApi;
import app.user.UserSession;
import app.resources.user.dialog.AgreementDialog;

public class MainActivity extends CommonActivity  {
    /**
     * Pager page indexes are tab ids, not positions in bottomList, because selectTab calls
     * setCurrentItem with the tab's id.
     */
    public NoScrollViewPager viewPager;
    public MagicIndicator magicIndicator;
    /**
     * Holds one fragment for every tab in the full tab list, hidden ones included; it is filled
     * once in initViewPager.
     */
    public ScenicPagerAdapter fragmentAdapter;
    /**
     * Visible tabs in display order; the navigator's positions index this list, and the same list
     * object is refilled in place by loadBottomTabs.
     */
    public List<BottomBean> bottomList;
    public NetworkChangeReceiver networkReceiver;
    /**
     * True while a permission request from loadWithPermissionCheck is pending; it stops
     * showPendingDialogIfNeeded from opening the agreement dialog over it.
     */
    public boolean loadingMain = false;
    /**
     * True while the agreement dialog is open, so a later onResume does not open a second one.
     */
    public boolean dialogShowing = false;
    /**
     * Position in bottomList to select; loadBottomTabs derives it from the saved tab id and resets
     * it to 0 when it is out of range.
     */
    public int selectedIndex = 0;
    /**
     * Id of the tab that selectTab last chose, used to find the same tab again after a login
     * rebuild changes which tabs are visible.
     */
    public int selectedId = 0;
    /**
     * Set on pause while LoginStatus reports that login is required, and consumed by the next
     * showPendingDialogIfNeeded.
     */
    public  boolean pausedDuringCheck = false;
    /**
     * True from the moment the version dialog is created until any of its listener callbacks runs.
     */
    public  boolean updateDialogShowing = false;

    /**
     * Sticky subscription on the main thread, so it also gets the last matching event posted
     * before this activity registered in initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void eventBus(EventBusBean bean) {
        String message = bean.getMessage();
        if (message.equals(StringDecoder.decrypt(""))) {
            if (NetworkUtils.isNetworkAvailable(MainActivity.this)) {
                PayStore.getToken();
                // Tab clicks are ignored until completeLoginSetup clears this flag, and
                // loadBottomTabs uses it to restore the tab by selectedId.
                startupPending = true;
                LoginManager.loadUserInfo();
                // The rebuild runs 1000 ms later on the main looper; nothing here waits for
                // loadUserInfo to finish.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        completeLoginSetup();
                    }
                }, 1000);
            }
        } else if (message.equals(StringDecoder.decrypt(""))) {
            // Second message kind: start the permission request directly.
            loadWithPermissionCheck();
        }

    }

    /**
     * Back never finishes the activity directly; the app only exits when the exit dialog is
     * confirmed.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver exists only once startupFlow has called registerNetworkReceiver, and
        // unregisterReceiver throws for a receiver that was never registered.
        if (!CollectionUtils.isEmpty(networkReceiver)) {
            unregisterReceiver(networkReceiver);
        }

        // Pairs with the register call in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Remembers that the screen left while login was still required, so the agreement dialog
        // can be offered on return.
        if (LoginStatus.isLoginRequired(this)) {
            pausedDuringCheck = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume, an invite-code check runs first, then the permission state check, then
        // the pending agreement dialog.
        checkInviteCode();
        checkPermissionStates();
        showPendingDialogIfNeeded();
    }

    /**
     * Builds a new navigator each time it is called; getCount and the title views read bottomList
     * live, so calling this after loadBottomTabs shows the current visible tabs.
     */
    public final void setupNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(getBaseContext());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setBackgroundColor(Color.parseColor(StringDecoder.decrypt("")));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return bottomList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Each title inflates its own layout holding a static icon, a text and a Lottie
                // view; it starts drawn with selected colours and icon, and onSelected or
                // onDeselected then sets the real state.
                View view = LayoutInflater.from(context).inflate(R.layout.aai_view_bottom_layout, null);
                final ImageView icon = view.findViewById(R.id.title_img);
                final TextView title = view.findViewById(R.id.title_text);
                final LottieAnimationView tipView = view.findViewById(R.id.title_tip_show);

                // An empty name hides the text with INVISIBLE, so the row keeps its height and
                // icons stay aligned with tabs that have names.
                if (CollectionUtils.isEmpty(bottomList.get(position).getName())) {
                    title.setVisibility(View.INVISIBLE);
                } else {
                    title.setVisibility(View.VISIBLE);
                }

                // The Lottie animation shown on the selected tab is loaded here and played only
                // from the click handler.
                tipView.setAnimation(bottomList.get(position).getJsonSelect());
                icon.setImageResource(bottomList.get(position).getSelectIcon());

                title.setText(bottomList.get(position).getName());
                title.setTextColor(getResources().getColor(bottomList.get(position).getSelectNameColor()));
                commonPagerTitleView.setContentView(view);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // When selected, the animated view replaces the static icon; onDeselected
                        // restores the unselected icon and colour and hides the animation.
                        title.setTextColor(getResources().getColor(bottomList.get(index).getSelectNameColor()));
                        icon.setImageResource(bottomList.get(index).getSelectIcon());
                        icon.setVisibility(View.INVISIBLE);
                        tipView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        title.setTextColor(getResources().getColor(bottomList.get(index).getUnSelectNameColor()));
                        icon.setImageResource(bottomList.get(index).getUnSelectIcon());
                        icon.setVisibility(View.VISIBLE);
                        tipView.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks are dropped while a login rebuild is pending, because bottomList
                        // is about to be refilled and positions may change.
                        if (!startupPending) {
                            // selectTab moves the pager and saves the tab id first, then
                            // onTabSwitched sends events and analytics for the same position.
                            selectTab(position);
                            onTabSwitched(position);
                            tipView.playAnimation();
                        }
                    }
                });

                return commonPagerTitleView;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator line is drawn under the titles.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

    }

    /**
     * Refills bottomList from the full tab list, which needs at least four entries because indexes
     * 0 to 3 are read. The first two tabs default to hidden and the last two default to shown when
     * their preference is missing.
     */
    public final void loadBottomTabs() {
        // Removing every element of the list from itself empties it while keeping the same object
        // that the navigator adapter reads.
        bottomList.removeAll(bottomList);
        List<BottomBean> allTabs = WorldConstant.getBottomTabs();
        allTabs.get(0).setShow(PreferenceUtils.getBoolean(AppContext.getContext(), StringDecoder.decrypt(""), false));
        allTabs.get(1).setShow(PreferenceUtils.getBoolean(AppContext.getContext(), StringDecoder.decrypt(""), false));
        allTabs.get(2).setShow(PreferenceUtils.getBoolean(AppContext.getContext(), StringDecoder.decrypt(""), true));
        allTabs.get(3).setShow(PreferenceUtils.getBoolean(AppContext.getContext(), StringDecoder.decrypt(""), true));

        // The saved value is the tab id written by selectTab, mapped to a position one lower; for
        // example saved 3 gives selectedIndex 2. A saved 0 or any value above 5 leaves
        // selectedIndex as it was.
        int lastOpenTab = PreferenceUtils.getInt(MainActivity.this, StringDecoder.decrypt(""), 0);
        switch (lastOpenTab) {
            case 1:
                selectedIndex = 0;
                break;
            case 2:
                selectedIndex = 1;
                break;
            case 3:
                selectedIndex = 2;
                break;
            case 4:
                selectedIndex = 3;
                break;
            case 5:
                selectedIndex = 4;
                break;
        }

        for (BottomBean bean : allTabs) {
            if (bean.isShow()) {
                bottomList.add(bean);
            }
        }

        // Out-of-range positions fall back to the first visible tab and skip the login remap
        // below; for example with two visible tabs a saved 4 gives index 3, which is above 1, so
        // it becomes 0.
        if (selectedIndex > bottomList.size() - 1) {
            selectedIndex = 0;
            return;
        }
        // During a login rebuild the last chosen tab is found again by id. The full list is
        // indexed with selectedId, so this relies on a tab's id matching its position there.
        // Example: ids 0 to 3 with tab 0 hidden and selectedId 2 give bottomList ids [1,2,3] and
        // selectedIndex 1. If that tab is now hidden, selection falls back to position 0.
        if (startupPending) {
            if (allTabs.get(selectedId).isShow()) {
                for (int i = 0; i != bottomList.size(); i++) {
                    if (bottomList.get(i).getId() == selectedId) {
                        selectedIndex = i;
                        break;
                    }
                }
            } else {
                selectedIndex = 0;
                return;
            }
        }


    }
    /**
     * Each call creates and registers a new receiver and overwrites the field; onDestroy
     * unregisters only the one stored last.
     */
    public final void registerNetworkReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decrypt(""));
        networkReceiver = new NetworkChangeReceiver();
        registerReceiver(networkReceiver, intentFilter);
    }

    /**
     * Runs one second after the login event: it reinitialises the SDK, recomputes the visible
     * tabs, rebuilds the navigator and reselects a tab. The pager is not rebuilt, since it already
     * holds a fragment for every tab.
     */
    public final void completeLoginSetup() {
        WorldConstant.initSdk(false);
        loadBottomTabs();
        setupNavigator();
        // Cleared before selectTab, so tabs accept clicks again once the new selection is shown.
        startupPending = false;
        selectTab(selectedIndex);
        // One-time preference: only the first completed setup posts this sticky event, because the
        // flag is stored as true right before posting.
        if (!PreferenceUtils.getBoolean(AppContext.getContext(), StringDecoder.decrypt(""), false)) {
            PreferenceUtils.putBoolean(AppContext.getContext(), StringDecoder.decrypt(""), true);
            EventBus.getDefault().postSticky(new EventBusBean(StringDecoder.decrypt("")));
        }
    }

    /**
     * Every tab gets a pager page, including hidden ones, so a tab's id can be used directly as
     * its page index.
     */
    public final void initViewPager() {
        List list = new ArrayList<>();
        for (int i = 0; i < WorldConstant.getBottomTabs().size(); i++) {
            list.add(WorldConstant.getBottomTabs().get(i).getFragment());
        }
        fragmentAdapter.setFragments(list);
        viewPager.setAdapter(fragmentAdapter);
        // Swiping is turned off, so pages change only through the navigator or selectTab.
        viewPager.setSlidingEnable(false);
        setupNavigator();
        selectTab(selectedIndex);
    }

    /**
     * loadBottomTabs must run before initViewPager, because initViewPager calls selectTab, which
     * reads bottomList.
     */
    public final void startupFlow() {
        loadBottomTabs();
        initViewPager();
        registerNetworkReceiver();
        checkPendingOrder();
        // The version check is skipped when the stored mode equals its default of 1.
        if (PreferenceUtils.getInt(AppContext.getContext(), StringDecoder.decrypt(""), 1) != 1) {
            checkAppVersion();
        }
        // First-run permission request: the flag is cleared before the request, so this path runs
        // at most once while permissions are missing, and the request waits 1000 ms.
        if (PreferenceUtils.getBoolean(AppContext.getContext(), StringDecoder.decrypt(""), true)) {
            if (!hasPermissions()) {
                PreferenceUtils.putBoolean(AppContext.getContext(), StringDecoder.decrypt(""), false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadWithPermissionCheck();
                    }
                }, 1000);
            }
        }
    }

    /**
     * Compares versions as integers after a regex strips characters from both strings. For
     * example, if stripping leaves 123 locally and 130 from the server, 123 < 130 and the dialog
     * opens. When no server version is stored, the local version is the default, so the values are
     * equal and no dialog appears.
     */
    public final void checkAppVersion() {
        String localVersion = AppUtils.getVersionName(this);
        String serverVersion = PreferenceUtils.getString(AppContext.getContext(), StringDecoder.decrypt(""), localVersion);
        // Mode 3 lets the user refuse the update, and cancelling in that mode saves a false flag
        // through ConfigStore; any other mode forbids refusal.
        final int mode = PreferenceUtils.getInt(AppContext.getContext(), StringDecoder.decrypt(""), 1);
        String local = localVersion.replaceAll(StringDecoder.decrypt(""), "");
        String server = serverVersion.replaceAll(StringDecoder.decrypt(""), "");

        if (ValidationUtils.isValidVersion(server)) {
            if (Integer.parseInt(local) < Integer.parseInt(server)) {

                updateDialogShowing = true;
                final VersionUpdateDialog versionUpdateDialog = new VersionUpdateDialog(MainActivity.this);
                versionUpdateDialog.setListener(new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        updateDialogShowing = false;
                    }

                    @Override
                    public void onCancel() {
                        updateDialogShowing = false;
                        if (mode == 3) {
                            ConfigStore.getInstance().saveFlag(MainActivity.this, false);
                        }
                    }

                    @Override
                    public void onDismiss() {
                        // Dismissal clears the dialog flag and then starts the permission request.
                        updateDialogShowing = false;
                        loadWithPermissionCheck();
                    }

                });
                versionUpdateDialog.show();
                versionUpdateDialog.setUrl(PreferenceUtils.getString(AppContext.getContext(), StringDecoder.decrypt(""), ""));
                versionUpdateDialog.setDetail(StringDecoder.decrypt("") + serverVersion + StringDecoder.decrypt(""));
                if (mode == 3) {
                    versionUpdateDialog.setAllowRefuse(true);
                } else {
                    versionUpdateDialog.setAllowRefuse(false);
                }

            }
        }

    }

    /**
     * Returns early when the stored order string is empty or the stored boolean is true. Otherwise
     * it queries the order and, in the callback, records analytics only for status 1 before
     * resetting stored values.
     */
    public void checkPendingOrder() {
        String order = PreferenceUtils.getString(this, StringDecoder.decrypt(""), "");
        if (("").equals(order)) {
            return;
        }
        boolean result = PreferenceUtils.getBoolean(this, StringDecoder.decrypt(""), false);
        if (result) {
            return;
        } else {
            StreetApi.queryOrder(order, new ResponseCallback() {
                @Override
                public void onResponse(BaseResponse response, Object tag) {
                    // The tag check makes sure the response belongs to this query; both a failed
                    // or mismatched response and a status other than 1 reset a stored string.
                    if (response.isSucceed() && tag.equals(StringDecoder.decrypt(""))) {
                        final GetOrderInfoResult result = (GetOrderInfoResult) response;
                        LogUtils.log(StringDecoder.decrypt("") + PayStore.getToken() + StringDecoder.decrypt("") + result.data.order_sn + StringDecoder.decrypt("") + result.data.order_price);
                        // Read again when the response arrives, so the analytics value reflects
                        // preferences at that moment.
                        final String order = PreferenceUtils.getString(MainActivity.this, StringDecoder.decrypt(""), "");
                        if (result.data.order_status == 1) {
                            if (DebugFlags.analyticsEnabled) {
                                LogUtils.log(StringDecoder.decrypt("") + PayStore.getToken() + StringDecoder.decrypt("") + result.data.order_sn + StringDecoder.decrypt("") + result.data.order_price);
                                Map map = new HashMap<>();
                                map.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                                map.put(StringDecoder.decrypt(""), PayStore.getToken());
                                map.put(StringDecoder.decrypt(""), result.data.order_price + StringDecoder.decrypt("") + AppUtils.getVersionName(AppContext.getContext()) + StringDecoder.decrypt("") + result.data.order_sn + StringDecoder.decrypt("") + order);
                                map.put(StringDecoder.decrypt(""), result.data.order_price);
                                MobclickAgent.onEvent(MainActivity.this, StringDecoder.decrypt(""), map);
                            }
                            // A second analytics event is sent 10 ms later through a Handler,
                            // which needs a Looper on the thread running this callback.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (DebugFlags.analyticsEnabled) {
                                        LogUtils.log(StringDecoder.decrypt("") + PayStore.getToken() + StringDecoder.decrypt("") + result.data.order_sn + StringDecoder.decrypt("") + result.data.order_price);
                                        Map map = new HashMap<>();
                                        map.put(StringDecoder.decrypt(""), PayStore.getToken());
                                        map.put(StringDecoder.decrypt(""), result.data.order_price + StringDecoder.decrypt("") + AppUtils.getVersionName(AppContext.getContext()) + StringDecoder.decrypt("") + result.data.order_sn + StringDecoder.decrypt("") + order);
                                        map.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                                        map.put(StringDecoder.decrypt(""), result.data.order_price);
                                        MobclickAgent.onEvent(MainActivity.this, StringDecoder.decrypt(""), map);
                                    }
                                }
                            }, 10);
                            // After a status 1 order, two strings are emptied and the boolean is
                            // set to true, so later calls return before querying.
                            PreferenceUtils.putString(MainActivity.this, StringDecoder.decrypt(""), "");
                            PreferenceUtils.putBoolean(MainActivity.this, StringDecoder.decrypt(""), true);
                            PreferenceUtils.putString(MainActivity.this, StringDecoder.decrypt(""), "");
                        } else {
                            PreferenceUtils.putString(MainActivity.this, StringDecoder.decrypt(""), "");
                        }
                    } else {
                        PreferenceUtils.putString(MainActivity.this, StringDecoder.decrypt(""), "");
                    }
                }
            }, StringDecoder.decrypt(""));
        }

    }

    @Override
    public void initData() {
        // Registering here delivers any pending sticky events to eventBus straight away.
        EventBus.getDefault().register(this);
        // The tab list and adapter are created before startupFlow, which reads both.
        bottomList = new ArrayList<>();
        fragmentAdapter = new ScenicPagerAdapter(getSupportFragmentManager());
        // One-shot preference: when set, it is cleared and startup is deferred 100 ms through the
        // pager's queue; otherwise startup runs at once.
        if (PreferenceUtils.getBoolean(AppContext.getContext(), StringDecoder.decrypt(""), false)) {
            PreferenceUtils.putBoolean(AppContext.getContext(), StringDecoder.decrypt(""), false);
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startupFlow();
                }
            }, 100);
        } else {
            startupFlow();
        }

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        WorldConstant.initSdk(false);
        viewPager = findViewById(R.id.main_view_pager);
        magicIndicator = findViewById(R.id.main_magic_indicator);
        // Keeping up to five pages on each side alive means switching tabs does not destroy their
        // fragments.
        viewPager.setOffscreenPageLimit(5);
    }


    @Override
    public int getLayoutId() {
        return R.layout.zs_activity_main;

    }

    /**
     * Offers the agreement dialog only when its preference allows it, the screen was paused while
     * login was required, and neither a permission request nor another dialog is open.
     */
    public void showPendingDialogIfNeeded() {
        if (!PreferenceUtils.getBoolean(AppContext.getContext(), StringDecoder.decrypt(""), true)) {
            return;
        }
        LogUtils.log(dialogShowing + StringDecoder.decrypt("") + pausedDuringCheck);
        if (!dialogShowing && pausedDuringCheck && !loadingMain && !updateDialogShowing) {
            // pausedDuringCheck is cleared here, so each qualifying pause leads to at most one
            // dialog.
            pausedDuringCheck = false;
            dialogShowing = true;
            if (!UserSession.isVipRequired()) {
                showAgreementDialog();
            } else {
                // When VIP is required no dialog is shown, so the flag is reset at once instead of
                // waiting for a listener.
                dialogShowing = false;
            }
        }
    }

    /**
     * Set by the login event and cleared in completeLoginSetup; while true, tab clicks do nothing
     * and loadBottomTabs restores the tab by id.
     */
    public boolean startupPending = false;
    /**
     * Only confirming does anything; cancelling or dismissing leaves the user on this screen.
     */
    public final void showExitDialog() {
        ExitAppDialog exitDialog = new ExitAppDialog(this);
        exitDialog.setListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                ConfigStore.getInstance().exitApp();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onDismiss() {

            }
        });
        exitDialog.show();
    }



    /**
     * Shows the agreement dialog fragment, sending analytics when it opens and when it is
     * confirmed or dismissed. All three callbacks clear dialogShowing so a later resume can show
     * it again.
     */
    public final void showAgreementDialog() {
        if (DebugFlags.analyticsEnabled) {
            Map<String, String> map = new HashMap<String, String>();
            map.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            MobclickAgent.onEvent(MainActivity.this, StringDecoder.decrypt(""), map);
        }
        AgreementDialog dialog = new AgreementDialog();
        dialog.onAttach(this);
        dialog.setConfirmListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                dialogShowing = false;
                if (DebugFlags.analyticsEnabled) {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                    MobclickAgent.onEvent(MainActivity.this, StringDecoder.decrypt(""), map);
                }
            }

            @Override
            public void onCancel() {
                dialogShowing = false;
            }

            @Override
            public void onDismiss() {
                dialogShowing = false;
                if (DebugFlags.analyticsEnabled) {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                    MobclickAgent.onEvent(MainActivity.this, StringDecoder.decrypt(""), map);
                }
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Guard against overlapping invite checks; every exit path of checkInviteCode clears it, or
     * redeemInviteCode's callback does when a request was sent.
     */
    public boolean checkingInviteCode = false;

    /**
     * Binds the code on the server; a successful reply with the matching tag stores a true flag
     * and empties a stored string, and the guard is cleared whatever the outcome.
     */
    public final void redeemInviteCode(final String code) {
        StreetApi.bindInviteCode(code, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response, Object tag) {
                if (response.isSucceed() && tag.equals(StringDecoder.decrypt(""))) {
                    PreferenceUtils.putBoolean(AppContext.getContext(), StringDecoder.decrypt(""), true);
                    PreferenceUtils.putString(AppContext.getContext(), StringDecoder.decrypt(""), "");
                    LogUtils.log(StringDecoder.decrypt("") + code);
                }
                checkingInviteCode = false;
            }
        }, StringDecoder.decrypt(""));
    }

    /**
     * Each tab click triggers a new invite check. It posts a sticky event when the first visible
     * tab has id 0 and another when the last visible tab is chosen, and it logs the tab name.
     */
    public final void onTabSwitched(int index) {
        checkInviteCode();
        if (index == 0 && (bottomList.get(0).getId() == 0)) {
            EventBus.getDefault().postSticky(new EventBusBean(StringDecoder.decrypt("")));
        }
        if (index == bottomList.size() - 1) {
            EventBus.getDefault().postSticky(new EventBusBean(StringDecoder.decrypt("")));
        }
        if (DebugFlags.analyticsEnabled) {
            Map<String, String> event = new HashMap<String, String>();
            event.put(StringDecoder.decrypt(""), "" + bottomList.get(index).getName());
            MobclickAgent.onEvent(MainActivity.this, StringDecoder.decrypt(""), event);
        }

    }

    /**
     * loadingMain stays true until one of the two callbacks runs. A grant posts a sticky event and
     * stores true, and a denial stores false.
     */
    public final void loadWithPermissionCheck() {
        loadingMain = true;
        checkAndRequestPermissions(WorldConstant.permissions, new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().postSticky(new EventBusBean(StringDecoder.decrypt("")));
                PreferenceUtils.putBoolean(AppContext.getContext(), StringDecoder.decrypt(""), true);
                loadingMain = false;
            }
        }, new Runnable() {
            @Override
            public void run() {
                PreferenceUtils.putBoolean(AppContext.getContext(), StringDecoder.decrypt(""), false);
                loadingMain = false;
            }
        });
    }

    /**
     * index is a position in bottomList and must be within it. The pager moves to the tab's id,
     * and that id is saved for loadBottomTabs on the next start and sent as a sticky event with
     * the id as a string.
     */
    public final void selectTab(int index) {
        selectedId = bottomList.get(index).getId();
        magicIndicator.onPageSelected(index);
        viewPager.setCurrentItem(bottomList.get(index).getId());
        PreferenceUtils.putInt(AppContext.getContext(), StringDecoder.decrypt(""), bottomList.get(index).getId());
        EventBus.getDefault().postSticky(new EventBusBean(StringDecoder.decrypt(""), "" + bottomList.get(index).getId()));
    }

    /**
     * The check runs only when a preference enables it. A saved code that is not yet bound is
     * redeemed right away; otherwise the clipboard is read one second later.
     */
    public final void checkInviteCode() {
        if (checkingInviteCode) {
            return;
        }
        checkingInviteCode = true;
        if (!PreferenceUtils.getBoolean(AppContext.getContext(), StringDecoder.decrypt(""), false)) {
            checkingInviteCode = false;
            return;
        }
        String savedCode = PreferenceUtils.getString(AppContext.getContext(), StringDecoder.decrypt(""), "");
        boolean bound = PreferenceUtils.getBoolean(AppContext.getContext(), StringDecoder.decrypt(""), false);
        if (!CollectionUtils.isEmpty(savedCode) && !bound) {
            redeemInviteCode(savedCode);
            return;
        }
        // Looks for an invite code in the clipboard after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String text = ClipboardUtils.getText(AppContext.getContext()).toString();
                // The text must have at least 32 characters before the marker is searched for.
                if (text.length() < 32) {
                    checkingInviteCode = false;
                    return;
                }
                String marker = TokenMarkers.decode(StringDecoder.decrypt(""));
                if (text.contains(marker)) {
                    // The code is the 16 characters right after the marker; for example a
                    // 6-character marker at index 10 gives the characters from 16 up to 31.
                    String rest = text.substring(text.indexOf(marker) + marker.length());
                    if (rest.length() >= 16) {
                        // The clipboard is emptied before validation, so the same text is not
                        // scanned again even when the code proves invalid.
                        ClipboardUtils.setText(AppContext.getContext(), "");
                        String code = rest.substring(0, 16);
                        LogUtils.log(StringDecoder.decrypt("") + text);
                        if (ValidationUtils.isValidCode(code)) {
                            // The code is stored with a false flag before redeeming, and the guard
                            // stays set until redeemInviteCode's callback clears it.
                            PreferenceUtils.putBoolean(AppContext.getContext(), StringDecoder.decrypt(""), false);
                            PreferenceUtils.putString(AppContext.getContext(), StringDecoder.decrypt(""), code);
                            redeemInviteCode(code);
                            return;
                        }
                    }
                }
                checkingInviteCode = false;
            }
        }, 1000);
    }
}
