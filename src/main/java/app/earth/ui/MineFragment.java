/*
 * Drives the account screen: initView binds the views, initData registers for EventBus events and
 * loads the banner, and onResume calls refreshVipInfo each time the fragment comes back.
 * refreshVipInfo first sets which entry rows are shown from stored flags, then fetches user info
 * with the stored token; on success it saves the result to UserSession before refreshUserInfo
 * redraws the avatar, name and VIP card. Taps on the rows registered with this fragment pass
 * through one onClick, which drops rapid repeat taps, logs an analytics event when analytics is
 * on, and then opens a route, a web page, a share sheet or a dialog. Banner and life-list data
 * arrive in async callbacks that check the success flag and the request tag before reading the
 * body.
 */
package app.earth.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavio.stnewworld.MyApplication;
import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.WorldConstant;
import com.obtavio.stnewworld.bean.LifeBean;
import com.obtavio.stnewworld.net.bean.LifeResult;
import com.jalradex.commonbase.bean.DozenBannerEntry;
import com.jalradex.commonbase.bean.DozenBean;
import com.jalradex.commonbase.bean.EventBusBean;
import com.jalradex.commonbase.view.banner.BannerEntry;
import com.jalradex.commonbase.view.banner.transformer.LeftTransformer;
import com.jalradex.commonbase.view.banner.view.BannerView;
import com.jalradex.login.act.H5DownloadAct;
import com.jalradex.login.net.bean.BannerPicResult;
import com.jalradex.login.net.bean.VipInfoResult;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.scenic.data.StringDecoder;
import app.net.api.NetApi;
import app.resources.AppContext;
import app.resources.DebugFlags;
import app.common.lib.http.BaseResponse;
import app.common.lib.http.ResponseCallback;
import app.lib.common.base.BaseFragment;
import app.common.base.util.AppState;
import app.common.base.util.CollectionUtils;
import app.common.base.util.PreferenceUtils;
import app.common.base.util.ShareUtil;
import app.common.base.util.ToastUtil;
import app.resource.PayStore;
import app.lib.login.dialog.LoginDialog;
import app.lib.login.dialog.LogoutDialog;
import app.user.StreetApi;
import app.user.UrlConstants;
import app.user.UserSession;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Bundle key under which newInstance stores the name argument; it is decoded once, when the
     * class loads.
     */
    public static final String argKey = StringDecoder.decrypt("");
    public RelativeLayout accountClearLayout;
    public NestedScrollView scrollView;
    public ImageView userIcon;
    public Activity activity;
    public TextView unLoginText;
    public TextView memberText;
    public ImageView vipBadge;
    public TextView cardDesc;
    public TextView jumpMemberView;
    public SwipeRefreshLayout refreshLayout;
    public BannerView banner;
    /**
     * Stays null until the first successful banner response, which replaces it with a new list;
     * setBannerEntries reads it.
     */
    public List<DozenBean> bannerBeans;

    /**
     * Stores the name in the fragment arguments rather than in a field, because the system
     * restores arguments when it recreates the fragment but does not restore constructor state.
     */
    public static MineFragment newInstance(String name) {
        MineFragment fragment = new MineFragment();
        Bundle bundle = new Bundle();
        bundle.putString(argKey, name);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Because the subscription is sticky, an event posted before initData registers is still
     * delivered once registration happens. MAIN mode runs the handler on the UI thread, so it can
     * touch views. The first message reloads VIP info and banners, the second scrolls to the top,
     * and the third only redraws the user views from the session, with no network call.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBus(EventBusBean bean) {
        // 按事件消息分发处理
        String message = bean.getMessage();
        if (message.equals(StringDecoder.decrypt(""))) {
            refreshVipInfo();
            loadBanners();
            onReservedStub();
        } else if (message.equals(StringDecoder.decrypt(""))) {
            if (!CollectionUtils.isEmpty(scrollView)) {
                scrollView.scrollTo(0, 0);
            }
        } else if (message.equals(StringDecoder.decrypt(""))) {
            refreshUserInfo();
        }
    }

    @Override
    public Context getContext() {
        // Falls back to the application instance when the activity field is null, so preference
        // reads in loadBanners and setupEntryLayouts still get a context.
        return activity != null ? activity : MyApplication.getInstance();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // The debounce runs before the switch, so one check covers every row that uses this
        // listener; a tap too soon after the last one is ignored.
        if (!AppState.isNotFastClick()) {
            return;
        }
        switch (view.getId()) {
            // The avatar and the name text share one case. Only a logged-out user is routed to
            // login; a tap while logged in does nothing.
            case R.id.id_fragment_user_icon:
            case R.id.id_fragment_user_un_login:
                // 未登录去登陆
                if (!UserSession.isLoggedIn()) {
                    // Analytics events are sent only when this flag is on; the same guard is
                    // repeated in the other cases and in openCustomerService.
                    if (DebugFlags.analyticsEnabled) {
                        Map<String, String> map = new HashMap<>();
                        map.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                        MobclickAgent.onEvent(getHostContext(), StringDecoder.decrypt(""), map);
                    }
                    ARouter.getInstance()
                            .build(StringDecoder.decrypt(""))
                            .navigation();
                }
                break;

            case R.id.id_feedback_layout:
                // 意见反馈
                if (DebugFlags.analyticsEnabled) {
                    Map<String, String> map = new HashMap<>();
                    map.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                    MobclickAgent.onEvent(getHostContext(), StringDecoder.decrypt(""), map);
                }
                ARouter.getInstance()
                        .build(StringDecoder.decrypt(""))
                        .navigation();
                break;

            // The event is recorded before the share starts; shareApp builds the thumbnail, title
            // and link.
            case R.id.id_user_share_layout:
                if (DebugFlags.analyticsEnabled) {
                    Map<String, String> map = new HashMap<>();
                    map.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                    MobclickAgent.onEvent(getHostContext(), StringDecoder.decrypt(""), map);
                }
                shareApp();
                break;

            // Opens the about route directly, with no analytics event and no login check.
            case R.id.id_about_app_layout:
                ARouter.getInstance()
                        .build(StringDecoder.decrypt(""))
                        .navigation();
                break;

            case R.id.layout_vip:
                // This is the same check refreshUserInfo uses to choose the member card. When it
                // is true, the card is already drawn as a member and a tap does nothing.
                if (!UserSession.isVipRequired()) {
                    ARouter.getInstance()
                            .build(StringDecoder.decrypt(""))
                            .withString(StringDecoder.decrypt(""),
                                    StringDecoder.decrypt("")).navigation();
                }
                break;
            case R.id.id_rule_layout:
                // 隐私条款
                PayStore.openWebPage(getActivity(),UrlConstants.privacyPolicyUrl);
                break;

            case R.id.id_terms_layout:
                // 使用条款
                PayStore.openWebPage(getActivity(),UrlConstants.useTermsUrl);
                break;

            case R.id.id_customer_service_layout://联系客服
                // The login gate and the analytics event for this row live in openCustomerService.
                openCustomerService();
                break;

            case R.id.user_member_black_location://会员与黑名单操作
                if (DebugFlags.analyticsEnabled) {
                    Map<String, String> map = new HashMap<>();
                    map.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                    MobclickAgent.onEvent(getHostContext(), StringDecoder.decrypt(""), map);
                }
                // Hands commonQuestionsUrl to the routed page as a string extra.
                ARouter.getInstance()
                        .build(StringDecoder.decrypt(""))
                        .withString(StringDecoder.decrypt(""), UrlConstants.commonQuestionsUrl)
                        .navigation();
                break;
            case R.id.enter_into_eat:
                if (DebugFlags.analyticsEnabled) {
                    Map<String, String> map = new HashMap<>();
                    map.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                    MobclickAgent.onEvent(getHostContext(), StringDecoder.decrypt(""), map);
                }
                // Navigation waits for the async life-info response, so nothing opens until that
                // request succeeds.
                openLifeList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only unregisters if registered, which pairs this with the register call in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so entry visibility and member state pick up changes made on other
        // screens.
        refreshVipInfo();
    }

    @Override
    public void initData() {
        // Registration also delivers any pending sticky event, and that can trigger a second
        // loadBanners through eventBus.
        EventBus.getDefault().register(this);
        loadBanners();
        onReservedStub();
        // Needs accountClearLayout to have been bound in initView; called before that, it would
        // throw a NullPointerException.
        setAccountClearListener();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 跳转事件
        getRootView().findViewById(R.id.id_fragment_user_un_login).setOnClickListener(this);
        getRootView().findViewById(R.id.layout_vip).setOnClickListener(this);
        getRootView().findViewById(R.id.id_user_share_layout).setOnClickListener(this);
        getRootView().findViewById(R.id.id_about_app_layout).setOnClickListener(this);
        getRootView().findViewById(R.id.id_rule_layout).setOnClickListener(this);
        getRootView().findViewById(R.id.id_terms_layout).setOnClickListener(this);
        getRootView().findViewById(R.id.id_feedback_layout).setOnClickListener(this);

        scrollView = getRootView().findViewById(R.id.mine_nested_scroll_view);
        userIcon = getRootView().findViewById(R.id.id_fragment_user_icon);
        userIcon.setOnClickListener(this);
        vipBadge = getRootView().findViewById(R.id.id_fragment_user_head_vip);
        // These three fields are declared further down; their visibility is set in
        // setupEntryLayouts, not here.
        memberBlackLayout = getRootView().findViewById(R.id.user_member_black_location);//黑名单与会员
        customerServiceLayout = getRootView().findViewById(R.id.id_customer_service_layout);//客服
        eatLayout = getRootView().findViewById(R.id.enter_into_eat);
        accountClearLayout = getRootView().findViewById(R.id.mine_account_clear);
        unLoginText = getRootView().findViewById(R.id.id_fragment_user_un_login);
        memberText = getRootView().findViewById(R.id.id_fragment_user_member_text);
        cardDesc = getRootView().findViewById(R.id.id_user_fragment_card_desc);
        jumpMemberView = getRootView().findViewById(R.id.id_user_top_jump_member_view);
        refreshLayout = getRootView().findViewById(R.id.id_fragment_user_refresh_layout);

         // A logged-out user sees a toast, but the refresh still runs. The spinner is stopped at
         // once, not when the requests finish, because both calls below return before their
         // responses arrive.
         refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
             @Override
             public void onRefresh() {
                 if (!UserSession.isLoggedIn()) {
                     ToastUtil.show(StringDecoder.decrypt(""));
                 }
                 refreshLayout.setRefreshing(false);
                 refreshVipInfo();
                 loadBanners();
             }
         });
        // 刷新样式配置
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_bg_color));

        // Bound last; loadBanners uses it, so initView must run before initData.
        banner = getRootView().findViewById(R.id.fg_mine_banner);
    }

    /**
     * Uses its own debounced listener instead of onClick. A logged-out user is routed away, and a
     * logged-in user gets the logout confirmation dialog.
     */
    public final void setAccountClearListener(){
        accountClearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppState.isNotFastClick()){
                    if (!UserSession.isLoggedIn()) {
                        ARouter.getInstance()
                                .build(StringDecoder.decrypt(""))
                                .navigation();
                    }else {
                        showLogoutDialog();
                    }
                }
            }
        });
    }

    /**
     * Wraps each bean in a DozenBannerEntry in list order. bannerBeans must be non-null here,
     * which holds because the only caller runs right after the list is assigned in the loadBanners
     * callback.
     */
    public final void setBannerEntries() {
        List<BannerEntry> entries = new ArrayList<>();
        for (int i = 0; i < bannerBeans.size(); i++) {
            entries.add(new DozenBannerEntry(bannerBeans.get(i)));
        }
        // 设置数据
        banner.setEntries(entries);
        // 默认选中中间页
        banner.selectCenterPage(1);
    }

    public final void shareApp(){
        // Decodes the share thumbnail from a mipmap resource on every call; the title and link
        // come from WorldConstant.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(),R.mipmap.app_icon_share);
        String url = WorldConstant.shareUrl;
        ShareUtil.share(getActivity(), WorldConstant.shareTitle, url, StringDecoder.decrypt(""), StringDecoder.decrypt(""), thumb);
    }

    public final void loadBanners() {
        // The flag defaults to false, so the banner stays hidden until the flag has been stored as
        // true.
        boolean showBanner = PreferenceUtils.getBoolean(getContext(),
                StringDecoder.decrypt(""), false);
        if (showBanner) {
            // 渲染数据
            banner.setVisibility(View.VISIBLE);
            banner.setShowLeftAndRightPage(0, false, new LeftTransformer());
            // 设置Banner点击事件
            banner.setOnPageClickListener(new BannerView.OnPageClickListener() {
                @Override
                public void onPageClick(BannerEntry entry, int pos) {
                    if (AppState.isNotFastClick()) {
                        // The cast holds because setBannerEntries builds every entry from a
                        // DozenBean.
                        DozenBean clickEntry = (DozenBean) entry.getValue();
                        Intent intent = new Intent(getContext(), H5DownloadAct.class);
                        // The extra is built by joining the banner's detail URL, a fixed decoded
                        // piece and the base H5 URL.
                        intent.putExtra(StringDecoder.decrypt(""),
                                clickEntry.getDetail() + StringDecoder.decrypt("")
                                        + PayStore.baseH5Url);
                        startActivity(intent);
                    }
                }
            });

            StreetApi.getBannerPics(new ResponseCallback() {
                @Override
                public void onResponse(BaseResponse res, Object tag) {
                    // The tag echoes the last argument given to getBannerPics, so a response is
                    // used only if it succeeded and carries this request's tag.
                    if (res.isSucceed() && tag.equals(StringDecoder.decrypt(""))) {
                        // 解析数据
                        BannerPicResult result = (BannerPicResult) res;
                        // Only the middle group is used. Each item maps img to picture, url to
                        // detail and name to name, and a fresh list means repeated refreshes do
                        // not pile up entries.
                        List<BannerPicResult.BannerPicBean> middle = result.data.middle;
                        bannerBeans = new ArrayList<>();
                        for (BannerPicResult.BannerPicBean item : middle) {
                            DozenBean bean = new DozenBean();
                            bean.setPicture(item.img);
                            bean.setDetail(item.url);
                            bean.setName(item.name);
                            bannerBeans.add(bean);
                        }
                        setBannerEntries();
                    }
                }
            }, StringDecoder.decrypt(""));
        } else {
            // GONE removes the banner from layout, so it takes no space.
            banner.setVisibility(View.GONE);
        }
    }

    // 刷新用户的界面
    public void refreshUserInfo() {
        // vip 视图的渲染
        if (UserSession.isVipRequired()) {
            // vip文本信息设置
            cardDesc.setText(StringDecoder.decrypt(""));
            // vip 加入跳转文本设置
            jumpMemberView.setVisibility(View.GONE);
            // The expiry date defaults to nothing when it is not stored, so the member text then
            // shows only its decoded prefix.
            String expiredDate = PreferenceUtils.getString(getContext(),
                    StringDecoder.decrypt(""), "");
            setMemberText(StringDecoder.decrypt("") + expiredDate);

            // 设置vip标志
            vipBadge.setImageResource(0);
            // The badge is cleared first, so a level outside 1 to 3 leaves it blank while it is
            // still set VISIBLE below. For example, level 2 shows the second VIP mipmap.
            switch (UserSession.getVipLevel()) {
                case 1:
                    vipBadge.setImageResource(R.mipmap.cn_vip1);
                    break;
                case 2:
                    vipBadge.setImageResource(R.mipmap.co_vip2);
                    break;
                case 3:
                    vipBadge.setImageResource(R.mipmap.cp_vip3);
                    break;
                default:
                    break;
            }
            vipBadge.setVisibility(View.VISIBLE);

        } else {
            // For non-members the join link is shown. The badge is made INVISIBLE rather than
            // GONE, so it keeps its space and the header does not shift.
            cardDesc.setText(StringDecoder.decrypt(""));
            // vip 加入跳转文本设置
            jumpMemberView.setVisibility(View.VISIBLE);
            setMemberText(StringDecoder.decrypt(""));
            vipBadge.setVisibility(View.INVISIBLE);
        }

        // Login state is checked separately from VIP state. A logged-in user gets the default
        // avatar and the name stored in preferences, read through AppContext.
        if (UserSession.isLoggedIn()) {
            // 已登录
            userIcon.setImageResource(R.mipmap.ca_my_tx_img);
            String userName = PreferenceUtils.getString(AppContext.getContext(),StringDecoder.decrypt(""),"");
            unLoginText.setText(userName);
        } else {
            // 未登录
            unLoginText.setText(StringDecoder.decrypt(""));
            userIcon.setImageResource(R.mipmap.cb_my_tx_img_no);
        }
    }

    /**
     * Single place where the member line text is set; both branches of refreshUserInfo go through
     * it.
     */
    public void setMemberText(String text) {
        memberText.setText(text);
    }

    public final void onReservedStub() {
    }

    public final void openLifeList(){
        // Builds one LifeBean per item, using the array index as the id. Only the first two link
        // entries are copied: with three links, j=0 fills the one_ fields, j=1 fills the two_
        // fields, and j=2 matches neither and is dropped.
        NetApi.getLifeInfo(StringDecoder.decrypt(""), new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse res, Object tag) {
                // Needs both the success flag and the matching tag, the same as the banner
                // callback.
                if (res.isSucceed() && tag.equals(StringDecoder.decrypt(""))) {
                    LifeResult result = (LifeResult)res;
                    List<LifeBean> lifeList = new ArrayList<>();
                    for (int i = 0;i<result.data.length;i++){
                        LifeBean bean = new LifeBean();
                        bean.setId(i);
                        bean.setType(result.data[i].type);
                        bean.setName(result.data[i].name);
                        // Skips the link loop for items whose link array the helper treats as
                        // empty; those beans keep their url and icon fields unset.
                        if (!CollectionUtils.isEmpty(result.data[i].link_url)){
                            for (int j = 0;j<result.data[i].link_url.length;j++){
                                if (j == 0){
                                    bean.setOne_url(result.data[i].link_url[j].url);
                                    bean.setOne_icon(result.data[i].link_url[j].icon);
                                }
                                if (j == 1){
                                    bean.setTwo_url(result.data[i].link_url[j].url);
                                    bean.setTwo_icon(result.data[i].link_url[j].icon);
                                }
                            }
                        }
                        bean.setPicture(result.data[i].icon);
                        // Every bean gets the same local app icon, whatever the item holds.
                        bean.setIcon(R.mipmap.app_icon_v3);
                        lifeList.add(bean);
                    }
                    // With no items nothing opens; otherwise only the first bean is passed to the
                    // routed page.
                    if (lifeList.size() > 0) {
                        ARouter.getInstance()
                                .build(StringDecoder.decrypt(""))
                                .withSerializable(StringDecoder.decrypt(""), lifeList.get(0))
                                .navigation();
                    }
                }
            }
        }, StringDecoder.decrypt(""));
    }

    /**
     * Declared here but bound in initView and configured in setupEntryLayouts.
     */
    public RelativeLayout memberBlackLayout;
    public RelativeLayout customerServiceLayout;
    public RelativeLayout eatLayout;

    /**
     * The analytics event is sent whether or not the user is logged in. A logged-out user gets a
     * LoginDialog instead of the customer-service page.
     */
    public final void openCustomerService() {
        if (DebugFlags.analyticsEnabled) {
            Map<String, String> map = new HashMap<>();
            map.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            MobclickAgent.onEvent(getHostContext(), StringDecoder.decrypt(""), map);
        }
        if (UserSession.isLoggedIn()) {
            ARouter.getInstance()
                    .build(StringDecoder.decrypt(""))
                    .withString(StringDecoder.decrypt(""), UrlConstants.customerServiceUrl)
                    .navigation();
        } else {
            LoginDialog loginDialog = new LoginDialog(getActivity());
            loginDialog.show();
        }
    }

    public final void showLogoutDialog(){
        LogoutDialog logoutDialog = new LogoutDialog(getActivity());
        // Confirming only routes to another page and does not clear the session here; cancelling
        // closes the dialog and does nothing else.
        logoutDialog.setConfirmListener(new LogoutDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                ARouter.getInstance()
                        .build(StringDecoder.decrypt(""))
                        .navigation();
            }

            @Override
            public void cancel() {
                //取消不不做处理
            }
        });
        logoutDialog.show();
    }

    /**
     * Each of the three rows gets onClick as its listener and is shown only when its stored flag
     * is true, since the flag defaults to false. This runs on every refreshVipInfo call, so a
     * changed flag shows at the next resume or pull to refresh.
     */
    public final void setupEntryLayouts() {
        memberBlackLayout.setOnClickListener(this);
        boolean blackVisiable = PreferenceUtils.getBoolean(getContext(),StringDecoder.decrypt(""),false);
        if (blackVisiable){
            memberBlackLayout.setVisibility(View.VISIBLE);
        }else {
            memberBlackLayout.setVisibility(View.GONE);
        }

        customerServiceLayout.setOnClickListener(this);
        boolean contactUsVisiable = PreferenceUtils.getBoolean(getContext(),StringDecoder.decrypt(""), false);
        if (contactUsVisiable){
            customerServiceLayout.setVisibility(View.VISIBLE);
        }else {
            customerServiceLayout.setVisibility(View.GONE);
        }

        eatLayout.setOnClickListener(this);
        boolean eatVisibilty = PreferenceUtils.getBoolean(getContext(),StringDecoder.decrypt(""), false);
        if (eatVisibilty){
            eatLayout.setVisibility(View.VISIBLE);
        }else {
            eatLayout.setVisibility(View.GONE);
        }

    }

    public void refreshVipInfo() {
        // Visibility is applied first and without waiting, so the rows are correct even if the
        // fetch below fails.
        setupEntryLayouts();
        // The response has three outcomes: success with the right tag saves the info and redraws,
        // a specific code clears the session, and anything else redraws from the existing session.
        // A success with a different tag also falls through to the code check.
        StreetApi.fetchUserInfo(PayStore.getToken(), new ResponseCallback() {

            @SuppressLint("")
            @Override
            public void onResponse(BaseResponse res, Object oj) {
                if (res.isSucceed() && oj.equals(StringDecoder.decrypt(""))) {

                    UserSession.saveUserInfo((VipInfoResult) res);
                    refreshUserInfo();
                } else if (res.getCode().equals(StringDecoder.decrypt(""))) {
                    // This branch clears the session without calling refreshUserInfo, so the
                    // header keeps its current look until the next redraw.
                    UserSession.clearSession();
                } else {
                    refreshUserInfo();
                }
            }
        }, StringDecoder.decrypt(""));
    }

    @Override
    public int getLayoutId() {
        // Layout resource ID given to the base class; every findViewById in initView searches this
        // layout.
        return R.layout.aaq_fragment_mine;
    }
}
