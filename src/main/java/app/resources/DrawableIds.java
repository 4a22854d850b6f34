/*
 * Maps names to int ids as public static final constants, listed in strictly ascending order from
 * 2131623951 to 2131624092, so no two names share a value. Each field is a compile-time constant,
 * so callers copy the number into their own class files and can use it as a switch case label. A
 * change made here reaches a caller only after that caller is recompiled.
 */
package app.resources;

public final class DrawableIds {

    public static final int app_icon_head_login = 2131623951;
    public static final int app_icon_head_no_login = 2131623952;
    public static final int app_icon_share = 2131623953;
    public static final int app_icon_splash = 2131623954;
    public static final int app_icon_v3 = 2131623955;
    /**
     * Values jump from 2131623955 to 2131623965 here, so neighbouring names are not always one
     * apart and one id cannot be derived from the previous one.
     */
    public static final int back = 2131623965;
    public static final int cha = 2131624001;
    public static final int dengku_bg = 2131624016;
    public static final int fail_default = 2131624018;
    public static final int girl_guide = 2131624020;
    public static final int icon_apply_salary = 2131624023;
    public static final int icon_close = 2131624024;
    public static final int icon_delete_blue = 2131624026;
    public static final int icon_left_return_gray = 2131624028;
    public static final int icon_left_return_round = 2131624029;
    public static final int icon_next_gray = 2131624030;
    public static final int icon_white_add = 2131624034;
    public static final int loading_dozen = 2131624050;
    public static final int me_banner_selected = 2131624059;
    public static final int me_banner_un_selected = 2131624060;
    public static final int meiwangluo_allcopy = 2131624061;
    public static final int more = 2131624062;
    public static final int net_bad = 2131624065;
    public static final int refresh_head_arrow = 2131624068;
    /**
     * The twelve refresh_loading entries run from 2131624069 to 2131624080 with no gaps, so frame
     * n equals refresh_loading01 + (n - 1): frame 5 is 2131624069 + 4 = 2131624073, the value of
     * refresh_loading05.
     */
    public static final int refresh_loading01 = 2131624069;
    public static final int refresh_loading02 = 2131624070;
    public static final int refresh_loading03 = 2131624071;
    public static final int refresh_loading04 = 2131624072;
    public static final int refresh_loading05 = 2131624073;
    public static final int refresh_loading06 = 2131624074;
    public static final int refresh_loading07 = 2131624075;
    public static final int refresh_loading08 = 2131624076;
    public static final int refresh_loading09 = 2131624077;
    public static final int refresh_loading10 = 2131624078;
    public static final int refresh_loading11 = 2131624079;
    public static final int refresh_loading12 = 2131624080;
    public static final int shou = 2131624081;
    /**
     * star_gray, star_green and star_green_half hold the consecutive values 2131624085 to
     * 2131624087.
     */
    public static final int star_gray = 2131624085;
    public static final int star_green = 2131624086;
    public static final int star_green_half = 2131624087;
    public static final int stop_car_search = 2131624088;
    public static final int tj_bt = 2131624090;
    public static final int tj_bt_selected = 2131624091;
    public static final int version_update_img = 2131624092;
}
