/*
 * Holds int identifiers named after screen, dialog and item layouts as public static final fields,
 * with no methods, so other code reads them by name. Most are constant expressions that javac
 * inlines into each reading class; activity_baidu_street_view, activity_main and fragment_earth_2d
 * are blank finals the static block sets, so they are read from this class at run time and the
 * first such read initializes it. Values rise with the names in string order and lie between
 * 2131492902 and 2131493133, below every id in DrawableIds, so no layout id here equals a drawable
 * id.
 */
package app.res.ids;

/**
 * Final and without a declared constructor, so it cannot be subclassed but still has the default
 * public constructor; instances carry no state because every member is static.
 */
public final class LayoutIds {
  /**
   * An edit to an initialized value reaches other classes only when they are recompiled, since the
   * old number is already copied into their bytecode. Values strictly increase down the table, so
   * no two fields share one and each id maps back to a single name.
   */
  public static final int abc_action_bar_title_item=2131492902;
  public static final int abc_action_bar_up_container=2131492903;
  public static final int abc_action_menu_item_layout=2131492904;
  public static final int abc_action_menu_layout=2131492905;
  public static final int abc_action_mode_bar=2131492906;
  public static final int abc_action_mode_close_item_material=2131492907;
  public static final int abc_activity_chooser_view=2131492908;
  public static final int abc_activity_chooser_view_list_item=2131492909;
  public static final int abc_alert_dialog_button_bar_material=2131492910;
  public static final int abc_alert_dialog_material=2131492911;
  public static final int abc_alert_dialog_title_material=2131492912;
  public static final int abc_cascading_menu_item_layout=2131492913;
  public static final int abc_dialog_title_material=2131492914;
  public static final int abc_expanded_menu_layout=2131492915;
  public static final int abc_list_menu_item_checkbox=2131492916;
  public static final int abc_list_menu_item_icon=2131492917;
  public static final int abc_list_menu_item_layout=2131492918;
  public static final int abc_list_menu_item_radio=2131492919;
  public static final int abc_popup_menu_header_item_layout=2131492920;
  public static final int abc_popup_menu_item_layout=2131492921;
  public static final int abc_screen_content_include=2131492922;
  public static final int abc_screen_simple=2131492923;
  public static final int abc_screen_simple_overlay_action_mode=2131492924;
  public static final int abc_screen_toolbar=2131492925;
  public static final int abc_search_dropdown_item_icons_2line=2131492926;
  public static final int abc_search_view=2131492927;
  public static final int abc_select_dialog_material=2131492928;
  public static final int abc_tooltip=2131492929;
  /**
   * act_ names sort before activity_ names because '_' precedes 'i', so act_webview at 2131492933
   * sits just below activity_account_clear at 2131492934.
   */
  public static final int act_h5_dozen=2131492930;
  public static final int act_h5_no_title_dozen=2131492931;
  public static final int act_h5_pay_dozen=2131492932;
  public static final int act_webview=2131492933;
  public static final int activity_account_clear=2131492934;
  /**
   * Blank final, so it cannot be a switch case label or annotation element value, which need
   * constant expressions; its 2131492935 from the static block still fits between
   * activity_account_clear (2131492934) and activity_complaint (2131492937).
   */
  public static final int activity_baidu_street_view;
  public static final int activity_complaint=2131492937;
  public static final int activity_feedback=2131492938;
  public static final int activity_login_dozen=2131492939;
  public static final int activity_login_now_dozen=2131492940;
  public static final int activity_login_one_key=2131492941;
  /**
   * Assigned 2131492942 in the static block, one below activity_main_dozen at 2131492943; a class
   * reading activity_main picks up a changed value without recompiling, unlike its inlined
   * neighbours.
   */
  public static final int activity_main;
  public static final int activity_main_dozen=2131492943;
  public static final int activity_online_service=2131492944;
  public static final int activity_register_dozen=2131492945;
  public static final int activity_reset_password_dozen=2131492946;
  public static final int activity_url_show=2131492950;
  public static final int activity_version_info_dozen=2131492951;
  public static final int activity_web=2131492952;
  public static final int adapter_view_vip_two_song=2131492956;
  public static final int agentweb_error_page=2131492958;
  public static final int authsdk_dialog_layout=2131492959;
  public static final int authsdk_loading_dialog_layout=2131492960;
  public static final int baidu_map_location=2131492961;
  public static final int baidu_marker_empty=2131492962;
  public static final int brvah_quick_view_load_more=2131492963;
  public static final int custom_dialog=2131492964;
  public static final int design_bottom_navigation_item=2131492965;
  public static final int design_bottom_sheet_dialog=2131492966;
  public static final int design_layout_snackbar=2131492967;
  public static final int design_layout_snackbar_include=2131492968;
  public static final int design_layout_tab_icon=2131492969;
  public static final int design_layout_tab_text=2131492970;
  public static final int design_menu_item_action_area=2131492971;
  public static final int design_navigation_item=2131492972;
  public static final int design_navigation_item_header=2131492973;
  public static final int design_navigation_item_separator=2131492974;
  public static final int design_navigation_item_subheader=2131492975;
  public static final int design_navigation_menu=2131492976;
  public static final int design_navigation_menu_item=2131492977;
  public static final int design_text_input_end_icon=2131492978;
  public static final int design_text_input_start_icon=2131492979;
  public static final int design_view_pager_bottom_sheet_dialog=2131492980;
  public static final int dialog_account_clear_dozen=2131492981;
  public static final int dialog_app_agreenment=2131492982;
  public static final int dialog_currency_one_key=2131492983;
  public static final int dialog_currency_tip=2131492984;
  public static final int dialog_exit_login_dozen=2131492985;
  public static final int dialog_get_premission=2131492986;
  public static final int dialog_loading=2131492987;
  public static final int dialog_login_now_dozen=2131492988;
  public static final int dialog_net_check=2131492989;
  public static final int dialog_offline=2131492990;
  public static final int dialog_order_confirm_dozen=2131492991;
  public static final int dialog_pay_tip_dozen=2131492992;
  public static final int dialog_rule_tip=2131492994;
  public static final int dialog_successful_tip_dozen=2131492995;
  /**
   * A name that is a prefix of another sorts first, so dialog_version_update takes 2131492996 and
   * dialog_version_update_tip 2131492997.
   */
  public static final int dialog_version_update=2131492996;
  public static final int dialog_version_update_tip=2131492997;
  public static final int dialog_vip_back_dozen=2131492998;
  public static final int dialog_vip_one=2131492999;
  public static final int dialog_vip_tip_dozen=2131493000;
  public static final int dialog_vip_two=2131493001;
  public static final int dialog_wifi=2131493002;
  /**
   * dozen_ sorts after every dialog_ name since 'o' follows 'i', giving 2131493004 after
   * dialog_wifi at 2131493002.
   */
  public static final int dozen_layout_banner_item=2131493004;
  public static final int exo_list_divider=2131493005;
  public static final int exo_playback_control_view=2131493006;
  public static final int exo_player_control_view=2131493007;
  public static final int exo_player_view=2131493008;
  public static final int exo_simple_player_view=2131493009;
  public static final int exo_track_selection_dialog=2131493010;
  public static final int fragment_agentweb=2131493011;
  public static final int fragment_auto_bg=2131493012;
  public static final int fragment_baidu_map=2131493013;
  /**
   * Third blank final; its static-block value 2131493015 lies between fragment_baidu_map
   * (2131493013) and fragment_menu (2131493017), so the ascending order holds across inline and
   * static-block fields alike.
   */
  public static final int fragment_earth_2d;
  public static final int fragment_menu=2131493017;
  public static final int fragment_popup=2131493018;
  public static final int fragment_twk_web=2131493019;
  public static final int item_data_set=2131493020;
  public static final int item_no_more_data_footer=2131493021;
  public static final int item_refresh_footer=2131493022;
  public static final int jz_dialog_brightness=2131493023;
  public static final int jz_dialog_progress=2131493024;
  public static final int jz_dialog_volume=2131493025;
  public static final int jz_layout_clarity=2131493026;
  public static final int jz_layout_clarity_item=2131493027;
  public static final int jz_layout_std=2131493028;
  public static final int layout_jzstd_notitle=2131493030;
  public static final int layout_std_with_volume_dozen=2131493031;
  public static final int mtrl_alert_dialog=2131493035;
  public static final int mtrl_alert_dialog_actions=2131493036;
  public static final int mtrl_alert_dialog_title=2131493037;
  public static final int mtrl_alert_select_dialog_item=2131493038;
  public static final int mtrl_alert_select_dialog_multichoice=2131493039;
  public static final int mtrl_alert_select_dialog_singlechoice=2131493040;
  public static final int mtrl_calendar_day=2131493041;
  public static final int mtrl_calendar_day_of_week=2131493042;
  public static final int mtrl_calendar_days_of_week=2131493043;
  public static final int mtrl_calendar_horizontal=2131493044;
  public static final int mtrl_calendar_month=2131493045;
  public static final int mtrl_calendar_month_labeled=2131493046;
  public static final int mtrl_calendar_month_navigation=2131493047;
  /**
   * mtrl_calendar_months follows mtrl_calendar_month_navigation because '_' sorts before 's', so
   * 2131493048 comes after 2131493047.
   */
  public static final int mtrl_calendar_months=2131493048;
  public static final int mtrl_calendar_vertical=2131493049;
  public static final int mtrl_calendar_year=2131493050;
  public static final int mtrl_layout_snackbar=2131493051;
  public static final int mtrl_layout_snackbar_include=2131493052;
  public static final int mtrl_picker_actions=2131493053;
  public static final int mtrl_picker_dialog=2131493054;
  public static final int mtrl_picker_fullscreen=2131493055;
  public static final int mtrl_picker_header_dialog=2131493056;
  public static final int mtrl_picker_header_fullscreen=2131493057;
  public static final int mtrl_picker_header_selection_text=2131493058;
  public static final int mtrl_picker_header_title_text=2131493059;
  public static final int mtrl_picker_header_toggle=2131493060;
  public static final int mtrl_picker_text_input_date=2131493061;
  public static final int mtrl_picker_text_input_date_range=2131493062;
  public static final int notification_action=2131493063;
  public static final int notification_action_tombstone=2131493064;
  public static final int notification_media_action=2131493065;
  public static final int notification_media_cancel_action=2131493066;
  public static final int notification_template_big_media=2131493067;
  public static final int notification_template_big_media_custom=2131493068;
  public static final int notification_template_big_media_narrow=2131493069;
  public static final int notification_template_big_media_narrow_custom=2131493070;
  public static final int notification_template_custom_big=2131493071;
  public static final int notification_template_icon_group=2131493072;
  public static final int notification_template_lines_media=2131493073;
  public static final int notification_template_media=2131493074;
  public static final int notification_template_media_custom=2131493075;
  public static final int notification_template_part_chronometer=2131493076;
  public static final int notification_template_part_time=2131493077;
  public static final int pager_navigator_layout=2131493078;
  public static final int pager_navigator_layout_no_scroll=2131493079;
  public static final int pano_sdk_helper_view=2131493080;
  public static final int select_dialog_item_material=2131493081;
  public static final int select_dialog_multichoice_material=2131493082;
  public static final int select_dialog_singlechoice_material=2131493083;
  public static final int spinner_list_item=2131493084;
  public static final int support_simple_spinner_dropdown_item=2131493085;
  public static final int suspend_logo=2131493086;
  public static final int suspend_widget=2131493087;
  public static final int test_action_chip=2131493088;
  public static final int test_chip_zero_corner_radius=2131493089;
  public static final int test_design_checkbox=2131493090;
  public static final int test_design_radiobutton=2131493091;
  public static final int test_reflow_chipgroup=2131493092;
  public static final int test_toolbar=2131493093;
  public static final int test_toolbar_custom_background=2131493094;
  public static final int test_toolbar_elevation=2131493095;
  public static final int test_toolbar_surface=2131493096;
  public static final int text_view_with_line_height_from_appearance=2131493097;
  public static final int text_view_with_line_height_from_layout=2131493098;
  public static final int text_view_with_line_height_from_style=2131493099;
  public static final int text_view_with_theme_line_height=2131493100;
  /**
   * text_view_without_line_height ends this group since 'o' sorts after '_', placing its
   * 2131493101 after text_view_with_theme_line_height at 2131493100.
   */
  public static final int text_view_without_line_height=2131493101;
  /**
   * toorbar_main at 2131493102 is followed by umeng_login_one_key at 2131493109; values need not
   * be consecutive, and no arithmetic in this class relies on their spacing.
   */
  public static final int toorbar_main=2131493102;
  public static final int umeng_login_one_key=2131493109;
  public static final int view_auto_pull=2131493110;
  public static final int view_auto_pull_text=2131493111;
  public static final int view_bezier=2131493112;
  public static final int view_dialog_loading=2131493113;
  public static final int view_empty_item=2131493114;
  public static final int view_footer_item=2131493115;
  public static final int view_head_item=2131493116;
  public static final int view_item=2131493117;
  public static final int view_item_icon=2131493118;
  public static final int view_load_more=2131493119;
  public static final int view_login_agree_dozen=2131493120;
  public static final int view_my_load_more=2131493121;
  public static final int view_sinaheader=2131493123;
  public static final int view_six_input=2131493124;
  public static final int view_title=2131493125;
  public static final int view_toast_layout=2131493126;
  public static final int wheel_dialog_base=2131493129;
  public static final int wheel_dialog_title_bar=2131493130;
  public static final int widget_pns_action_bar=2131493131;
  public static final int widget_pns_optional_viewgroup=2131493132;
  /**
   * Largest id in the table, 2131493133; any int above it is not a layout id from this class.
   */
  public static final int widget_pns_protocol=2131493133;

  // Assigned at class init, so these are not compile-time constants
  static {
    // Each of the three blank finals must be assigned exactly once here, so deleting one of these
    // lines stops compilation and a second assignment to the same field is rejected too.
    activity_baidu_street_view=2131492935;
    // This block runs once, on class initialization, which a read of any of these three fields
    // triggers; reads of the inlined constants alone do not run it.
    activity_main=2131492942;
    fragment_earth_2d=2131493015;
  }
}
