/*
 * Names a fixed set of int values, each with 0x7f06 in its top 16 bits, for static use such as
 * color.ksad_white. Every field is a compile-time constant, so Java copies its value into each
 * class that reads it when that class is compiled; a changed value here reaches those classes only
 * after they are rebuilt. Each value is greater than the one declared just before it, so no two
 * fields are equal.
 */
package com.norvivel.online;

public final class color {
  public static final int ksad_88_white = 0x7f06014d;

  public static final int ksad_99_black = 0x7f06014e;

  public static final int ksad_99_white = 0x7f06014f;

  public static final int ksad_black_6c = 0x7f060150;

  public static final int ksad_black_alpha100 = 0x7f060151;

  public static final int ksad_black_alpha20 = 0x7f060152;

  public static final int ksad_black_alpha35 = 0x7f060153;

  public static final int ksad_black_alpha50 = 0x7f060154;

  public static final int ksad_default_dialog_bg_color = 0x7f060155;

  public static final int ksad_default_privacy_link_color = 0x7f060156;

  public static final int ksad_default_shake_btn_bg_color = 0x7f060157;

  /**
   * No field holds 0x7f060158, so position and value part here: this field is at zero-based
   * position 11, yet 0x7f060159 minus the first value 0x7f06014d is 12.
   */
  public static final int ksad_gray_9c = 0x7f060159;

  public static final int ksad_jinniu_end_origin_color = 0x7f06015a;

  public static final int ksad_no_title_common_dialog_negativebtn_color = 0x7f06015b;

  public static final int ksad_no_title_common_dialog_positivebtn_color = 0x7f06015c;

  public static final int ksad_play_again_horizontal_bg = 0x7f06015d;

  public static final int ksad_play_again_horizontal_bg_light = 0x7f06015e;

  public static final int ksad_playable_pre_tips_icon_bg = 0x7f06015f;

  public static final int ksad_reward_main_color = 0x7f060160;

  public static final int ksad_reward_original_price = 0x7f060161;

  public static final int ksad_reward_undone_color = 0x7f060162;

  public static final int ksad_secondary_btn_color = 0x7f060163;

  public static final int ksad_shake_icon_bg_start_color = 0x7f060164;

  public static final int ksad_splash_endcard_appdesc_color = 0x7f060165;

  public static final int ksad_splash_endcard_appversion_color = 0x7f060166;

  public static final int ksad_splash_endcard_bg_color = 0x7f060167;

  public static final int ksad_splash_endcard_developer_color = 0x7f060168;

  public static final int ksad_splash_endcard_name_color = 0x7f060169;

  public static final int ksad_splash_endcard_ompliance_color = 0x7f06016a;

  public static final int ksad_splash_endcard_title_color = 0x7f06016b;

  public static final int ksad_text_black_222 = 0x7f06016c;

  public static final int ksad_translucent = 0x7f06016d;

  public static final int ksad_white = 0x7f06016e;

  public static final int ksad_white_alpha_20 = 0x7f06016f;

  /**
   * The tt_ fields start at 0x7f060252, while the ksad_ fields end at 0x7f06016f; no value here
   * lies between the two.
   */
  public static final int tt_appdownloader_notification_material_background_color = 0x7f060252;

  public static final int tt_appdownloader_notification_title_color = 0x7f060253;

  public static final int tt_appdownloader_s1 = 0x7f060254;

  public static final int tt_appdownloader_s13 = 0x7f060255;

  public static final int tt_appdownloader_s18 = 0x7f060256;

  public static final int tt_appdownloader_s4 = 0x7f060257;

  public static final int tt_appdownloader_s8 = 0x7f060258;

  /**
   * Private and never called, so no instance of this class exists.
   */
  private color() {}
}
