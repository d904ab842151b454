// Stand-in for the Kuaishou SDK's R: ids keep the values com.norvivel.online.id gives them; the rest are numbered in their type's range.
package com.kwad.sdk;

public final class R {
    public static final class color {
        public static final int ksad_reward_main_color = 0x7f06f000;
    }
    public static final class dimen {
        public static final int ksad_coupon_dialog_value_prefix_text_size = 0x7f07f000;
        public static final int ksad_image_player_sweep_wave_height_end = 0x7f07f001;
        public static final int ksad_image_player_sweep_wave_height_start = 0x7f07f002;
        public static final int ksad_image_player_sweep_wave_width_end = 0x7f07f003;
        public static final int ksad_image_player_sweep_wave_width_start = 0x7f07f004;
        public static final int ksad_live_card_tips_animation_y = 0x7f07f005;
        public static final int ksad_reward_apk_info_card_actionbar_text_size = 0x7f07f006;
        public static final int ksad_reward_middle_end_card_logo_view_height = 0x7f07f007;
        public static final int ksad_reward_middle_end_card_logo_view_margin_bottom = 0x7f07f008;
    }
    public static final class drawable {
        public static final int ksad_ic_default_user_avatar = 0x7f08f000;
        public static final int ksad_image_player_sweep1 = 0x7f08f001;
        public static final int ksad_image_player_sweep2 = 0x7f08f002;
    }
    public static final class id {
        public static final int content = 0x7f09f000;
        public static final int ksad_author_name_txt = 0x7f09025a;
        public static final int ksad_author_name_txt_landscape = 0x7f09f002;
        public static final int ksad_blur_video_cover = 0x7f09026b;
        public static final int ksad_card_tips_root = 0x7f09027a;
        public static final int ksad_card_tips_title = 0x7f09027b;
        public static final int ksad_card_tips_view = 0x7f09027c;
        public static final int ksad_coupon_dialog_bg = 0x7f090291;
        public static final int ksad_coupon_dialog_btn_action = 0x7f090292;
        public static final int ksad_coupon_dialog_card = 0x7f090293;
        public static final int ksad_coupon_dialog_content = 0x7f090294;
        public static final int ksad_coupon_dialog_desc = 0x7f090295;
        public static final int ksad_coupon_dialog_title = 0x7f090296;
        public static final int ksad_end_close_btn = 0x7f0902b1;
        public static final int ksad_end_left_call_btn = 0x7f0902b2;
        public static final int ksad_end_right_call_btn = 0x7f0902b5;
        public static final int ksad_hand = 0x7f0902cc;
        public static final int ksad_inside_circle = 0x7f0902d1;
        public static final int ksad_install_cancel = 0x7f0902d2;
        public static final int ksad_install_tips_content = 0x7f0902d4;
        public static final int ksad_install_tv = 0x7f0902d7;
        public static final int ksad_js_full_card = 0x7f0902f4;
        public static final int ksad_js_reward_card = 0x7f0902f7;
        public static final int ksad_live_end_bottom_action_btn = 0x7f09030c;
        public static final int ksad_live_end_bottom_action_btn_landscape = 0x7f09f018;
        public static final int ksad_live_end_bottom_des_btn = 0x7f09030e;
        public static final int ksad_live_end_bottom_des_btn_landscape = 0x7f09f01a;
        public static final int ksad_live_end_bottom_title = 0x7f090312;
        public static final int ksad_live_end_bottom_title_landscape = 0x7f09f01c;
        public static final int ksad_live_end_detail_like_person_count = 0x7f090316;
        public static final int ksad_live_end_detail_like_person_count_landscape = 0x7f09f01e;
        public static final int ksad_live_end_detail_watch_person_count = 0x7f090318;
        public static final int ksad_live_end_detail_watch_person_count_landscape = 0x7f09f020;
        public static final int ksad_live_end_detail_watch_time = 0x7f09031a;
        public static final int ksad_live_end_detail_watch_time_landscape = 0x7f09f022;
        public static final int ksad_live_end_page_author_icon = 0x7f09031c;
        public static final int ksad_live_end_page_author_icon_landscape = 0x7f09f024;
        public static final int ksad_live_end_page_layout_root = 0x7f090321;
        public static final int ksad_live_end_page_layout_root_landscape = 0x7f09f026;
        public static final int ksad_middle_end_card = 0x7f09033d;
        public static final int ksad_middle_end_card_webview_container = 0x7f09033e;
        public static final int ksad_outside_circle = 0x7f09034a;
        public static final int ksad_play_web_card_webView = 0x7f090351;
        public static final int ksad_playable_webview = 0x7f090364;
        public static final int ksad_reward_apk_info_install_action = 0x7f09037c;
        public static final int ksad_reward_apk_info_install_container = 0x7f09037d;
        public static final int ksad_reward_apk_info_install_start = 0x7f09037e;
        public static final int ksad_reward_origin_live_end_page_stub = 0x7f0903d7;
        public static final int ksad_reward_origin_live_end_page_stub_landscape = 0x7f09f030;
        public static final int ksad_reward_play_layout = 0x7f0903dc;
        public static final int ksad_root_container = 0x7f0903f6;
        public static final int ksad_slide_combo_action_sub_text = 0x7f09f033;
        public static final int ksad_slide_combo_layout = 0x7f09f034;
        public static final int ksad_slide_combo_root = 0x7f09f035;
        public static final int ksad_slide_combo_round_bg = 0x7f09f036;
        public static final int ksad_slide_combo_slide_hand = 0x7f09f037;
        public static final int ksad_slide_layout = 0x7f09042c;
        public static final int ksad_splash_logo_container = 0x7f090447;
        public static final int ksad_splash_slideTouchView = 0x7f09044e;
        public static final int ksad_splash_slideView = 0x7f09044f;
        public static final int ksad_splash_slide_actiontext = 0x7f090450;
        public static final int ksad_splash_slide_title = 0x7f090451;
        public static final int ksad_splash_slideview_root = 0x7f09f03e;
        public static final int ksad_video_player = 0x7f090483;
    }
    public static final class layout {
        public static final int ksad_image_player_sweep = 0x7f0cf000;
        public static final int ksad_install_dialog = 0x7f0cf001;
        public static final int ksad_promote_ad_click = 0x7f0cf002;
        public static final int ksad_reward_coupon_dialog = 0x7f0cf003;
    }
    public static final class string {
        public static final int ksad_install_tips = 0x7f10f000;
    }
}
