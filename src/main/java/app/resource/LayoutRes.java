/*
 * Maps each layout resource name to a fixed int id, so views, dialogs and list items can be
 * inflated by a named field instead of a bare number. Fields with an initializer are compile-time
 * constants that javac copies into callers. Fields declared without one are blank finals that the
 * static block fills once, on first use of the class, and callers read them at run time. Every id
 * here starts with 0x7f0c. Declaration order follows loose groups by prefix rather than by value.
 */
package app.resource;

/**
 * 布局资源文件
 *
 */
public final class LayoutRes {
    /**
     * First of the blank finals; it receives 0x7f0c0042 in the static block. Any code that reads
     * it triggers class initialization, and it cannot be used where Java demands a constant, such
     * as a case label.
     */
    public static final int act_h5_dozen;

    public static final int act_h5_no_title_dozen;

    public static final int act_h5_pay_dozen;

    /**
     * Constant initializer: 0x7f0c0045 is inlined into each caller's bytecode, so changing it here
     * needs those callers recompiled.
     */
    public static final int act_webview = 0x7f0c0045;


    /**
     * From here to the version-info entry every field is blank; their values, from 0x7f0c0046 to
     * 0x7f0c0057, are set in the static block in the same order.
     */
    public static final int activity_account_clear;

    public static final int activity_complaint;

    public static final int activity_feedback;

    public static final int activity_login_dozen;

    public static final int activity_login_now_dozen;

    public static final int activity_login_one_key;

    public static final int activity_main_dozen;

    public static final int activity_online_service;

    public static final int activity_register_dozen;

    public static final int activity_reset_password_dozen;

    public static final int activity_url_show;

    public static final int activity_version_info_dozen;

    /**
     * Unlike its blank neighbours, this entry is a compile-time constant, 0x7f0c0058, one past the
     * version-info id.
     */
    public static final int activity_web = 0x7f0c0058;

    public static final int adapter_view_vip_two_song;

    public static final int agentweb_error_page;

    public static final int authsdk_dialog_layout = 0x7f0c005f;

    public static final int authsdk_loading_dialog_layout = 0x7f0c0060;

    public static final int custom_dialog = 0x7f0c0064;

    /**
     * The design entries run consecutively from 0x7f0c0065 to 0x7f0c0074, in declaration order.
     */
    public static final int design_bottom_navigation_item = 0x7f0c0065;
    public static final int design_bottom_sheet_dialog = 0x7f0c0066;
    public static final int design_layout_snackbar = 0x7f0c0067;
    public static final int design_layout_snackbar_include = 0x7f0c0068;
    public static final int design_layout_tab_icon = 0x7f0c0069;
    public static final int design_layout_tab_text = 0x7f0c006a;
    public static final int design_menu_item_action_area = 0x7f0c006b;
    public static final int design_navigation_item = 0x7f0c006c;
    public static final int design_navigation_item_header = 0x7f0c006d;
    public static final int design_navigation_item_separator = 0x7f0c006e;
    public static final int design_navigation_item_subheader = 0x7f0c006f;
    public static final int design_navigation_menu = 0x7f0c0070;
    public static final int design_navigation_menu_item = 0x7f0c0071;
    public static final int design_text_input_end_icon = 0x7f0c0072;
    public static final int design_text_input_start_icon = 0x7f0c0073;
    public static final int design_view_pager_bottom_sheet_dialog = 0x7f0c0074;

    /**
     * The dialog entries from here to the wifi dialog mix blank and initialized fields. Whether
     * one is a constant depends only on whether its declaration carries an initializer. Their
     * values still ascend from 0x7f0c0075 to 0x7f0c008a.
     */
    public static final int dialog_account_clear_dozen;

    public static final int dialog_app_agreenment = 0x7f0c0076;

    public static final int dialog_currency_one_key = 0x7f0c0077;

    public static final int dialog_currency_tip = 0x7f0c0078;

    public static final int dialog_exit_login_dozen;

    public static final int dialog_get_premission = 0x7f0c007a;

    public static final int dialog_loading = 0x7f0c007b;

    /**
     * Blank final, filled with 0x7f0c007c, which sits between the permission and net-check dialogs
     * above and below.
     */
    public static final int dialog_login_now_dozen;

    public static final int dialog_net_check = 0x7f0c007d;

    public static final int dialog_offline = 0x7f0c007e;

    public static final int dialog_order_confirm_dozen;

    public static final int dialog_pay_tip_dozen;

    public static final int dialog_rule_tip = 0x7f0c0082;

    public static final int dialog_successful_tip_dozen;

    public static final int dialog_version_update = 0x7f0c0084;

    public static final int dialog_version_update_tip = 0x7f0c0085;

    public static final int dialog_vip_back_dozen;

    /**
     * This and the next two entries are blank finals, assigned 0x7f0c0087 to 0x7f0c0089 in the
     * static block.
     */
    public static final int dialog_vip_one;

    public static final int dialog_vip_tip_dozen;

    public static final int dialog_vip_two;

    public static final int dialog_wifi = 0x7f0c008a;

    /**
     * This banner entry and the following exo entries form one consecutive run, 0x7f0c008c through
     * 0x7f0c0092.
     */
    public static final int dozen_layout_banner_item = 0x7f0c008c;
    public static final int exo_list_divider = 0x7f0c008d;
    public static final int exo_playback_control_view = 0x7f0c008e;
    public static final int exo_player_control_view = 0x7f0c008f;
    public static final int exo_player_view = 0x7f0c0090;

    public static final int exo_simple_player_view = 0x7f0c0091;

    public static final int exo_track_selection_dialog = 0x7f0c0092;
    public static final int fragment_agentweb = 0x7f0c0093;

    public static final int fragment_auto_bg = 0x7f0c0094;

    public static final int fragment_menu = 0x7f0c0099;

    /**
     * Blank final between two constants, 0x7f0c0099 and 0x7f0c009b; the static block gives it
     * 0x7f0c009a to fill the gap.
     */
    public static final int fragment_popup;

    public static final int fragment_twk_web = 0x7f0c009b;

    public static final int item_data_set = 0x7f0c009c;

    public static final int item_no_more_data_footer = 0x7f0c009d;

    public static final int item_refresh_footer = 0x7f0c009e;

    /**
     * These jz entries run 0x7f0c009f to 0x7f0c00a4. The layout_jzstd entry below then jumps to
     * 0x7f0c00a6.
     */
    public static final int jz_dialog_brightness = 0x7f0c009f;

    public static final int jz_dialog_progress = 0x7f0c00a0;
    public static final int jz_dialog_volume = 0x7f0c00a1;
    public static final int jz_layout_clarity = 0x7f0c00a2;
    public static final int jz_layout_clarity_item = 0x7f0c00a3;
    public static final int jz_layout_std = 0x7f0c00a4;
    public static final int layout_jzstd_notitle = 0x7f0c00a6;

    public static final int layout_std_with_volume_dozen = 0x7f0c00a7;


    /**
     * Declared next to mid-range entries, but its id 0x7f0c00ee is among the higher values;
     * lookups go by value, so placement in the class has no effect.
     */
    public static final int toorbar_main = 0x7f0c00ee;


    /**
     * The abc entries carry the lowest ids in the class, consecutive from 0x7f0c0026 to
     * 0x7f0c0041, and all of them are constants.
     */
    public static final int abc_action_bar_title_item = 0x7f0c0026;

    public static final int abc_action_bar_up_container = 0x7f0c0027;

    public static final int abc_action_menu_item_layout = 0x7f0c0028;

    public static final int abc_action_menu_layout = 0x7f0c0029;

    public static final int abc_action_mode_bar = 0x7f0c002a;

    public static final int abc_action_mode_close_item_material = 0x7f0c002b;

    public static final int abc_activity_chooser_view = 0x7f0c002c;

    public static final int abc_activity_chooser_view_list_item = 0x7f0c002d;

    public static final int abc_alert_dialog_button_bar_material = 0x7f0c002e;

    public static final int abc_alert_dialog_material = 0x7f0c002f;

    public static final int abc_alert_dialog_title_material = 0x7f0c0030;

    public static final int abc_cascading_menu_item_layout = 0x7f0c0031;

    public static final int abc_dialog_title_material = 0x7f0c0032;

    public static final int abc_expanded_menu_layout = 0x7f0c0033;

    public static final int abc_list_menu_item_checkbox = 0x7f0c0034;

    public static final int abc_list_menu_item_icon = 0x7f0c0035;

    public static final int abc_list_menu_item_layout = 0x7f0c0036;

    public static final int abc_list_menu_item_radio = 0x7f0c0037;

    public static final int abc_popup_menu_header_item_layout = 0x7f0c0038;

    public static final int abc_popup_menu_item_layout = 0x7f0c0039;

    public static final int abc_screen_content_include = 0x7f0c003a;

    public static final int abc_screen_simple = 0x7f0c003b;

    public static final int abc_screen_simple_overlay_action_mode = 0x7f0c003c;

    public static final int abc_screen_toolbar = 0x7f0c003d;

    public static final int abc_search_dropdown_item_icons_2line = 0x7f0c003e;

    public static final int abc_search_view = 0x7f0c003f;

    public static final int abc_select_dialog_material = 0x7f0c0040;

    public static final int abc_tooltip = 0x7f0c0041;


    /**
     * Its id 0x7f0c0063 falls between the auth-dialog layouts at 0x7f0c0060 and the custom dialog
     * at 0x7f0c0064, though it is declared far from them.
     */
    public static final int brvah_quick_view_load_more = 0x7f0c0063;


    /** 友盟登录的一键登录 **/
    public static final int umeng_login_one_key;

    /**
     * The view entries from here count up from 0x7f0c00f6. The blank field just above gets
     * 0x7f0c00f5 in the static block, which places it immediately before this run.
     */
    public static final int view_auto_pull = 0x7f0c00f6;

    public static final int view_auto_pull_text = 0x7f0c00f7;

    public static final int view_bezier = 0x7f0c00f8;

    public static final int view_dialog_loading = 0x7f0c00f9;

    public static final int view_empty_item = 0x7f0c00fa;

    public static final int view_footer_item = 0x7f0c00fb;

    public static final int view_head_item = 0x7f0c00fc;

    public static final int view_item = 0x7f0c00fd;

    public static final int view_item_icon = 0x7f0c00fe;

    public static final int view_load_more = 0x7f0c00ff;

    public static final int view_login_agree_dozen = 0x7f0c0100;

    public static final int view_my_load_more = 0x7f0c0101;

    /** 添加吐司的布局 **/
    public static final int view_toast_layout = 0x7f0c0106;

    /**
     * Declared after the toast layout, yet its id 0x7f0c0103 is lower than that layout's
     * 0x7f0c0106.
     */
    public static final int view_sinaheader = 0x7f0c0103;


    public static final int view_six_input = 0x7f0c0104;


    public static final int view_title = 0x7f0c0105;

    /**
     * The two wheel entries are consecutive, 0x7f0c0109 and 0x7f0c010a.
     */
    public static final int wheel_dialog_base = 0x7f0c0109;
    public static final int wheel_dialog_title_bar = 0x7f0c010a;


    /**
     * The mtrl entries run without a break from 0x7f0c00ab to 0x7f0c00c6. The notification entries
     * then continue straight on from 0x7f0c00c7.
     */
    public static final int mtrl_alert_dialog = 0x7f0c00ab;
    public static final int mtrl_alert_dialog_actions = 0x7f0c00ac;
    public static final int mtrl_alert_dialog_title = 0x7f0c00ad;
    public static final int mtrl_alert_select_dialog_item = 0x7f0c00ae;
    public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c00af;
    public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c00b0;
    public static final int mtrl_calendar_day = 0x7f0c00b1;
    public static final int mtrl_calendar_day_of_week = 0x7f0c00b2;
    public static final int mtrl_calendar_days_of_week = 0x7f0c00b3;
    public static final int mtrl_calendar_horizontal = 0x7f0c00b4;
    public static final int mtrl_calendar_month = 0x7f0c00b5;
    public static final int mtrl_calendar_month_labeled = 0x7f0c00b6;
    public static final int mtrl_calendar_month_navigation = 0x7f0c00b7;
    public static final int mtrl_calendar_months = 0x7f0c00b8;
    public static final int mtrl_calendar_vertical = 0x7f0c00b9;
    public static final int mtrl_calendar_year = 0x7f0c00ba;
    public static final int mtrl_layout_snackbar = 0x7f0c00bb;
    public static final int mtrl_layout_snackbar_include = 0x7f0c00bc;
    public static final int mtrl_picker_actions = 0x7f0c00bd;
    public static final int mtrl_picker_dialog = 0x7f0c00be;
    public static final int mtrl_picker_fullscreen = 0x7f0c00bf;
    public static final int mtrl_picker_header_dialog = 0x7f0c00c0;
    public static final int mtrl_picker_header_fullscreen = 0x7f0c00c1;
    public static final int mtrl_picker_header_selection_text = 0x7f0c00c2;
    public static final int mtrl_picker_header_title_text = 0x7f0c00c3;
    public static final int mtrl_picker_header_toggle = 0x7f0c00c4;
    public static final int mtrl_picker_text_input_date = 0x7f0c00c5;
    public static final int mtrl_picker_text_input_date_range = 0x7f0c00c6;
    public static final int notification_action = 0x7f0c00c7;
    public static final int notification_action_tombstone = 0x7f0c00c8;
    public static final int notification_media_action = 0x7f0c00c9;
    public static final int notification_media_cancel_action = 0x7f0c00ca;
    public static final int notification_template_big_media = 0x7f0c00cb;
    public static final int notification_template_big_media_custom = 0x7f0c00cc;
    public static final int notification_template_big_media_narrow = 0x7f0c00cd;
    public static final int notification_template_big_media_narrow_custom = 0x7f0c00ce;
    public static final int notification_template_custom_big = 0x7f0c00cf;
    public static final int notification_template_icon_group = 0x7f0c00d0;
    public static final int notification_template_lines_media = 0x7f0c00d1;
    public static final int notification_template_media = 0x7f0c00d2;
    public static final int notification_template_media_custom = 0x7f0c00d3;
    public static final int notification_template_part_chronometer = 0x7f0c00d4;
    public static final int notification_template_part_time = 0x7f0c00d5;
    /**
     * The two pager-navigator variants are adjacent ids, 0x7f0c00d6 and 0x7f0c00d7.
     */
    public static final int pager_navigator_layout = 0x7f0c00d6;
    public static final int pager_navigator_layout_no_scroll = 0x7f0c00d7;
    /**
     * From here the ids restart at 0x7f0c00d9 and climb one by one through the test and text_view
     * entries to 0x7f0c00ed.
     */
    public static final int select_dialog_item_material = 0x7f0c00d9;
    public static final int select_dialog_multichoice_material = 0x7f0c00da;
    public static final int select_dialog_singlechoice_material = 0x7f0c00db;
    public static final int spinner_list_item = 0x7f0c00dc;
    public static final int support_simple_spinner_dropdown_item = 0x7f0c00dd;
    public static final int suspend_logo = 0x7f0c00de;
    public static final int suspend_widget = 0x7f0c00df;
    public static final int test_action_chip = 0x7f0c00e0;
    public static final int test_chip_zero_corner_radius = 0x7f0c00e1;
    public static final int test_design_checkbox = 0x7f0c00e2;
    public static final int test_design_radiobutton = 0x7f0c00e3;
    public static final int test_reflow_chipgroup = 0x7f0c00e4;
    public static final int test_toolbar = 0x7f0c00e5;
    public static final int test_toolbar_custom_background = 0x7f0c00e6;
    public static final int test_toolbar_elevation = 0x7f0c00e7;
    public static final int test_toolbar_surface = 0x7f0c00e8;
    public static final int text_view_with_line_height_from_appearance = 0x7f0c00e9;
    public static final int text_view_with_line_height_from_layout = 0x7f0c00ea;
    public static final int text_view_with_line_height_from_style = 0x7f0c00eb;
    public static final int text_view_with_theme_line_height = 0x7f0c00ec;
    public static final int text_view_without_line_height = 0x7f0c00ed;
    /**
     * The three widget_pns entries hold the highest ids in the class, 0x7f0c010b to 0x7f0c010d.
     */
    public static final int widget_pns_action_bar = 0x7f0c010b;
    public static final int widget_pns_optional_viewgroup = 0x7f0c010c;
    public static final int widget_pns_protocol = 0x7f0c010d;

    // Assigned at class initialization, so these ids are not compile-time constants.
    static {
        // Runs once during class initialization and must assign each blank final exactly once;
        // leaving one out or assigning it twice is a compile error. No statement reads another
        // field, so their order is free.
        act_h5_dozen = 0x7f0c0042;
        act_h5_no_title_dozen = 0x7f0c0043;
        act_h5_pay_dozen = 0x7f0c0044;
        activity_account_clear = 0x7f0c0046;
        activity_complaint = 0x7f0c0049;
        activity_feedback = 0x7f0c004a;
        activity_login_dozen = 0x7f0c004b;
        activity_login_now_dozen = 0x7f0c004c;
        activity_login_one_key = 0x7f0c004d;
        activity_main_dozen = 0x7f0c004f;
        activity_online_service = 0x7f0c0050;
        activity_register_dozen = 0x7f0c0051;
        activity_reset_password_dozen = 0x7f0c0052;
        activity_url_show = 0x7f0c0056;
        activity_version_info_dozen = 0x7f0c0057;
        adapter_view_vip_two_song = 0x7f0c005c;
        agentweb_error_page = 0x7f0c005e;
        dialog_account_clear_dozen = 0x7f0c0075;
        dialog_exit_login_dozen = 0x7f0c0079;
        dialog_login_now_dozen = 0x7f0c007c;
        dialog_order_confirm_dozen = 0x7f0c007f;
        dialog_pay_tip_dozen = 0x7f0c0080;
        dialog_successful_tip_dozen = 0x7f0c0083;
        dialog_vip_back_dozen = 0x7f0c0086;
        dialog_vip_one = 0x7f0c0087;
        dialog_vip_tip_dozen = 0x7f0c0088;
        dialog_vip_two = 0x7f0c0089;
        fragment_popup = 0x7f0c009a;
        // This is the last assignment, and its value, 0x7f0c00f5, is the largest the block sets.
        umeng_login_one_key = 0x7f0c00f5;
    }
}
