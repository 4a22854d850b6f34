/*
 * Maps drawable names to int identifiers, one public static final int each, with no methods or
 * instance state. Most fields are constant expressions that javac copies into every class reading
 * them, while the ten img_ fields and weizhi are blank finals set by the static block, so readers
 * fetch those at run time and the first such read runs that block.
 */
package app.res.ids;

/**
 * Final with no declared constructor, so it cannot be subclassed yet keeps the default public
 * constructor; an instance would hold nothing, as every field is static.
 */
public final class DrawableIds {
  /**
   * Ids rise with the names in string order and none repeats; declaration order matches that
   * except here, where app_icon_share is listed first but its 2131623953 comes third, after
   * app_icon_head_login (2131623951) and app_icon_head_no_login (2131623952).
   */
  public static final int app_icon_share=2131623953;
  public static final int app_icon_head_login=2131623951;
  public static final int app_icon_head_no_login=2131623952;
  public static final int app_icon_splash=2131623954;
  public static final int app_icon_v3=2131623955;
  public static final int back=2131623965;
  public static final int back_dozen=2131623966;
  public static final int baidu_map_show_empty=2131623967;
  public static final int bt_yellow=2131623985;
  public static final int buanbi_icon=2131623987;
  public static final int cha=2131624001;
  public static final int dengku_bg=2131624016;
  public static final int fail_default=2131624018;
  public static final int girl_guide=2131624020;
  public static final int ic_launcher=2131624021;
  public static final int ic_launcher_round=2131624022;
  public static final int icon_apply_salary=2131624023;
  public static final int icon_close=2131624024;
  public static final int icon_close_three=2131624025;
  public static final int icon_delete_blue=2131624026;
  public static final int icon_left_return_gray=2131624028;
  public static final int icon_left_return_round=2131624029;
  public static final int icon_next_gray=2131624030;
  public static final int icon_ok=2131624031;
  public static final int icon_shiyong=2131624032;
  public static final int icon_success_dozen=2131624033;
  public static final int icon_white_add=2131624034;
  /**
   * Blank final: it cannot serve as a switch case label or annotation value, both of which take
   * only constant expressions, and it must be assigned exactly once in the static block or
   * compilation fails.
   */
  public static final int img_1;
  /**
   * img_10 follows img_1 because names sort as strings, so its 2131624036 lies between img_1 at
   * 2131624035 and img_2 at 2131624037; the number in the name does not give the id order.
   */
  public static final int img_10;
  public static final int img_2;
  public static final int img_3;
  public static final int img_4;
  public static final int img_5;
  public static final int img_6;
  public static final int img_7;
  public static final int img_8;
  public static final int img_9;
  public static final int jiejin=2131624045;
  public static final int jiejin_icon=2131624046;
  public static final int jiejin_icon_1=2131624047;
  public static final int kefu_icon=2131624048;
  public static final int leng_wenben=2131624049;
  public static final int loading_dozen=2131624050;
  public static final int local_video_two=2131624051;
  public static final int local_video_vip_picture=2131624052;
  public static final int login_button=2131624053;
  public static final int login_is_agree_dozen=2131624054;
  public static final int login_no_agree_dozen=2131624055;
  public static final int login_one_key_normal=2131624056;
  public static final int login_one_key_press=2131624057;
  public static final int login_one_key_state=2131624058;
  public static final int me_banner_selected=2131624059;
  public static final int me_banner_un_selected=2131624060;
  public static final int meiwangluo_allcopy=2131624061;
  public static final int more=2131624062;
  public static final int music_icon_white=2131624063;
  public static final int music_icon_white_stop=2131624064;
  public static final int net_bad=2131624065;
  public static final int pop_img=2131624066;
  public static final int refresh_head_arrow=2131624068;
  public static final int refresh_loading01=2131624069;
  public static final int refresh_loading02=2131624070;
  public static final int refresh_loading03=2131624071;
  public static final int refresh_loading04=2131624072;
  public static final int refresh_loading05=2131624073;
  public static final int refresh_loading06=2131624074;
  public static final int refresh_loading07=2131624075;
  public static final int refresh_loading08=2131624076;
  public static final int refresh_loading09=2131624077;
  public static final int refresh_loading10=2131624078;
  public static final int refresh_loading11=2131624079;
  public static final int refresh_loading12=2131624080;
  public static final int shou=2131624081;
  public static final int star_gray=2131624085;
  public static final int star_green=2131624086;
  public static final int star_green_half=2131624087;
  public static final int stop_car_search=2131624088;
  public static final int tj_bt=2131624090;
  public static final int tj_bt_selected=2131624091;
  public static final int version_update_img=2131624092;
  /**
   * The only blank final outside the img_ series; its 2131624093 from the static block falls
   * between version_update_img (2131624092) and weizhi_iocn (2131624094), keeping the ascending
   * order.
   */
  public static final int weizhi;
  public static final int weizhi_iocn=2131624094;
  public static final int wenben=2131624095;
  public static final int wenben_white=2131624096;
  public static final int xf_bg=2131624097;

  // Assigned at class init, so these are not compile-time constants
  static {
    // Because javac inlines the constant fields above, editing one of their values needs the
    // classes that read it recompiled, while a value changed in this block reaches them without
    // that.
    img_1=2131624035;
    img_10=2131624036;
    img_2=2131624037;
    img_3=2131624038;
    img_4=2131624039;
    img_5=2131624040;
    img_6=2131624041;
    img_7=2131624042;
    img_8=2131624043;
    img_9=2131624044;
    weizhi=2131624093;
  }
}
