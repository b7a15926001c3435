package cn.syvivia.translator;

/**
 * Drawable ids for setImageResource and similar calls. For example, 2131230854 is 0x7F080086.
 */
public final class R$drawable {
    public static int anim_audio_playing_green = 2131230854;
    /**
     * checked_text_color is a drawable id, not a color id, so it loads as a drawable.
     */
    public static int checked_text_color = 2131230866;
    public static int cn_main = 2131230867;
    public static int drop_down_bg = 2131230875;
    public static int ic_account_center = 2131230876;
    public static int ic_account_security = 2131230877;
    public static int ic_ai = 2131230878;
    public static int ic_alipay_logo = 2131230879;
    public static int ic_arrow = 2131230880;
    /**
     * The seven ic_audio_playing_bg_green ids run from 2131230882 to 2131230888, one per number
     * suffix. Do not compute a frame id by adding to the first one, because a renamed or added
     * drawable can shift them.
     */
    public static int ic_audio_playing_bg_green_1 = 2131230882;
    public static int ic_audio_playing_bg_green_2 = 2131230883;
    public static int ic_audio_playing_bg_green_3 = 2131230884;
    public static int ic_audio_playing_bg_green_4 = 2131230885;
    public static int ic_audio_playing_bg_green_5 = 2131230886;
    public static int ic_audio_playing_bg_green_6 = 2131230887;
    public static int ic_audio_playing_bg_green_7 = 2131230888;
    public static int ic_bar_code = 2131230889;
    public static int ic_business_cooperate = 2131230890;
    public static int ic_camera_gallery = 2131230897;
    public static int ic_camera_take_picture = 2131230898;
    public static int ic_close = 2131230901;
    public static int ic_confirm = 2131230902;
    public static int ic_conversation_play_green = 2131230903;
    public static int ic_conversation_play_white = 2131230904;
    public static int ic_convert = 2131230905;
    public static int ic_credit = 2131230906;
    public static int ic_crop = 2131230907;
    public static int ic_cursor_primary = 2131230908;
    public static int ic_eye_close = 2131230909;
    public static int ic_eye_open = 2131230910;
    public static int ic_feedback = 2131230911;
    public static int ic_font_size = 2131230912;
    public static int ic_gb_login_check = 2131230913;
    public static int ic_gb_login_checked = 2131230914;
    public static int ic_home_collect = 2131230915;
    public static int ic_home_collected = 2131230916;
    public static int ic_home_copy = 2131230917;
    public static int ic_home_details = 2131230918;
    public static int ic_icon_back = 2131230919;
    public static int ic_language = 2131230921;
    /**
     * Each main tab has a checked icon and a default icon with adjacent ids, for example
     * 2131230925 and 2131230926.
     */
    public static int ic_main_camera_checked = 2131230925;
    public static int ic_main_camera_default = 2131230926;
    public static int ic_main_conversation_checked = 2131230927;
    public static int ic_main_conversation_default = 2131230928;
    public static int ic_main_mine_checked = 2131230929;
    public static int ic_main_mine_default = 2131230930;
    public static int ic_main_translate_checked = 2131230931;
    public static int ic_main_translate_default = 2131230932;
    public static int ic_media_start = 2131230933;
    public static int ic_media_stop = 2131230934;
    public static int ic_mobile = 2131230935;
    public static int ic_more = 2131230936;
    public static int ic_my_check_in = 2131230941;
    public static int ic_my_collect = 2131230942;
    public static int ic_no_data = 2131230943;
    public static int ic_point = 2131230944;
    public static int ic_privacy_policy = 2131230945;
    public static int ic_qq_logo = 2131230946;
    public static int ic_question = 2131230947;
    public static int ic_record_audio = 2131230948;
    public static int ic_represent_center = 2131230949;
    public static int ic_search_go = 2131230951;
    public static int ic_settings_back = 2131230952;
    public static int ic_settings_id = 2131230953;
    public static int ic_show_hide_pinyin = 2131230954;
    public static int ic_side_to_side = 2131230955;
    public static int ic_switch = 2131230956;
    public static int ic_switch_speak = 2131230957;
    public static int ic_switch_write = 2131230958;
    public static int ic_tiara = 2131230959;
    public static int ic_tiktok_logo = 2131230960;
    public static int ic_top_bottom = 2131230961;
    public static int ic_triangle = 2131230962;
    public static int ic_user_agreement = 2131230963;
    public static int ic_user_manual = 2131230964;
    public static int ic_vector_down = 2131230965;
    public static int ic_version = 2131230966;
    public static int ic_vertical_line = 2131230967;
    public static int ic_wechat_logo = 2131230968;
    public static int ic_withdraw_amount = 2131230969;
    public static int ic_withdraw_remain = 2131230970;
    public static int iv_coming_soon = 2131230973;
    /**
     * launcher also exists in R$mipmap with the id 2131689478. Both are int, so using the wrong
     * class compiles and loads a different resource.
     */
    public static int launcher = 2131230974;
    public static int ug_main = 2131231054;

    private R$drawable() {
    }
}
