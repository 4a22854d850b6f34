/*
 * Maps names to int ids as public static final compile-time constants, in strictly ascending order
 * from 2131820544 to 2131820814, so each value belongs to exactly one name. The values lie above
 * every value in LayoutIds, MenuIds and DrawableIds, so an int from this table cannot equal one
 * from those. Names with a shared prefix such as abc_, agentweb_, download_, exo_ or srl_ form
 * runs of consecutive values, with jumps between some runs. Callers compile the number into their
 * own code and may use it in switch cases, so changing a value requires rebuilding every class
 * that reads it.
 */
package app.resources;

public final class StringIds {

    /**
     * The abc_ run has 27 entries, 2131820544 through 2131820570, with no gaps.
     * abc_toolbar_collapse_description = 2131820544 + 26.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * The agentweb_ run continues straight on from abc_ with 27 consecutive values, 2131820571
     * through 2131820597.
     */
    public static final int agentweb_camera = 2131820571;
    public static final int agentweb_cancel = 2131820572;
    public static final int agentweb_click_open = 2131820573;
    public static final int agentweb_coming_soon_download = 2131820574;
    public static final int agentweb_continue = 2131820575;
    public static final int agentweb_current_downloaded_length = 2131820576;
    public static final int agentweb_current_downloading_progress = 2131820577;
    public static final int agentweb_default_page_error = 2131820578;
    public static final int agentweb_download = 2131820579;
    public static final int agentweb_download_fail = 2131820580;
    public static final int agentweb_download_task_has_been_exist = 2131820581;
    public static final int agentweb_file_chooser = 2131820582;
    public static final int agentweb_file_download = 2131820583;
    public static final int agentweb_honeycomblow = 2131820584;
    public static final int agentweb_leave = 2131820585;
    public static final int agentweb_leave_app_and_go_other_page = 2131820586;
    public static final int agentweb_loading = 2131820587;
    public static final int agentweb_max_file_length_limit = 2131820588;
    public static final int agentweb_message_show_continue = 2131820589;
    public static final int agentweb_message_show_ssl_error = 2131820590;
    public static final int agentweb_message_show_ssl_expired = 2131820591;
    public static final int agentweb_message_show_ssl_hostname_mismatch = 2131820592;
    public static final int agentweb_message_show_ssl_not_yet_valid = 2131820593;
    public static final int agentweb_message_show_ssl_untrusted = 2131820594;
    public static final int agentweb_tips = 2131820595;
    public static final int agentweb_title_ssl_error = 2131820596;
    public static final int agentweb_trickter = 2131820597;
    /**
     * From agreement at 2131820598 the values stay consecutive through
     * character_counter_content_description at 2131820612. That makes everything from 2131820544
     * to 2131820612 a single unbroken stretch of 69 ids.
     */
    public static final int agreement = 2131820598;
    public static final int agreement_end = 2131820599;
    public static final int app_name = 2131820600;
    public static final int appbar_scrolling_view_behavior = 2131820601;
    public static final int authsdk_app_name = 2131820602;
    public static final int bottom_sheet_behavior = 2131820603;
    /**
     * The four brvah_ entries hold 2131820604 to 2131820607. The four change_ entries after them
     * hold 2131820608 to 2131820611.
     */
    public static final int brvah_load_complete = 2131820604;
    public static final int brvah_load_end = 2131820605;
    public static final int brvah_load_failed = 2131820606;
    public static final int brvah_loading = 2131820607;
    public static final int change_new_phone = 2131820608;
    public static final int change_new_pwd = 2131820609;
    public static final int change_old_phone = 2131820610;
    public static final int change_old_pwd = 2131820611;
    public static final int character_counter_content_description = 2131820612;

    /**
     * Here the values skip one number each time: from 2131820612 to 2131820614, and then to
     * 2131820617 for click_to_restart.
     */
    public static final int character_counter_pattern = 2131820614;


    public static final int click_to_restart = 2131820617;
    /**
     * code_check_isnull and code_id_check_isnull are distinct entries at 2131820618 and
     * 2131820619, even though their names differ only by the id_ part.
     */
    public static final int code_check_isnull = 2131820618;
    public static final int code_id_check_isnull = 2131820619;
    /**
     * Several download_ names reuse suffixes from the agentweb_ run but have their own values.
     * download_click_open is 2131820620, while agentweb_click_open is 2131820573. Code must pick
     * the constant by its full name, not by its suffix.
     */
    public static final int download_click_open = 2131820620;
    public static final int download_coming_soon_download = 2131820621;
    public static final int download_current_downloaded_length = 2131820622;
    public static final int download_current_downloading_progress = 2131820623;
    public static final int download_download_fail = 2131820624;
    public static final int download_file_download = 2131820625;
    public static final int download_paused = 2131820626;
    public static final int download_tips = 2131820627;
    public static final int download_trickter = 2131820628;

    /**
     * The exo_ run is the longest contiguous block here, 40 entries from 2131820630 to 2131820669.
     * exo_track_unknown = 2131820630 + 39.
     */
    public static final int exo_controls_fastforward_description = 2131820630;
    public static final int exo_controls_fullscreen_description = 2131820631;
    public static final int exo_controls_hide = 2131820632;
    public static final int exo_controls_next_description = 2131820633;
    public static final int exo_controls_pause_description = 2131820634;
    public static final int exo_controls_play_description = 2131820635;
    public static final int exo_controls_previous_description = 2131820636;
    public static final int exo_controls_repeat_all_description = 2131820637;
    public static final int exo_controls_repeat_off_description = 2131820638;
    public static final int exo_controls_repeat_one_description = 2131820639;
    public static final int exo_controls_rewind_description = 2131820640;
    public static final int exo_controls_show = 2131820641;
    public static final int exo_controls_shuffle_off_description = 2131820642;
    public static final int exo_controls_shuffle_on_description = 2131820643;
    public static final int exo_controls_stop_description = 2131820644;
    public static final int exo_controls_vr_description = 2131820645;
    public static final int exo_download_completed = 2131820646;
    public static final int exo_download_description = 2131820647;
    public static final int exo_download_downloading = 2131820648;
    public static final int exo_download_failed = 2131820649;
    public static final int exo_download_notification_channel_name = 2131820650;
    public static final int exo_download_removing = 2131820651;
    public static final int exo_item_list = 2131820652;
    public static final int exo_track_bitrate = 2131820653;
    public static final int exo_track_mono = 2131820654;
    public static final int exo_track_resolution = 2131820655;
    public static final int exo_track_role_alternate = 2131820656;
    public static final int exo_track_role_closed_captions = 2131820657;
    public static final int exo_track_role_commentary = 2131820658;
    public static final int exo_track_role_supplementary = 2131820659;
    public static final int exo_track_selection_auto = 2131820660;
    public static final int exo_track_selection_none = 2131820661;
    public static final int exo_track_selection_title_audio = 2131820662;
    public static final int exo_track_selection_title_text = 2131820663;
    public static final int exo_track_selection_title_video = 2131820664;
    public static final int exo_track_stereo = 2131820665;
    public static final int exo_track_surround = 2131820666;
    public static final int exo_track_surround_5_point_1 = 2131820667;
    public static final int exo_track_surround_7_point_1 = 2131820668;
    public static final int exo_track_unknown = 2131820669;

    public static final int fab_transformation_scrim_behavior = 2131820671;
    public static final int fab_transformation_sheet_behavior = 2131820672;
    /**
     * found_new_version at 2131820673 and no_new_version at 2131820726 are far apart even though
     * their names pair up. Neither can be reached from the other by a small offset.
     */
    public static final int found_new_version = 2131820673;
    public static final int get_code_text = 2131820674;
    public static final int head_agreement = 2131820675;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820676;


    /**
     * The idcard_ pair holds 2131820678 and 2131820679, right after a one-number skip from
     * 2131820676.
     */
    public static final int idcard_error = 2131820678;
    public static final int idcard_isnull = 2131820679;

    /**
     * The lib_ entries run from 2131820681 to 2131820686. lib_update at 2131820685 and lib_updates
     * at 2131820686 differ by one letter and are separate ids, so a typo between them still
     * compiles and picks the other entry.
     */
    public static final int lib_cancel = 2131820681;
    public static final int lib_confirm = 2131820682;
    public static final int lib_downloading = 2131820683;
    public static final int lib_start_download = 2131820684;
    public static final int lib_update = 2131820685;
    public static final int lib_updates = 2131820686;

    /**
     * Values jump from 2131820686 to 2131820690, then from 2131820690 to 2131820724 at
     * new_pwd_check_short, a gap of 34 and the widest inside this table apart from the one before
     * video_loading_failed.
     */
    public static final int mtrl_chip_close_icon_content_description = 2131820690;

    public static final int new_pwd_check_short = 2131820724;
    public static final int nickname_check_isnull = 2131820725;
    public static final int no_new_version = 2131820726;
    public static final int no_url = 2131820727;
    public static final int password_toggle_content_description = 2131820728;
    public static final int path_password_eye = 2131820729;
    public static final int path_password_eye_mask_strike_through = 2131820730;
    public static final int path_password_eye_mask_visible = 2131820731;
    public static final int path_password_strike_through = 2131820732;
    /**
     * The three phone_check_ entries are consecutive at 2131820733 to 2131820735. The two
     * pwd_check_ entries follow at 2131820736 and 2131820737.
     */
    public static final int phone_check_error = 2131820733;
    public static final int phone_check_isnull = 2131820734;
    public static final int phone_check_length = 2131820735;
    public static final int pwd_check_isnull = 2131820736;
    public static final int pwd_check_short = 2131820737;

    /**
     * From repeat_text at 2131820738 the values stay consecutive through shibboleth_check_isnull
     * at 2131820742. They then continue without a gap into the srl_ run.
     */
    public static final int repeat_text = 2131820738;
    public static final int replay = 2131820739;
    public static final int retrieve_new_pwd = 2131820740;
    public static final int search_menu_title = 2131820741;
    public static final int shibboleth_check_isnull = 2131820742;

    /**
     * The 17 srl_ entries are consecutive from 2131820743 to 2131820759: footer names from
     * 2131820744 to 2131820751, and header names from 2131820752 to 2131820759.
     */
    public static final int srl_component_falsify = 2131820743;
    public static final int srl_content_empty = 2131820744;
    public static final int srl_footer_failed = 2131820745;
    public static final int srl_footer_finish = 2131820746;
    public static final int srl_footer_loading = 2131820747;
    public static final int srl_footer_nothing = 2131820748;
    public static final int srl_footer_pulling = 2131820749;
    public static final int srl_footer_refreshing = 2131820750;
    public static final int srl_footer_release = 2131820751;
    public static final int srl_header_failed = 2131820752;
    public static final int srl_header_finish = 2131820753;
    public static final int srl_header_loading = 2131820754;
    public static final int srl_header_pulling = 2131820755;
    public static final int srl_header_refreshing = 2131820756;
    public static final int srl_header_release = 2131820757;
    public static final int srl_header_secondary = 2131820758;
    public static final int srl_header_update = 2131820759;
    public static final int status_bar_notification_info_overflow = 2131820760;
    /**
     * The tips_not_wifi trio holds 2131820761 to 2131820763, directly after
     * status_bar_notification_info_overflow at 2131820760.
     */
    public static final int tips_not_wifi = 2131820761;
    public static final int tips_not_wifi_cancel = 2131820762;
    public static final int tips_not_wifi_confirm = 2131820763;

    /**
     * Values jump by 50, from 2131820763 to 2131820813, before the last two entries.
     */
    public static final int video_loading_failed = 2131820813;
    /**
     * 2131820814 is the highest value in all four tables. It is still below the int limit of
     * 2147483647, so every id here is a positive int.
     */
    public static final int view_pager_bottom_sheet_behavior = 2131820814;
}
