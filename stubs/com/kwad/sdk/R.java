// Stand-in for the Kuaishou SDK class R (only the members the tree uses).
package com.kwad.sdk;

public class R {
    public static com.kwad.sdk.R.Color color;
    public static com.kwad.sdk.R.Dimen dimen;
    public static com.kwad.sdk.R.Drawable drawable;
    public static com.kwad.sdk.R id;
    public Object ksad_author_name_txt;
    public Object ksad_author_name_txt_landscape;
    public Object ksad_blur_video_cover;
    public Object ksad_card_tips_root;
    public Object ksad_card_tips_title;
    public Object ksad_card_tips_view;
    public Object ksad_coupon_dialog_bg;
    public Object ksad_coupon_dialog_btn_action;
    public Object ksad_coupon_dialog_card;
    public Object ksad_coupon_dialog_content;
    public Object ksad_coupon_dialog_desc;
    public Object ksad_coupon_dialog_title;
    public Object ksad_end_close_btn;
    public Object ksad_end_left_call_btn;
    public Object ksad_end_right_call_btn;
    public Object ksad_hand;
    public Object ksad_inside_circle;
    public Object ksad_install_cancel;
    public Object ksad_install_tips_content;
    public Object ksad_install_tv;
    public Object ksad_js_full_card;
    public int ksad_js_reward_card;
    public Object ksad_live_end_bottom_action_btn;
    public Object ksad_live_end_bottom_action_btn_landscape;
    public Object ksad_live_end_bottom_des_btn;
    public Object ksad_live_end_bottom_des_btn_landscape;
    public Object ksad_live_end_bottom_title;
    public Object ksad_live_end_bottom_title_landscape;
    public Object ksad_live_end_detail_like_person_count;
    public Object ksad_live_end_detail_like_person_count_landscape;
    public Object ksad_live_end_detail_watch_person_count;
    public Object ksad_live_end_detail_watch_person_count_landscape;
    public Object ksad_live_end_detail_watch_time;
    public Object ksad_live_end_detail_watch_time_landscape;
    public Object ksad_live_end_page_author_icon;
    public Object ksad_live_end_page_author_icon_landscape;
    public Object ksad_live_end_page_layout_root;
    public Object ksad_live_end_page_layout_root_landscape;
    public Object ksad_middle_end_card;
    public Object ksad_middle_end_card_webview_container;
    public Object ksad_outside_circle;
    public Object ksad_play_web_card_webView;
    public Object ksad_playable_webview;
    public Object ksad_reward_apk_info_install_action;
    public Object ksad_reward_apk_info_install_container;
    public Object ksad_reward_apk_info_install_start;
    public Object ksad_reward_origin_live_end_page_stub;
    public Object ksad_reward_origin_live_end_page_stub_landscape;
    public Object ksad_reward_play_layout;
    public Object ksad_root_container;
    public Object ksad_slide_combo_action_sub_text;
    public Object ksad_slide_combo_layout;
    public Object ksad_slide_combo_root;
    public Object ksad_slide_combo_round_bg;
    public Object ksad_slide_combo_slide_hand;
    public Object ksad_slide_layout;
    public Object ksad_splash_logo_container;
    public Object ksad_splash_slideTouchView;
    public Object ksad_splash_slideView;
    public Object ksad_splash_slide_actiontext;
    public Object ksad_splash_slide_title;
    public Object ksad_splash_slideview_root;
    public Object ksad_video_player;
    public static com.kwad.sdk.R.Layout layout;
    public static com.kwad.sdk.R.String string;
    public static class Color {
        public Object ksad_reward_main_color;
    }
    public static class Dimen {
        public Object ksad_coupon_dialog_value_prefix_text_size;
        public Object ksad_image_player_sweep_wave_height_end;
        public Object ksad_image_player_sweep_wave_height_start;
        public Object ksad_image_player_sweep_wave_width_end;
        public Object ksad_image_player_sweep_wave_width_start;
        public Object ksad_live_card_tips_animation_y;
        public Object ksad_reward_apk_info_card_actionbar_text_size;
        public Object ksad_reward_middle_end_card_logo_view_height;
        public Object ksad_reward_middle_end_card_logo_view_margin_bottom;
    }
    public static class Drawable {
        public Object ksad_ic_default_user_avatar;
        public Object ksad_image_player_sweep1;
        public Object ksad_image_player_sweep2;
    }
    public static class Layout {
        public Object ksad_image_player_sweep;
        public int ksad_install_dialog;
        public Object ksad_promote_ad_click;
        public Object ksad_reward_coupon_dialog;
    }
    public static class String {
        public Object ksad_install_tips;
    }
}
