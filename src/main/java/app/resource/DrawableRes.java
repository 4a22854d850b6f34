/*
 * Maps each image resource name to a fixed int id, so other code can refer to an image through a
 * named field instead of a bare number. Most fields are constant expressions that the compiler
 * copies into every caller. Six fields have no initializer and get their values from the static
 * block when the class is first initialized. All ids here start with 0x7f0f, so only the low 16
 * bits tell the entries apart.
 */
package app.resource;

/**
 * 图片资源
 *
 */
public final class DrawableRes {

    /**
     * Because this has a constant initializer, javac inlines 0x7f0f0082 into each class that reads
     * it, so a changed value reaches those callers only after they are recompiled.
     */
    public static final int pop_img = 0x7f0f0082;

    /**  刷新动画 **/
    public static final int refresh_head_arrow = 0x7f0f0084;
    /**
     * Declared among the refresh entries, but its id 0x7f0f0098 lies well after the frame range
     * that follows.
     */
    public static final int stop_car_search = 0x7f0f0098;
    /**
     * The twelve frame ids rise by exactly one, from 0x7f0f0085 for frame 01 to 0x7f0f0090 for
     * frame 12, so name order and value order agree.
     */
    public static final int refresh_loading01 = 0x7f0f0085;
    public static final int refresh_loading02 = 0x7f0f0086;
    public static final int refresh_loading03 = 0x7f0f0087;
    public static final int refresh_loading04 = 0x7f0f0088;
    public static final int refresh_loading05 = 0x7f0f0089;
    public static final int refresh_loading06 = 0x7f0f008a;
    public static final int refresh_loading07 = 0x7f0f008b;
    public static final int refresh_loading08 = 0x7f0f008c;
    public static final int refresh_loading09 = 0x7f0f008d;
    public static final int refresh_loading10 = 0x7f0f008e;
    public static final int refresh_loading11 = 0x7f0f008f;
    public static final int refresh_loading12 = 0x7f0f0090;

    public static final int cha = 0x7f0f0041;
    public static final int meiwangluo_allcopy = 0x7f0f007d;
    public static final int icon_apply_salary = 0x7f0f0057;
    /** app_icon_head_login **/
    public static final int app_icon_head_login = 0x7f0f000f;
    /** app_icon_head_no_login **/
    public static final int app_icon_head_no_login = 0x7f0f0010;
    /** app_icon_share  分享的图标**/
    public static final int app_icon_share = 0x7f0f0011;
    /** app_icon_splash  splash 界面的图标**/
    public static final int app_icon_splash = 0x7f0f0012;
    public static final int app_icon_v3 = 0x7f0f0013;
    public static final int girl_guide = 0x7f0f0054;
    public static final int icon_left_return_gray = 0x7f0f005c;
    public static final int icon_left_return_round = 0x7f0f005d;

    public static final int icon_next_gray = 0x7f0f005e;
    public static final int icon_white_add = 0x7f0f0062;
    public static final int icon_ok = 0x7f0f005f;
    public static final int icon_success_dozen = 0x7f0f0061;

    /**
     * This is a blank final, so the compiler insists the static block assign it exactly once. As a
     * result it is not a constant expression: it cannot serve as a switch case label, and callers
     * read it at run time.
     */
    public static final int local_video_two;

    public static final int local_video_vip_picture;

    /**
     * The "no" variant receives 0x7f0f0077 and the "is" variant 0x7f0f0076 in the static block.
     * Swapping those two assignments would swap which image each state shows.
     */
    public static final int login_no_agree_dozen;

    public static final int login_is_agree_dozen;

    public static final int icon_delete_blue = 0x7f0f005a;

    /** music_icon_white**/
    public static final int music_icon_white;

    /**
     * Blank final like the plain white music icon above, assigned 0x7f0f0080 in the static block,
     * one more than that icon's 0x7f0f007f.
     */
    public static final int music_icon_white_stop;

    /** 星星**/
    public static final int star_gray = 0x7f0f0095;
    public static final int star_green = 0x7f0f0096;
    public static final int star_green_half = 0x7f0f0097;

    public static final int icon_close = 0x7f0f0058;

    public static final int icon_close_three = 0x7f0f0059;

    /**  导航条的回退按钮**/
    public static final int back = 0x7f0f001d;

    /**  导航条的回退按钮**/
    public static final int back_dozen = 0x7f0f001e;

    public static final int fail_default = 0x7f0f0052;

    public static final int wenben = 0x7f0f009f;

    public static final int tj_bt = 0x7f0f009a;

    public static final int tj_bt_selected = 0x7f0f009b;

    public static final int leng_wenben = 0x7f0f0071;

    public static final int shou = 0x7f0f0091;

    public static final int login_button = 0x7f0f0075;
    public static final int login_one_key_normal = 0x7f0f0078;
    public static final int login_one_key_press = 0x7f0f0079;
    public static final int login_one_key_state = 0x7f0f007a;

    public static final int version_update_img = 0x7f0f009c;

    public static final int dengku_bg = 0x7f0f0050;

    public static final int bt_yellow = 0x7f0f0031;
    public static final int me_banner_selected = 0x7f0f007b;
    public static final int me_banner_un_selected = 0x7f0f007c;

    public static final int buanbi_icon = 0x7f0f0033;

    public static final int wenben_white = 0x7f0f00a0;
    public static final int net_bad = 0x7f0f0081;
    public static final int loading_dozen = 0x7f0f0072;
    public static final int more = 0x7f0f007e;
    public static final int xf_bg = 0x7f0f00a1;

    // Assigned at class initialization, so these ids are not compile-time constants.
    static {
        // Runs once, when the class is first initialized. None of these statements reads another
        // field, so their order does not matter.
        local_video_two = 0x7f0f0073;
        local_video_vip_picture = 0x7f0f0074;
        login_is_agree_dozen = 0x7f0f0076;
        login_no_agree_dozen = 0x7f0f0077;
        music_icon_white = 0x7f0f007f;
        music_icon_white_stop = 0x7f0f0080;
    }
}
