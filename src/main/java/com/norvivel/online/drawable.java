/*
 * Names a fixed set of int values with 0x7f08 in the top 16 bits, read statically as
 * drawable.gdt_ic_play and the like. Fields are declared in character-code order of their names,
 * and each value is greater than the previous one, so names and values sort alike and every value
 * is distinct. All are compile-time constants, so callers keep the copies they saw when compiled,
 * and switch statements may use them as case labels. The lowest, 0x7f0800ff, is 2131230975 in
 * decimal, and all stay below 0x80000000, so none is negative.
 */
package com.norvivel.online;

public final class drawable {
  /**
   * This is the lowest value in the class; the next field jumps to 0x7f080101, since no field here
   * takes 0x7f080100.
   */
  public static final int gdt_bnclose = 0x7f0800ff;

  /**
   * From here through gdt_ic_volume_on the values rise by exactly one per field, 0x7f080101 to
   * 0x7f08011c, covering 28 fields with no value skipped.
   */
  public static final int gdt_ic_back = 0x7f080101;

  public static final int gdt_ic_browse = 0x7f080102;

  public static final int gdt_ic_download = 0x7f080103;

  public static final int gdt_ic_enter_fullscreen = 0x7f080104;

  public static final int gdt_ic_exit_fullscreen = 0x7f080105;

  public static final int gdt_ic_express_back_to_port = 0x7f080106;

  public static final int gdt_ic_express_close = 0x7f080107;

  public static final int gdt_ic_express_enter_fullscreen = 0x7f080108;

  public static final int gdt_ic_express_pause = 0x7f080109;

  public static final int gdt_ic_express_play = 0x7f08010a;

  public static final int gdt_ic_express_volume_off = 0x7f08010b;

  /**
   * Three fields differ only by the express_ or native_ part of the name: gdt_ic_express_volume_on
   * is 0x7f08010c, gdt_ic_native_volume_on is 0x7f080113 and gdt_ic_volume_on is 0x7f08011c; the
   * wrong name still compiles but yields a different value.
   */
  public static final int gdt_ic_express_volume_on = 0x7f08010c;

  public static final int gdt_ic_gesture_arrow_down = 0x7f08010d;

  public static final int gdt_ic_gesture_arrow_right = 0x7f08010e;

  public static final int gdt_ic_gesture_hand = 0x7f08010f;

  public static final int gdt_ic_native_back = 0x7f080110;

  public static final int gdt_ic_native_download = 0x7f080111;

  public static final int gdt_ic_native_volume_off = 0x7f080112;

  public static final int gdt_ic_native_volume_on = 0x7f080113;

  public static final int gdt_ic_pause = 0x7f080114;

  public static final int gdt_ic_play = 0x7f080115;

  public static final int gdt_ic_progress_thumb_normal = 0x7f080116;

  public static final int gdt_ic_replay = 0x7f080117;

  public static final int gdt_ic_seekbar_background = 0x7f080118;

  public static final int gdt_ic_seekbar_progress = 0x7f080119;

  public static final int gdt_ic_video_detail_close = 0x7f08011a;

  public static final int gdt_ic_volume_off = 0x7f08011b;

  public static final int gdt_ic_volume_on = 0x7f08011c;

  /**
   * The ksad_ fields start at 0x7f080144, 0x28 above the last gdt_ value 0x7f08011c; every ksad_
   * name sorts after every gdt_ name, in step with the values.
   */
  public static final int ksad_ad_dislike_bottom = 0x7f080144;

  public static final int ksad_ad_dislike_gray = 0x7f080145;

  public static final int ksad_ad_hand = 0x7f080146;

  /**
   * No field holds 0x7f080147, so this value is two above ksad_ad_hand rather than one.
   */
  public static final int ksad_ad_live_end = 0x7f080148;

  public static final int ksad_api_default_app_icon = 0x7f080149;

  public static final int ksad_arrow_left = 0x7f08014a;

  public static final int ksad_author_icon_bg = 0x7f08014b;

  /**
   * Around here the values skip 0x7f08014c and 0x7f08014e; from 0x7f08014f onward they rise by one
   * up to ksad_draw_download_progress at 0x7f08015c.
   */
  public static final int ksad_click_wave_bg = 0x7f08014d;

  public static final int ksad_compliance_view_bg = 0x7f08014f;

  public static final int ksad_compliance_white_bg = 0x7f080150;

  public static final int ksad_coupon_dialog_action_btn_bg = 0x7f080151;

  public static final int ksad_coupon_dialog_bg = 0x7f080152;

  public static final int ksad_default_app_icon = 0x7f080153;

  public static final int ksad_download_progress_mask_bg = 0x7f080154;

  public static final int ksad_draw_bottom_bg = 0x7f080155;

  public static final int ksad_draw_card_close = 0x7f080156;

  public static final int ksad_draw_card_white_bg = 0x7f080157;

  public static final int ksad_draw_concert_light_bg = 0x7f080158;

  public static final int ksad_draw_convert_light_press = 0x7f080159;

  public static final int ksad_draw_convert_light_unpress = 0x7f08015a;

  public static final int ksad_draw_convert_normal_bg = 0x7f08015b;

  public static final int ksad_draw_download_progress = 0x7f08015c;

  /**
   * The value leaps from 0x7f08015c to 0x7f080162 here, and steps of 3, 2, 1 and 3 follow through
   * ksad_feed_shake_bg, so adding one to a value does not reliably give the next field.
   */
  public static final int ksad_feed_app_download_before_bg = 0x7f080162;

  public static final int ksad_feed_download_progress = 0x7f080165;

  public static final int ksad_feed_immerse_image_bg = 0x7f080167;

  public static final int ksad_feed_immerse_video_bg = 0x7f080168;

  public static final int ksad_feed_shake_bg = 0x7f08016b;

  public static final int ksad_feed_webview_bg = 0x7f08016c;

  public static final int ksad_ic_arrow_right = 0x7f08016d;

  public static final int ksad_ic_arrow_right_main_color = 0x7f08016e;

  public static final int ksad_ic_clock = 0x7f08016f;

  public static final int ksad_ic_clock_grey = 0x7f080170;

  public static final int ksad_ic_default_user_avatar = 0x7f080171;

  public static final int ksad_ic_fire = 0x7f080172;

  public static final int ksad_ic_reflux_recommend = 0x7f080173;

  public static final int ksad_ic_rotate_line = 0x7f080174;

  public static final int ksad_ic_rotate_phone = 0x7f080175;

  /**
   * No field holds 0x7f080176, so ksad_ic_shake_hand is two above ksad_ic_rotate_phone; from here
   * the values rise by one up to ksad_sdk_logo at 0x7f0801d3, a run of 93 consecutive values.
   */
  public static final int ksad_ic_shake_hand = 0x7f080177;

  public static final int ksad_ic_shake_phone = 0x7f080178;

  public static final int ksad_icon_auto_close = 0x7f080179;

  public static final int ksad_image_player_sweep1 = 0x7f08017a;

  public static final int ksad_image_player_sweep2 = 0x7f08017b;

  public static final int ksad_install_dialog_bg = 0x7f08017c;

  public static final int ksad_install_tips_bg = 0x7f08017d;

  public static final int ksad_install_tips_bottom_bg = 0x7f08017e;

  public static final int ksad_install_tips_btn_install_bg = 0x7f08017f;

  public static final int ksad_install_tips_btn_install_bottom_bg = 0x7f080180;

  public static final int ksad_install_tips_ic_close = 0x7f080181;

  public static final int ksad_interstitial_actionbar_app_progress = 0x7f080182;

  public static final int ksad_interstitial_btn_bg = 0x7f080183;

  public static final int ksad_interstitial_btn_voice = 0x7f080184;

  public static final int ksad_interstitial_btn_watch_continue_bg = 0x7f080185;

  public static final int ksad_interstitial_close = 0x7f080186;

  public static final int ksad_interstitial_intercept_dialog_bg = 0x7f080187;

  public static final int ksad_interstitial_left_arrow = 0x7f080188;

  public static final int ksad_interstitial_left_slide_bg = 0x7f080189;

  public static final int ksad_interstitial_mute = 0x7f08018a;

  public static final int ksad_interstitial_playable_timer_bg = 0x7f08018b;

  public static final int ksad_interstitial_right_arrow = 0x7f08018c;

  public static final int ksad_interstitial_right_slide_bg = 0x7f08018d;

  public static final int ksad_interstitial_toast_bg = 0x7f08018e;

  public static final int ksad_interstitial_toast_logo = 0x7f08018f;

  public static final int ksad_interstitial_unmute = 0x7f080190;

  public static final int ksad_interstitial_video_play = 0x7f080191;

  public static final int ksad_jinniu_light_sweep = 0x7f080192;

  public static final int ksad_ksad_reward_btn_blue_bg = 0x7f080193;

  /**
   * This field and the _unchecked_bg form below it take adjacent values 0x7f080194 and 0x7f080195;
   * code that chooses between the two by state has to name each in full.
   */
  public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f080194;

  public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f080195;

  public static final int ksad_live_icon_corner_badge_bg = 0x7f080196;

  public static final int ksad_live_top_back = 0x7f080197;

  public static final int ksad_logo_bg_big_radius = 0x7f080198;

  public static final int ksad_logo_gray = 0x7f080199;

  public static final int ksad_logo_white = 0x7f08019a;

  public static final int ksad_main_color_card_bg = 0x7f08019b;

  public static final int ksad_message_toast_2_bg = 0x7f08019c;

  public static final int ksad_message_toast_bg = 0x7f08019d;

  public static final int ksad_native_video_duration_bg = 0x7f08019e;

  public static final int ksad_navi_back_selector = 0x7f08019f;

  public static final int ksad_navi_close_selector = 0x7f0801a0;

  /**
   * The back, back_pressed, close and close_pressed fields take four adjacent values, 0x7f0801a1
   * to 0x7f0801a4; each _pressed name sorts right after its base name and so gets the next value.
   */
  public static final int ksad_navigation_back = 0x7f0801a1;

  public static final int ksad_navigation_back_pressed = 0x7f0801a2;

  public static final int ksad_navigation_close = 0x7f0801a3;

  public static final int ksad_navigation_close_pressed = 0x7f0801a4;

  public static final int ksad_notification_control_btn_bg_checked = 0x7f0801a5;

  public static final int ksad_notification_control_btn_bg_unchecked = 0x7f0801a6;

  public static final int ksad_notification_default_icon = 0x7f0801a7;

  public static final int ksad_notification_install_bg = 0x7f0801a8;

  public static final int ksad_notification_progress = 0x7f0801a9;

  public static final int ksad_notification_small_icon = 0x7f0801aa;

  public static final int ksad_page_close = 0x7f0801ab;

  public static final int ksad_photo_video_play_icon_2 = 0x7f0801ac;

  public static final int ksad_play_again_dialog_img = 0x7f0801ad;

  public static final int ksad_play_again_dialog_img_bg = 0x7f0801ae;

  public static final int ksad_playable_pre_tips_bg = 0x7f0801af;

  public static final int ksad_reward_apk_stars_divider = 0x7f0801b0;

  public static final int ksad_reward_apk_tags_divider = 0x7f0801b1;

  public static final int ksad_reward_call_bg = 0x7f0801b2;

  public static final int ksad_reward_card_bg = 0x7f0801b3;

  public static final int ksad_reward_card_close = 0x7f0801b4;

  public static final int ksad_reward_card_tag_bg = 0x7f0801b5;

  public static final int ksad_reward_card_tag_white_bg = 0x7f0801b6;

  public static final int ksad_reward_deep_task_icon_bg = 0x7f0801b7;

  public static final int ksad_reward_deep_task_view_bg = 0x7f0801b8;

  public static final int ksad_reward_follow_add = 0x7f0801b9;

  public static final int ksad_reward_follow_arrow_down = 0x7f0801ba;

  public static final int ksad_reward_gift = 0x7f0801bb;

  public static final int ksad_reward_install_btn_bg = 0x7f0801bc;

  public static final int ksad_reward_jinniu_close = 0x7f0801bd;

  public static final int ksad_reward_live_action_bottom_bg = 0x7f0801be;

  public static final int ksad_reward_live_app_download_bg = 0x7f0801bf;

  public static final int ksad_reward_live_download_progress = 0x7f0801c0;

  public static final int ksad_reward_live_end_bottom_action_btn_bg = 0x7f0801c1;

  public static final int ksad_reward_live_end_bottom_bg = 0x7f0801c2;

  public static final int ksad_reward_live_end_bottom_des_btn_bg = 0x7f0801c3;

  public static final int ksad_reward_open_land_page_time_bg = 0x7f0801c4;

  public static final int ksad_reward_order_card_coupon_divider = 0x7f0801c5;

  public static final int ksad_reward_origrin_live_actionbar_bg = 0x7f0801c6;

  public static final int ksad_reward_origrin_live_button_bg = 0x7f0801c7;

  public static final int ksad_reward_preview_bottom_bg = 0x7f0801c8;

  public static final int ksad_reward_preview_close = 0x7f0801c9;

  public static final int ksad_reward_preview_top_gift = 0x7f0801ca;

  public static final int ksad_reward_preview_topbar_progress = 0x7f0801cb;

  public static final int ksad_reward_red_right_arrow = 0x7f0801cc;

  public static final int ksad_reward_reflux_recommand = 0x7f0801cd;

  public static final int ksad_reward_reflux_title_close = 0x7f0801ce;

  public static final int ksad_reward_step_big_icon_forground = 0x7f0801cf;

  public static final int ksad_reward_step_icon_bg_unchecked = 0x7f0801d0;

  public static final int ksad_reward_step_icon_checked = 0x7f0801d1;

  public static final int ksad_reward_task_dialog_bg = 0x7f0801d2;

  public static final int ksad_sdk_logo = 0x7f0801d3;

  public static final int ksad_seekbar_btn_slider = 0x7f0801d5;

  public static final int ksad_seekbar_btn_slider_gray = 0x7f0801d6;

  public static final int ksad_shake_center_bg = 0x7f0801d7;

  public static final int ksad_shake_layout_bg = 0x7f0801d8;

  public static final int ksad_shake_tips_bg = 0x7f0801d9;

  public static final int ksad_shake_tips_icon_bg = 0x7f0801da;

  public static final int ksad_skip_view_bg = 0x7f0801db;

  public static final int ksad_slide_hand = 0x7f0801dc;

  public static final int ksad_slide_hand_bg = 0x7f0801dd;

  /**
   * In the splash fields that follow, no field takes 0x7f0801de, 0x7f0801e0, 0x7f0801e4 or
   * 0x7f0801f0, so a difference of values says little about the fields between: ksad_splash_logo
   * minus this field is 0x12, or 18, yet only 14 fields lie between them.
   */
  public static final int ksad_splash_actionbar_bg = 0x7f0801df;

  public static final int ksad_splash_bg_slide = 0x7f0801e1;

  public static final int ksad_splash_default_bgimg = 0x7f0801e2;

  public static final int ksad_splash_default_icon = 0x7f0801e3;

  public static final int ksad_splash_endcard_btn_bg = 0x7f0801e5;

  public static final int ksad_splash_endcard_close = 0x7f0801e6;

  public static final int ksad_splash_endcard_close_bg = 0x7f0801e7;

  public static final int ksad_splash_endcard_giftbox = 0x7f0801e8;

  public static final int ksad_splash_endcard_title = 0x7f0801e9;

  public static final int ksad_splash_float_white_bg = 0x7f0801ea;

  /**
   * ksad_splash_hand is followed by its _lb, _lt, _rb and _rt forms at the consecutive values
   * 0x7f0801ec to 0x7f0801ef, because the longer names sort after their shared prefix and among
   * themselves by character code.
   */
  public static final int ksad_splash_hand = 0x7f0801eb;

  public static final int ksad_splash_hand_lb = 0x7f0801ec;

  public static final int ksad_splash_hand_lt = 0x7f0801ed;

  public static final int ksad_splash_hand_rb = 0x7f0801ee;

  public static final int ksad_splash_hand_rt = 0x7f0801ef;

  public static final int ksad_splash_logo = 0x7f0801f1;

  public static final int ksad_splash_logo_bg = 0x7f0801f2;

  public static final int ksad_splash_mute = 0x7f0801f3;

  public static final int ksad_splash_mute_pressed = 0x7f0801f4;

  /**
   * The value jumps by 8 here, from ksad_splash_mute_pressed at 0x7f0801f4 to 0x7f0801fc, and by 6
   * again to ksad_splash_sound_selector at 0x7f080202.
   */
  public static final int ksad_splash_side_bg = 0x7f0801fc;

  public static final int ksad_splash_sound_selector = 0x7f080202;

  public static final int ksad_splash_unmute = 0x7f080203;

  public static final int ksad_splash_unmute_pressed = 0x7f080204;

  /**
   * No field holds 0x7f080205; from this field the values rise by one through
   * ksad_web_tip_bar_close_button at 0x7f08022e.
   */
  public static final int ksad_splash_vplus_close = 0x7f080206;

  public static final int ksad_split_mini_video_close_btn = 0x7f080207;

  /**
   * The three star fields sit at 0x7f080208, 0x7f080209 and 0x7f08020a; their order follows the
   * letters c, h and u, not any rating order.
   */
  public static final int ksad_star_checked = 0x7f080208;

  public static final int ksad_star_half = 0x7f080209;

  public static final int ksad_star_unchecked = 0x7f08020a;

  public static final int ksad_tips_card_bg = 0x7f08020b;

  public static final int ksad_toast_corner_bg = 0x7f08020c;

  public static final int ksad_toast_text = 0x7f08020d;

  public static final int ksad_video_actionbar_app_progress = 0x7f08020e;

  public static final int ksad_video_actionbar_cover_bg = 0x7f08020f;

  public static final int ksad_video_actionbar_cover_normal = 0x7f080210;

  public static final int ksad_video_actionbar_cover_pressed = 0x7f080211;

  public static final int ksad_video_actionbar_h5_bg = 0x7f080212;

  /**
   * The _12_bg, _16_bg and _20_bg fields take 0x7f080213 to 0x7f080215; the numbers in these names
   * compare as text, which here matches numeric order only because all three have two digits.
   */
  public static final int ksad_video_app_12_bg = 0x7f080213;

  public static final int ksad_video_app_16_bg = 0x7f080214;

  public static final int ksad_video_app_20_bg = 0x7f080215;

  public static final int ksad_video_btn_bg = 0x7f080216;

  public static final int ksad_video_closedialog_bg = 0x7f080217;

  public static final int ksad_video_install_bg = 0x7f080218;

  public static final int ksad_video_play_165 = 0x7f080219;

  public static final int ksad_video_play_176 = 0x7f08021a;

  public static final int ksad_video_player_back_btn = 0x7f08021b;

  public static final int ksad_video_player_exit_fullscreen_btn = 0x7f08021c;

  public static final int ksad_video_player_fullscreen_btn = 0x7f08021d;

  public static final int ksad_video_player_pause_btn = 0x7f08021e;

  public static final int ksad_video_player_pause_center = 0x7f08021f;

  public static final int ksad_video_player_play_btn = 0x7f080220;

  public static final int ksad_video_progress = 0x7f080221;

  public static final int ksad_video_progress_normal = 0x7f080222;

  public static final int ksad_video_reward_deep_task_icon = 0x7f080223;

  public static final int ksad_video_reward_icon = 0x7f080224;

  public static final int ksad_video_skip_icon = 0x7f080225;

  public static final int ksad_video_sound_close = 0x7f080226;

  public static final int ksad_video_sound_open = 0x7f080227;

  public static final int ksad_video_sound_selector = 0x7f080228;

  public static final int ksad_web_exit_intercept_dialog_bg = 0x7f080229;

  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f08022a;

  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f08022b;

  public static final int ksad_web_reward_task_img = 0x7f08022c;

  public static final int ksad_web_reward_task_text_bg = 0x7f08022d;

  public static final int ksad_web_tip_bar_close_button = 0x7f08022e;

  /**
   * The native_ fields run without a break from 0x7f08026d to 0x7f080280, 20 values, starting 0x3f
   * above the last ksad_ value 0x7f08022e.
   */
  public static final int native_border = 0x7f08026d;

  public static final int native_close = 0x7f08026e;

  public static final int native_msg_background = 0x7f08026f;

  public static final int native_msg_button = 0x7f080270;

  public static final int native_msg_empty_button = 0x7f080271;

  public static final int native_msg_full_screen_btn_background = 0x7f080272;

  public static final int native_msg_full_screen_icon_background = 0x7f080273;

  public static final int native_msg_gif_bg = 0x7f080274;

  public static final int native_msg_gif_border = 0x7f080275;

  /**
   * The plaque background names sort as text, not as numbers: background11 (0x7f080276) comes
   * before background1239 (0x7f080277), then background456 (0x7f080278) and its _2 and _3 forms,
   * and background8 comes last at 0x7f08027b.
   */
  public static final int native_plaque_background11 = 0x7f080276;

  public static final int native_plaque_background1239 = 0x7f080277;

  public static final int native_plaque_background456 = 0x7f080278;

  public static final int native_plaque_background456_2 = 0x7f080279;

  public static final int native_plaque_background456_3 = 0x7f08027a;

  public static final int native_plaque_background8 = 0x7f08027b;

  public static final int native_plaque_text_bg456 = 0x7f08027c;

  public static final int native_plaque_text_bg7 = 0x7f08027d;

  public static final int native_plaque_text_bg9 = 0x7f08027e;

  public static final int native_plaque_title9 = 0x7f08027f;

  public static final int native_skip_bg = 0x7f080280;

  /**
   * tt_appdownloader_ names sort before ttdownloader_ names because the underscore after tt has a
   * lower character code than d, so the seven tt_appdownloader_ fields take 0x7f080314 to
   * 0x7f08031a and the eleven ttdownloader_ fields take 0x7f08031f to 0x7f080329.
   */
  public static final int tt_appdownloader_action_bg = 0x7f080314;

  public static final int tt_appdownloader_action_new_bg = 0x7f080315;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f080316;

  public static final int tt_appdownloader_detail_download_success_bg = 0x7f080317;

  /**
   * Three forms of this name take adjacent values: the bare name at 0x7f080318, then _new at
   * 0x7f080319 and _night at 0x7f08031a; any of them compiles, so each must be named exactly.
   */
  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f080318;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f080319;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f08031a;

  public static final int ttdownloader_bg_appinfo_btn = 0x7f08031f;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7f080320;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f080321;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f080322;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f080323;

  public static final int ttdownloader_bg_transparent = 0x7f080324;

  public static final int ttdownloader_bg_white_corner = 0x7f080325;

  public static final int ttdownloader_dash_line = 0x7f080326;

  public static final int ttdownloader_icon_back_arrow = 0x7f080327;

  public static final int ttdownloader_icon_download = 0x7f080328;

  public static final int ttdownloader_icon_yes = 0x7f080329;

  /**
   * Private and never called here, so the class cannot be instantiated and its fields are reached
   * only through the class name.
   */
  private drawable() {}
}
