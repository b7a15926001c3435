package cn.syvivia.translator;

/**
 * Resource ids of the app. The ids are pinned in res/values/public.xml, so aapt gives the same
 * values to the resource table.
 */
public final class R {
    /**
     * Ids of array resources. For example, 2130903040 is 0x7F030000: package 0x7F, type 0x03, entry 0.
     */
    public static final class array {
        public static int language = 2130903040;
        public static int login_type = 2130903041;
        public static int translate_res = 2130903042;
        public static int translate_type = 2130903043;

        /**
         * Private, so this constant holder is never instantiated.
         */
        private array() {
        }
    }

    /**
     * Ids of the custom attributes. The styleable arrays list these same numbers, so both must change
     * together.
     */
    public static final class attr {
        /**
         * 2130968634 is 0x7F04003A: package 0x7F, type 0x04, entry 0x3A.
         */
        public static int arrow_icon = 2130968634;
        public static int checked_image = 2130968769;
        public static int collapse_item_display_background = 2130968817;
        public static int cv_bottom_text = 2130968948;
        public static int cv_price = 2130968949;
        public static int cv_selected = 2130968950;
        public static int cv_top_text = 2130968951;
        public static int drop_down_list_background = 2130968993;
        public static int dropdown_item_height = 2130968995;
        public static int dropdown_max_height = 2130968996;
        public static int expand_item_display_background = 2130969031;
        public static int fv_show_more = 2130969115;
        public static int hint_text_enable = 2130969141;
        public static int horizontalSpace = 2130969146;
        public static int item_checked = 2130969206;
        public static int lineSpace = 2130969296;
        public static int pinyinColor = 2130969561;
        public static int pinyinSize = 2130969562;
        public static int pinyinTextSpace = 2130969563;
        public static int unchecked_image = 2130969899;
        public static int underline = 2130969900;
        public static int underlineVerticalSpace = 2130969901;

        private attr() {
        }
    }

    /**
     * Color resource ids, resolved to an ARGB value through Context or ContextCompat. The int here is
     * an id, not a color. Passing it where a color is expected compiles and draws some other color.
     */
    public static final class color {
        /**
         * 2131099689 is 0x7F060029, entry 0x29 of type 0x06.
         */
        public static int black = 2131099689;
        public static int color_4d4d4d = 2131099704;
        public static int ic_launcher_background = 2131099753;
        /**
         * Dark and light theme roles share the names after their prefix, so a theme can swap a whole
         * set. Their ids run without gaps from 2131100322 to 2131100375.
         */
        public static int md_theme_dark_background = 2131100322;
        public static int md_theme_dark_error = 2131100323;
        public static int md_theme_dark_errorContainer = 2131100324;
        public static int md_theme_dark_inverseOnSurface = 2131100325;
        public static int md_theme_dark_inversePrimary = 2131100326;
        public static int md_theme_dark_inverseSurface = 2131100327;
        public static int md_theme_dark_onBackground = 2131100328;
        public static int md_theme_dark_onError = 2131100329;
        public static int md_theme_dark_onErrorContainer = 2131100330;
        public static int md_theme_dark_onPrimary = 2131100331;
        public static int md_theme_dark_onPrimaryContainer = 2131100332;
        public static int md_theme_dark_onSecondary = 2131100333;
        public static int md_theme_dark_onSecondaryContainer = 2131100334;
        public static int md_theme_dark_onSurface = 2131100335;
        public static int md_theme_dark_onSurfaceVariant = 2131100336;
        public static int md_theme_dark_onTertiary = 2131100337;
        public static int md_theme_dark_onTertiaryContainer = 2131100338;
        public static int md_theme_dark_outline = 2131100339;
        public static int md_theme_dark_outlineVariant = 2131100340;
        public static int md_theme_dark_primary = 2131100341;
        public static int md_theme_dark_primaryContainer = 2131100342;
        public static int md_theme_dark_secondary = 2131100343;
        public static int md_theme_dark_secondaryContainer = 2131100344;
        public static int md_theme_dark_surface = 2131100345;
        public static int md_theme_dark_surfaceTint = 2131100346;
        public static int md_theme_dark_surfaceVariant = 2131100347;
        public static int md_theme_dark_tertiary = 2131100348;
        public static int md_theme_dark_tertiaryContainer = 2131100349;
        public static int md_theme_light_background = 2131100350;
        public static int md_theme_light_error = 2131100351;
        public static int md_theme_light_errorContainer = 2131100352;
        public static int md_theme_light_inverseOnSurface = 2131100353;
        public static int md_theme_light_inversePrimary = 2131100354;
        public static int md_theme_light_inverseSurface = 2131100355;
        public static int md_theme_light_onBackground = 2131100356;
        public static int md_theme_light_onErrorContainer = 2131100357;
        public static int md_theme_light_onPrimaryContainer = 2131100358;
        public static int md_theme_light_onSecondaryContainer = 2131100359;
        public static int md_theme_light_onSurface = 2131100360;
        public static int md_theme_light_onSurfaceVariant = 2131100361;
        public static int md_theme_light_onTertiaryContainer = 2131100362;
        public static int md_theme_light_outline = 2131100363;
        public static int md_theme_light_outlineVariant = 2131100364;
        public static int md_theme_light_primary = 2131100365;
        public static int md_theme_light_primaryContainer = 2131100366;
        public static int md_theme_light_scrim = 2131100367;
        public static int md_theme_light_secondary = 2131100368;
        public static int md_theme_light_secondaryContainer = 2131100369;
        public static int md_theme_light_shadow = 2131100370;
        public static int md_theme_light_surface = 2131100371;
        public static int md_theme_light_surfaceTint = 2131100372;
        public static int md_theme_light_surfaceVariant = 2131100373;
        public static int md_theme_light_tertiary = 2131100374;
        public static int md_theme_light_tertiaryContainer = 2131100375;
        public static int seed = 2131100448;
        /**
         * This is an id, not Color.TRANSPARENT, and must be resolved before it is used as a color.
         */
        public static int transparent = 2131100457;
        public static int white = 2131100458;

        private color() {
        }
    }

    public static final class dimen {
        /**
         * These are dimen ids despite the names. Read the value through Resources; the int itself is
         * not an angle.
         */
        public static int rotation_180 = 2131165956;
        public static int rotation_default = 2131165957;

        private dimen() {
        }
    }

    /**
     * Drawable ids for setImageResource and similar calls. For example, 2131230854 is 0x7F080086.
     */
    public static final class drawable {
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
        public static int avatar_default = 2131231055;

        private drawable() {
        }
    }

    public static final class font {
        /**
         * Font id 2131296256 is 0x7F090000, the first font entry. Load it through ResourcesCompat.
         */
        public static int ug = 2131296256;

        private font() {
        }
    }

    /**
     * View ids for findViewById. The same id may appear in several layouts, and a lookup returns the
     * first match in the view tree it searches.
     */
    public static final class id extends cn.syvivia.translator.databinding.R$id {
        private id() {
        }
    }

    /**
     * Layout ids for setContentView and LayoutInflater.inflate. For example, 2131558428 is 0x7F0D001C.
     */
    public static final class layout extends cn.syvivia.translator.databinding.R$layout {
        private layout() {
        }
    }

    public static final class mipmap {
        public static int app_contact_card = 2131689472;
        public static int bg2 = 2131689473;
        public static int danfan = 2131689474;
        /**
         * Launcher icons kept as mipmaps retain every density in the package. 2131689475 is
         * 0x7F0F0003.
         */
        public static int ic_launcher = 2131689475;
        public static int ic_launcher_foreground = 2131689476;
        public static int ic_launcher_round = 2131689477;
        public static int launcher = 2131689478;

        private mipmap() {
        }
    }

    public static final class raw {
        /**
         * Raw ids are opened with openRawResource. 2131820544 is 0x7F110000.
         */
        public static int audio_record = 2131820544;
        public static int loading = 2131820545;

        private raw() {
        }
    }

    /**
     * String ids resolved with getString or getText. The returned text follows the active locale
     * configuration.
     */
    public static final class string {
        /**
         * 2131886107 is 0x7F12001B, entry 0x1B of the string type.
         */
        public static int about_us = 2131886107;
        public static int account_center = 2131886108;
        public static int account_security = 2131886109;
        public static int account_will_be_deleted = 2131886110;
        public static int agree_continue = 2131886111;
        public static int ai_translate = 2131886112;
        public static int app_language = 2131886114;
        public static int app_name = 2131886115;
        public static int app_version = 2131886116;
        public static int bind = 2131886138;
        public static int business_cooperation = 2131886149;
        /**
         * This camera is a string id, separate from R$id.camera, which is 2131361914.
         */
        public static int camera = 2131886157;
        public static int cancel = 2131886158;
        public static int change_language = 2131886159;
        public static int check_in = 2131886163;
        public static int chinese = 2131886164;
        public static int clock_in_continuously_holder = 2131886166;
        public static int company_name = 2131886167;
        public static int confirm = 2131886168;
        public static int contact_method = 2131886169;
        public static int contact_number = 2131886170;
        public static int content = 2131886171;
        public static int conversation = 2131886172;
        public static int cooperation = 2131886173;
        public static int copyright_2023_2024 = 2131886174;
        public static int count_down = 2131886175;
        public static int customer = 2131886176;
        public static int delete = 2131886183;
        public static int dictionary = 2131886184;
        public static int disclaimer_notice = 2131886185;
        public static int example = 2131886188;
        public static int exchange_to_vip = 2131886189;
        public static int explain = 2131886190;
        public static int feedback = 2131886194;
        public static int friday = 2131886195;
        public static int game = 2131886196;
        public static int gb_accept_and_continue = 2131886197;
        public static int gb_agreement_guide = 2131886198;
        public static int gb_login = 2131886199;
        public static int gb_login_agree_user_agreement = 2131886200;
        public static int gb_login_input_mobile_number = 2131886201;
        public static int gb_login_input_passcode = 2131886202;
        public static int gb_login_input_password = 2131886203;
        public static int gb_login_passcode = 2131886204;
        public static int gb_not_agree = 2131886205;
        public static int get_more_income = 2131886206;
        public static int important_action_please_confirm = 2131886209;
        public static int input_content = 2131886210;
        public static int input_feedback = 2131886211;
        public static int interface_language = 2131886212;
        public static int invited_time = 2131886213;
        public static int is_recording = 2131886214;
        public static int join_to_vip_info = 2131886216;
        public static int join_vip = 2131886217;
        public static int login_type = 2131886218;
        public static int login_with_password = 2131886219;
        public static int logout = 2131886220;
        public static int luck_left_holder = 2131886221;
        public static int mine = 2131886259;
        /**
         * Weekday names sort alphabetically, not in week order: friday is 2131886195, monday
         * 2131886260 and sunday 2131886370. Index a week with an explicit array of ids, never by
         * offset.
         */
        public static int monday = 2131886260;
        public static int must_be_agree_user_agreement_and_privacy_policy = 2131886323;
        public static int my_check_in = 2131886324;
        public static int my_collect = 2131886325;
        public static int my_info = 2131886326;
        public static int my_withdraw = 2131886327;
        public static int nick_name = 2131886328;
        public static int no_data = 2131886329;
        public static int not_agree = 2131886330;
        public static int open_camera_permission = 2131886331;
        public static int original = 2131886332;
        public static int other_login_method = 2131886333;
        public static int passcode = 2131886334;
        public static int password = 2131886335;
        public static int permission_explain_for_avatar = 2131886341;
        public static int permission_explain_for_camera = 2131886342;
        public static int permission_explain_for_record_audio = 2131886343;
        public static int permission_explain_for_storage = 2131886344;
        public static int personal = 2131886345;
        public static int pinyin_show = 2131886346;
        public static int please_grant_audio_record_permission = 2131886347;
        public static int please_input_nick_name = 2131886348;
        public static int please_open_camera_permission = 2131886349;
        public static int press_to_speak_cn = 2131886350;
        public static int press_to_speak_ug = 2131886351;
        public static int privacy_agreement = 2131886352;
        public static int privacy_policy = 2131886353;
        public static int privacy_policy_emit = 2131886354;
        public static int profit = 2131886355;
        public static int represent_center = 2131886356;
        public static int saturday = 2131886357;
        public static int send_passcode = 2131886362;
        public static int settings = 2131886363;
        public static int side_to_side = 2131886366;
        public static int start = 2131886367;
        public static int submit = 2131886369;
        public static int sunday = 2131886370;
        public static int synonym = 2131886371;
        public static int thursday = 2131886372;
        public static int total = 2131886381;
        public static int translate = 2131886382;
        public static int translate_type = 2131886383;
        public static int tuesday = 2131886384;
        /**
         * tv_mobile is a string id even though the name carries a view prefix. The view with that name
         * is R$id.tv_mobile, 2131362478.
         */
        public static int tv_mobile = 2131886385;
        public static int tv_wechat_number = 2131886386;
        public static int unbind = 2131886387;
        public static int unregister = 2131886388;
        public static int up_down = 2131886389;
        public static int user_agreement = 2131886390;
        public static int user_agreement_content = 2131886391;
        public static int user_agreement_emit = 2131886392;
        public static int user_agreement_last_info = 2131886393;
        public static int user_agreement_notice = 2131886394;
        public static int user_agreement_notice_info = 2131886395;
        public static int user_avatar = 2131886396;
        public static int user_manual = 2131886397;
        /**
         * uyghur and chinese are ids of display text, not locale codes. Compare languages by code, not
         * by these ints.
         */
        public static int uyghur = 2131886398;
        public static int version = 2131886399;
        public static int vip_expire_time_holder = 2131886400;
        public static int vip_pay = 2131886401;
        public static int vip_temp_expire_time_holder = 2131886402;
        public static int vip_valid_day = 2131886403;
        public static int wechat_authentication = 2131886404;
        public static int wechat_info_querying = 2131886405;
        public static int wechat_login = 2131886406;
        public static int wednesday = 2131886407;
        public static int welcome = 2131886408;
        public static int withdraw = 2131886409;
        public static int withdraw_remain = 2131886410;
        public static int year_month_holder = 2131886411;
        public static int your_all_data_will_be_deleted_permanent = 2131886412;
        public static int your_local_data_will_be_delete = 2131886413;
        public static int zero_yuan = 2131886414;
        public static int submit_success = 2131886415;

        private string() {
        }
    }

    public static final class style {
        /**
         * Style ids for setTheme and themed contexts. 2131951625 is 0x7F130009.
         */
        public static int AppTheme = 2131951625;
        public static int BottomNavigationStyle = 2131951905;
        public static int Theme_App_Starting = 2131952140;
        public static int shape_14dp = 2131952732;
        public static int shape_16dp = 2131952733;
        public static int shape_20dp = 2131952734;
        public static int shape_24dp = 2131952735;
        public static int shape_4dp = 2131952736;
        public static int shape_6dp = 2131952737;
        public static int wechatStyle = 2131952738;

        private style() {
        }
    }

    /**
     * Each int[] lists attribute ids in ascending order. Each Name_attr constant is an index into its
     * array for TypedArray lookups.
     */
    public static final class styleable {
        public static int CheckableImageView_checked_image = 0;
        public static int CheckableImageView_item_checked = 1;
        public static int CheckableImageView_unchecked_image = 2;
        public static int CirclePgBar_android_progress = 0;
        public static int CouponView_cv_bottom_text = 0;
        public static int CouponView_cv_price = 1;
        public static int CouponView_cv_selected = 2;
        public static int CouponView_cv_top_text = 3;
        public static int FunctionView_android_src = 0;
        public static int FunctionView_android_text = 1;
        public static int FunctionView_fv_show_more = 2;
        /**
         * textColor is index 1 and textSize is index 0 because textSize, 16842901, sorts below
         * textColor, 16842904. Order follows the id value, not the declaration.
         */
        public static int PinyinTextView_android_textColor = 1;
        public static int PinyinTextView_android_textSize = 0;
        public static int PinyinTextView_horizontalSpace = 2;
        public static int PinyinTextView_lineSpace = 3;
        public static int PinyinTextView_pinyinColor = 4;
        public static int PinyinTextView_pinyinSize = 5;
        public static int PinyinTextView_pinyinTextSpace = 6;
        public static int PinyinTextView_underline = 7;
        public static int PinyinTextView_underlineVerticalSpace = 8;
        public static int SpinnerTextView_arrow_icon = 0;
        public static int SpinnerTextView_collapse_item_display_background = 1;
        public static int SpinnerTextView_drop_down_list_background = 2;
        public static int SpinnerTextView_dropdown_item_height = 3;
        public static int SpinnerTextView_dropdown_max_height = 4;
        public static int SpinnerTextView_expand_item_display_background = 5;
        public static int SpinnerTextView_hint_text_enable = 6;
        /**
         * Framework ids such as 16842901 (0x01010095) sort below app ids such as 2130968769. In these
         * arrays, android attributes therefore take the first indices.
         */
        public static int[] CheckableImageView = {2130968769, 2130969206, 2130969899};
        public static int[] CirclePgBar = {16843063};
        public static int[] CouponView = {2130968948, 2130968949, 2130968950, 2130968951};
        public static int[] FunctionView = {16843033, 16843087, 2130969115};
        public static int[] PinyinTextView = {16842901, 16842904, 2130969146, 2130969296, 2130969561, 2130969562, 2130969563, 2130969900, 2130969901};
        public static int[] SpinnerTextView = {2130968634, 2130968817, 2130968993, 2130968995, 2130968996, 2130969031, 2130969141};

        private styleable() {
        }
    }

    public static final class xml {
        /**
         * XML resource ids. 2132082688 is 0x7F150000, the first xml entry.
         */
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;
        public static int file_path = 2132082690;
        public static int network_security_config = 2132082691;

        private xml() {
        }
    }
}
