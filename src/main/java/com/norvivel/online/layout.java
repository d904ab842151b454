/*
 * Names a fixed set of int values with 0x7f0c in the top 16 bits, read statically as
 * layout.ksad_skip_view and the like. Names are declared in character-code order and each value
 * exceeds the one before, from 0x7f0c0081 to 0x7f0c0210, so no two are equal. Five names here also
 * exist in id and one in string, each with another value, so the class prefix on a reference
 * decides which number it gets.
 */
package com.norvivel.online;

public final class layout {
  /**
   * The ksad_activity_ fields and those after them climb by one from 0x7f0c0081, the lowest value
   * here, through ksad_auto_close at 0x7f0c0098; the next field, ksad_card_tips, jumps by four to
   * 0x7f0c009c.
   */
  public static final int ksad_activity_ad_land_page = 0x7f0c0081;

  public static final int ksad_activity_ad_video_webview = 0x7f0c0082;

  public static final int ksad_activity_ad_webview = 0x7f0c0083;

  public static final int ksad_activity_apk_info_landscape = 0x7f0c0084;

  public static final int ksad_activity_feed_download = 0x7f0c0085;

  public static final int ksad_activity_fullscreen_native = 0x7f0c0086;

  public static final int ksad_activity_fullscreen_tk = 0x7f0c0087;

  public static final int ksad_activity_fullscreen_video_legacy = 0x7f0c0088;

  public static final int ksad_activity_land_page_horizontal = 0x7f0c0089;

  public static final int ksad_activity_landpage = 0x7f0c008a;

  public static final int ksad_activity_playable = 0x7f0c008b;

  public static final int ksad_activity_preview_topbar = 0x7f0c008c;

  public static final int ksad_activity_reward_neo = 0x7f0c008d;

  public static final int ksad_activity_reward_neo_native = 0x7f0c008e;

  public static final int ksad_activity_reward_preview = 0x7f0c008f;

  public static final int ksad_activity_reward_video_legacy = 0x7f0c0090;

  public static final int ksad_activity_simple_ad_webview = 0x7f0c0091;

  public static final int ksad_activity_title_bar = 0x7f0c0092;

  /**
   * id.ksad_ad_land_page_native carries the same name with 0x7f09023e; this field is 0x7f0c0093.
   */
  public static final int ksad_ad_land_page_native = 0x7f0c0093;

  public static final int ksad_ad_landingpage_layout = 0x7f0c0094;

  public static final int ksad_ad_web_card_layout = 0x7f0c0095;

  /**
   * ksad_app_score and ksad_author_icon below also exist in id, at 0x7f090250 and 0x7f090256; in a
   * class that static-imports both classes on demand, the bare names fail to compile.
   */
  public static final int ksad_app_score = 0x7f0c0096;

  public static final int ksad_author_icon = 0x7f0c0097;

  public static final int ksad_auto_close = 0x7f0c0098;

  public static final int ksad_card_tips = 0x7f0c009c;

  public static final int ksad_common_app_card = 0x7f0c009d;

  public static final int ksad_common_app_card_land = 0x7f0c009e;

  public static final int ksad_content_alliance_toast = 0x7f0c009f;

  public static final int ksad_content_alliance_toast_2 = 0x7f0c00a0;

  public static final int ksad_content_alliance_toast_light = 0x7f0c00a1;

  public static final int ksad_datail_webview_container = 0x7f0c00a2;

  public static final int ksad_detail_webview = 0x7f0c00a3;

  public static final int ksad_download_dialog_layout = 0x7f0c00a4;

  public static final int ksad_download_progress_bar = 0x7f0c00a5;

  /**
   * No field holds 0x7f0c00a6 or 0x7f0c00a8, so ksad_download_progress_layout and
   * ksad_draw_card_app each sit two above the field before them.
   */
  public static final int ksad_download_progress_layout = 0x7f0c00a7;

  public static final int ksad_draw_card_app = 0x7f0c00a9;

  public static final int ksad_draw_card_h5 = 0x7f0c00aa;

  public static final int ksad_draw_download_bar = 0x7f0c00ab;

  public static final int ksad_draw_layout = 0x7f0c00ac;

  public static final int ksad_draw_video_tailframe = 0x7f0c00ad;

  public static final int ksad_endcard_close_view = 0x7f0c00ae;

  public static final int ksad_feed_app_download = 0x7f0c00af;

  /**
   * The value skips three to 0x7f0c00b3 here and three more to ksad_feed_open_h5 at 0x7f0c00b7,
   * after which it climbs by one to 0x7f0c00e2.
   */
  public static final int ksad_feed_label_dislike = 0x7f0c00b3;

  public static final int ksad_feed_open_h5 = 0x7f0c00b7;

  public static final int ksad_feed_shake = 0x7f0c00b8;

  public static final int ksad_feed_text_above_group_image = 0x7f0c00b9;

  public static final int ksad_feed_text_above_image = 0x7f0c00ba;

  public static final int ksad_feed_text_above_video = 0x7f0c00bb;

  public static final int ksad_feed_text_below_image = 0x7f0c00bc;

  public static final int ksad_feed_text_below_video = 0x7f0c00bd;

  public static final int ksad_feed_text_immerse_image = 0x7f0c00be;

  public static final int ksad_feed_text_left_image = 0x7f0c00bf;

  public static final int ksad_feed_text_right_image = 0x7f0c00c0;

  public static final int ksad_feed_tkview = 0x7f0c00c1;

  public static final int ksad_feed_video = 0x7f0c00c2;

  public static final int ksad_feed_video_palyer_controller = 0x7f0c00c3;

  public static final int ksad_feed_webview = 0x7f0c00c4;

  public static final int ksad_fullscreen_detail_top_toolbar = 0x7f0c00c5;

  public static final int ksad_fullscreen_end_top_toolbar = 0x7f0c00c6;

  public static final int ksad_hand_slide = 0x7f0c00c7;

  public static final int ksad_image_player_sweep = 0x7f0c00c8;

  public static final int ksad_install_dialog = 0x7f0c00c9;

  /**
   * string.ksad_install_tips has the same name with 0x7f11010d; this field is 0x7f0c00ca, and the
   * _bottom form follows at 0x7f0c00cb.
   */
  public static final int ksad_install_tips = 0x7f0c00ca;

  public static final int ksad_install_tips_bottom = 0x7f0c00cb;

  public static final int ksad_interstitial = 0x7f0c00cc;

  public static final int ksad_interstitial_aggregate_manual_tips = 0x7f0c00cd;

  public static final int ksad_interstitial_download = 0x7f0c00ce;

  public static final int ksad_interstitial_exit_intercept_dialog = 0x7f0c00cf;

  public static final int ksad_interstitial_left_slide_to_next = 0x7f0c00d0;

  public static final int ksad_interstitial_multi_ad = 0x7f0c00d1;

  /**
   * id.ksad_interstitial_native is 0x7f0902ea; this same-named field is 0x7f0c00d2, with _above
   * and _element after it at 0x7f0c00d3 and 0x7f0c00d4.
   */
  public static final int ksad_interstitial_native = 0x7f0c00d2;

  public static final int ksad_interstitial_native_above = 0x7f0c00d3;

  public static final int ksad_interstitial_native_element = 0x7f0c00d4;

  public static final int ksad_interstitial_right_slide_to_return = 0x7f0c00d5;

  public static final int ksad_interstitial_toast_layout = 0x7f0c00d6;

  public static final int ksad_layout_splash_slideview = 0x7f0c00d7;

  public static final int ksad_live_origin_dialog = 0x7f0c00d8;

  public static final int ksad_live_subscribe_card = 0x7f0c00d9;

  public static final int ksad_live_subscribe_dialog = 0x7f0c00da;

  public static final int ksad_live_subscribe_end_dialog = 0x7f0c00db;

  public static final int ksad_logo_layout = 0x7f0c00dc;

  public static final int ksad_native_live_layout = 0x7f0c00dd;

  public static final int ksad_native_video_layout = 0x7f0c00de;

  public static final int ksad_no_title_common_dialog_content_layout = 0x7f0c00df;

  public static final int ksad_notification_download_completed = 0x7f0c00e0;

  public static final int ksad_notification_download_progress_with_control = 0x7f0c00e1;

  public static final int ksad_notification_download_progress_without_control = 0x7f0c00e2;

  /**
   * No field holds 0x7f0c00e3, so ksad_playable_end_info is two above
   * ksad_notification_download_progress_without_control.
   */
  public static final int ksad_playable_end_info = 0x7f0c00e4;

  public static final int ksad_playable_pre_tips = 0x7f0c00e5;

  public static final int ksad_promote_ad_click = 0x7f0c00e6;

  public static final int ksad_push_ad_container = 0x7f0c00e7;

  public static final int ksad_reward_actionbar_live_shop = 0x7f0c00e8;

  public static final int ksad_reward_actionbar_origin_live_base = 0x7f0c00e9;

  public static final int ksad_reward_apk_info_card = 0x7f0c00ea;

  public static final int ksad_reward_apk_info_card_native = 0x7f0c00eb;

  public static final int ksad_reward_apk_info_card_tag_item = 0x7f0c00ec;

  public static final int ksad_reward_apk_info_card_tag_white_item = 0x7f0c00ed;

  public static final int ksad_reward_coupon_dialog = 0x7f0c00ee;

  public static final int ksad_reward_detail_top_toolbar = 0x7f0c00ef;

  public static final int ksad_reward_end_top_toolbar = 0x7f0c00f0;

  public static final int ksad_reward_jinniu_dialog = 0x7f0c00f1;

  public static final int ksad_reward_jinniu_end = 0x7f0c00f2;

  public static final int ksad_reward_live_end_page = 0x7f0c00f3;

  /**
   * No field holds 0x7f0c00f4; this field, at 0x7f0c00f5, shares its name with
   * id.ksad_reward_order_card at 0x7f0903bf.
   */
  public static final int ksad_reward_order_card = 0x7f0c00f5;

  public static final int ksad_reward_order_card_coupon = 0x7f0c00f6;

  public static final int ksad_reward_order_dialog = 0x7f0c00f7;

  public static final int ksad_reward_order_end_dialog = 0x7f0c00f8;

  public static final int ksad_reward_order_jinniu = 0x7f0c00f9;

  public static final int ksad_reward_playend_native = 0x7f0c00fa;

  public static final int ksad_reward_task_dialog_dash = 0x7f0c00fb;

  public static final int ksad_reward_task_launch_app_dialog = 0x7f0c00fc;

  public static final int ksad_reward_task_step_item_checked = 0x7f0c00fd;

  public static final int ksad_reward_task_step_item_unchecked = 0x7f0c00fe;

  public static final int ksad_reward_time_close_dialog = 0x7f0c00ff;

  public static final int ksad_reward_video_area = 0x7f0c0100;

  /**
   * From here to ksad_splash_slidelayout no field takes 0x7f0c0101, 0x7f0c0107, 0x7f0c0108,
   * 0x7f0c010a, 0x7f0c010d or 0x7f0c010f, so neighbouring fields are one to three apart.
   */
  public static final int ksad_shake_center = 0x7f0c0102;

  public static final int ksad_shake_tips_title = 0x7f0c0103;

  public static final int ksad_skip_view = 0x7f0c0104;

  public static final int ksad_splash_action_native = 0x7f0c0105;

  public static final int ksad_splash_bottom_view = 0x7f0c0106;

  public static final int ksad_splash_end_card_native = 0x7f0c0109;

  public static final int ksad_splash_rotate_layout = 0x7f0c010b;

  public static final int ksad_splash_screen_layout = 0x7f0c010c;

  public static final int ksad_splash_shake_layout = 0x7f0c010e;

  public static final int ksad_splash_slidelayout = 0x7f0c0110;

  /**
   * From ksad_split_land_page at 0x7f0c0111 the values climb by one without a break through
   * ksad_web_exit_intercept_content_layout at 0x7f0c0128.
   */
  public static final int ksad_split_land_page = 0x7f0c0111;

  public static final int ksad_split_mini_video = 0x7f0c0112;

  public static final int ksad_tk_page = 0x7f0c0113;

  public static final int ksad_toast_corner = 0x7f0c0114;

  public static final int ksad_video_action_bar_landscape_layout = 0x7f0c0115;

  public static final int ksad_video_action_bar_portrait_layout = 0x7f0c0116;

  public static final int ksad_video_actionbar_app_landscape = 0x7f0c0117;

  public static final int ksad_video_actionbar_app_portrait = 0x7f0c0118;

  public static final int ksad_video_actionbar_h5 = 0x7f0c0119;

  public static final int ksad_video_close_dialog = 0x7f0c011a;

  public static final int ksad_video_close_extend_dialog = 0x7f0c011b;

  public static final int ksad_video_play_bar_app_portrait_for_live = 0x7f0c011c;

  /**
   * The ten ksad_video_tf_ fields take 0x7f0c011d to 0x7f0c0126; bar names precede view names, app
   * precedes h5, landscape precedes portrait and horizontal precedes vertical, all by letter.
   */
  public static final int ksad_video_tf_bar_app_landscape = 0x7f0c011d;

  public static final int ksad_video_tf_bar_app_portrait_horizontal = 0x7f0c011e;

  public static final int ksad_video_tf_bar_app_portrait_vertical = 0x7f0c011f;

  public static final int ksad_video_tf_bar_h5_landscape = 0x7f0c0120;

  public static final int ksad_video_tf_bar_h5_portrait_horizontal = 0x7f0c0121;

  public static final int ksad_video_tf_bar_h5_portrait_vertical = 0x7f0c0122;

  public static final int ksad_video_tf_view_landscape_horizontal = 0x7f0c0123;

  public static final int ksad_video_tf_view_landscape_vertical = 0x7f0c0124;

  public static final int ksad_video_tf_view_portrait_horizontal = 0x7f0c0125;

  public static final int ksad_video_tf_view_portrait_vertical = 0x7f0c0126;

  public static final int ksad_video_tk_dialog_layout = 0x7f0c0127;

  public static final int ksad_web_exit_intercept_content_layout = 0x7f0c0128;

  /**
   * This field is 0x7f0c0207, far above 0x7f0c0128; the ttdownloader_ fields after it start at
   * 0x7f0c020c and climb by one to 0x7f0c0210, sorting later because the underscore after tt comes
   * before d.
   */
  public static final int tt_appdownloader_notification_layout = 0x7f0c0207;

  public static final int ttdownloader_activity_app_detail_info = 0x7f0c020c;

  public static final int ttdownloader_activity_app_privacy_policy = 0x7f0c020d;

  public static final int ttdownloader_dialog_appinfo = 0x7f0c020e;

  public static final int ttdownloader_dialog_select_operation = 0x7f0c020f;

  public static final int ttdownloader_item_permission = 0x7f0c0210;

  /**
   * Private and never called, so the class is used only for its static fields.
   */
  private layout() {}
}
