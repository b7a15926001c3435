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
    public static final class id {
        /**
         * 2131361908 is 0x7F0A0074: package 0x7F, type 0x0A, entry 0x74.
         */
        public static int btn_action = 2131361908;
        /**
         * These fields are static but not final, so they are not constant expressions. They cannot be
         * switch case labels or annotation values; compare view.getId() with if and else instead.
         */
        public static int btn_camera = 2131361909;
        public static int btn_login = 2131361910;
        /**
         * camera also names a string, with id 2131886157. R.id.camera and R.string.camera are
         * different ints, so passing one where the other is expected compiles and then fails or shows
         * the wrong thing at runtime.
         */
        public static int camera = 2131361914;
        public static int civ_camera = 2131361930;
        public static int civ_change_language = 2131361931;
        public static int civ_conversation = 2131361932;
        public static int civ_mine = 2131361933;
        public static int civ_show_code = 2131361934;
        public static int civ_translate = 2131361935;
        public static int cl_income_info = 2131361936;
        public static int cl_main = 2131361937;
        public static int cl_vip_info = 2131361938;
        public static int ctv_camera = 2131361963;
        public static int ctv_conversation = 2131361964;
        public static int ctv_mine = 2131361965;
        public static int ctv_translate = 2131361966;
        public static int cv_cooperate = 2131361972;
        public static int cv_function = 2131361973;
        public static int cv_personal = 2131361974;
        public static int cv_settings = 2131361975;
        public static int et_code = 2131362026;
        public static int et_contact = 2131362027;
        public static int et_content = 2131362028;
        public static int et_mobile_number = 2131362029;
        public static int fl_bottom = 2131362044;
        public static int fl_change = 2131362045;
        public static int fl_cn = 2131362046;
        public static int fl_progress = 2131362047;
        public static int fl_ug = 2131362048;
        public static int fv_account_center = 2131362056;
        public static int fv_account_security = 2131362057;
        public static int fv_cooperate = 2131362058;
        public static int fv_feedback = 2131362059;
        public static int fv_interface_language = 2131362060;
        public static int fv_represent_center = 2131362061;
        public static int fv_user_manual = 2131362062;
        public static int fv_version = 2131362063;
        public static int id_check_box = 2131362085;
        public static int iv_ai = 2131362102;
        public static int iv_alipay_login = 2131362103;
        public static int iv_avatar = 2131362104;
        public static int iv_back = 2131362105;
        public static int iv_collect = 2131362106;
        public static int iv_copy = 2131362107;
        public static int iv_credit_title = 2131362108;
        public static int iv_crop = 2131362109;
        public static int iv_di_title = 2131362110;
        public static int iv_enlarge = 2131362111;
        public static int iv_font_size = 2131362112;
        public static int iv_gallery = 2131362113;
        public static int iv_logo = 2131362114;
        public static int iv_play = 2131362115;
        public static int iv_point_question = 2131362116;
        public static int iv_preview = 2131362117;
        public static int iv_qq_login = 2131362118;
        public static int iv_show_hide_pinyin = 2131362119;
        public static int iv_switch = 2131362120;
        public static int iv_take_photo = 2131362121;
        public static int iv_tiktok_login = 2131362122;
        public static int iv_top_play = 2131362123;
        public static int iv_wechat_login = 2131362124;
        public static int iv_wechat_logo = 2131362125;
        public static int lcv = 2131362130;
        public static int ll_camera = 2131362139;
        public static int ll_conversation = 2131362140;
        public static int ll_feedback = 2131362142;
        public static int ll_function = 2131362143;
        public static int ll_menu = 2131362144;
        public static int ll_mine = 2131362145;
        public static int ll_nick_name = 2131362146;
        public static int ll_parent = 2131362147;
        public static int ll_translate = 2131362148;
        public static int ll_user_avatar = 2131362149;
        public static int ll_user_id = 2131362150;
        public static int loadview = 2131362157;
        public static int overlay = 2131362253;
        public static int pgc = 2131362266;
        public static int progress = 2131362275;
        /**
         * rb_0 to rb_2 are consecutive here, 2131362281 to 2131362283. Deriving one from another by
         * arithmetic breaks if a new id falls between them in name order.
         */
        public static int rb_0 = 2131362281;
        public static int rb_1 = 2131362282;
        public static int rb_2 = 2131362283;
        public static int rv_accounts = 2131362295;
        public static int rv_calendar = 2131362296;
        public static int rv_collect = 2131362297;
        public static int rv_conv = 2131362298;
        public static int rv_conversation = 2131362299;
        public static int rv_conversation_cn = 2131362300;
        public static int rv_conversation_ug = 2131362301;
        public static int rv_represent = 2131362302;
        public static int rv_vip = 2131362303;
        public static int rv_word = 2131362304;
        public static int siv_avatar = 2131362353;
        public static int sl_root = 2131362356;
        public static int spinner = 2131362366;
        public static int text_tv = 2131362420;
        public static int tv_1 = 2131362444;
        public static int tv_2 = 2131362445;
        public static int tv_agree = 2131362446;
        public static int tv_app_version = 2131362447;
        public static int tv_camera_permission_hint = 2131362448;
        public static int tv_cancel = 2131362449;
        public static int tv_check_in = 2131362450;
        public static int tv_cn = 2131362451;
        public static int tv_company_name = 2131362452;
        public static int tv_confirm = 2131362453;
        public static int tv_content = 2131362454;
        public static int tv_content_1 = 2131362455;
        public static int tv_content_2 = 2131362456;
        public static int tv_continuous_day = 2131362457;
        public static int tv_coop_title = 2131362458;
        public static int tv_copy_right = 2131362459;
        public static int tv_count = 2131362460;
        public static int tv_customer_name = 2131362461;
        public static int tv_disagree = 2131362462;
        public static int tv_disclaimer = 2131362463;
        public static int tv_example_sentence = 2131362464;
        public static int tv_exchange_point = 2131362465;
        public static int tv_explain = 2131362466;
        public static int tv_game = 2131362467;
        public static int tv_icp = 2131362469;
        public static int tv_invited_time = 2131362470;
        public static int tv_join = 2131362471;
        public static int tv_join_vip = 2131362472;
        public static int tv_login_status = 2131362473;
        public static int tv_logout = 2131362474;
        public static int tv_luck_remain = 2131362475;
        public static int tv_meaning = 2131362476;
        public static int tv_meaning_trans = 2131362477;
        /**
         * tv_mobile also names a string, 2131886385, which is a different number from this view id.
         */
        public static int tv_mobile = 2131362478;
        public static int tv_mobile_number_hint = 2131362479;
        public static int tv_month = 2131362480;
        public static int tv_more_income = 2131362481;
        public static int tv_my_check_in = 2131362482;
        public static int tv_my_collect = 2131362483;
        public static int tv_name = 2131362484;
        public static int tv_not_agree = 2131362485;
        public static int tv_origin = 2131362486;
        public static int tv_other_login_method = 2131362487;
        public static int tv_pass_code = 2131362488;
        public static int tv_pass_hint = 2131362489;
        public static int tv_personal_title = 2131362490;
        public static int tv_pinyin = 2131362491;
        public static int tv_point = 2131362492;
        public static int tv_press_speak = 2131362493;
        public static int tv_privacy_policy = 2131362494;
        public static int tv_profit = 2131362495;
        public static int tv_sentence_trans = 2131362497;
        public static int tv_settings_title = 2131362498;
        public static int tv_side_side = 2131362499;
        public static int tv_start = 2131362500;
        public static int tv_submit = 2131362501;
        public static int tv_synonym = 2131362502;
        public static int tv_time = 2131362503;
        public static int tv_title = 2131362504;
        public static int tv_top_bottom = 2131362505;
        public static int tv_translate = 2131362506;
        public static int tv_type = 2131362507;
        public static int tv_ug = 2131362508;
        public static int tv_unregister = 2131362509;
        public static int tv_user_agreement = 2131362510;
        public static int tv_user_id = 2131362511;
        public static int tv_user_nick_name = 2131362512;
        public static int tv_value = 2131362513;
        public static int tv_welcome = 2131362514;
        public static int tv_withdraw = 2131362515;
        public static int tv_withdraw_amount = 2131362516;
        public static int tv_withdraw_amount_title = 2131362517;
        public static int tv_withdraw_remain = 2131362518;
        public static int tv_withdraw_remain_title = 2131362519;
        /**
         * v_1 and v_2 are unrelated to tv_1 and tv_2 despite the similar names. Their ids are
         * 2131362526 and 2131362444.
         */
        public static int v_1 = 2131362526;
        public static int v_2 = 2131362527;
        public static int v_line = 2131362528;
        public static int v_line_2 = 2131362529;
        public static int v_permission = 2131362530;
        public static int v_resizer = 2131362531;
        public static int v_separator = 2131362532;
        public static int v_title = 2131362533;
        /**
         * Numbers in this class rise with name order, so adding or removing an id can shift every
         * later value. Do not store these ints across builds, for example in files or preferences.
         */
        public static int view_pager_2 = 2131362538;
        public static int web_view = 2131362546;

        private id() {
        }
    }

    /**
     * Layout ids for setContentView and LayoutInflater.inflate. For example, 2131558428 is 0x7F0D001C.
     */
    public static final class layout {
        /**
         * Not final, so these cannot be case labels. A choice between layouts must be an if chain.
         */
        public static int activity_about = 2131558428;
        public static int activity_account_center = 2131558429;
        public static int activity_account_security = 2131558430;
        public static int activity_ai_explain = 2131558431;
        public static int activity_check_in = 2131558432;
        public static int activity_cooperate = 2131558433;
        public static int activity_explain_word = 2131558434;
        public static int activity_feedback = 2131558435;
        public static int activity_login = 2131558436;
        public static int activity_luck_game = 2131558437;
        public static int activity_main = 2131558438;
        public static int activity_my_collection = 2131558439;
        public static int activity_pin_yin_show = 2131558440;
        public static int activity_side_conversation = 2131558441;
        public static int activity_splash = 2131558442;
        public static int activity_translate = 2131558443;
        public static int activity_user_agent = 2131558444;
        public static int activity_vip = 2131558445;
        public static int activity_web_view = 2131558446;
        public static int activity_wechat_login = 2131558447;
        public static int activity_words = 2131558448;
        public static int custom_toast = 2131558452;
        public static int dialog_agree = 2131558470;
        public static int dialog_common = 2131558471;
        public static int dialog_language_change = 2131558472;
        public static int dialog_text_input = 2131558473;
        public static int dialog_user_agreement = 2131558474;
        public static int fragment_camera = 2131558475;
        public static int fragment_conversation = 2131558476;
        public static int fragment_mine = 2131558477;
        public static int fragment_translate = 2131558478;
        public static int item_account = 2131558482;
        /**
         * item_conversation_center, left and right are three separate layouts, with ids 2131558483 to
         * 2131558485.
         */
        public static int item_conversation_center = 2131558483;
        public static int item_conversation_left = 2131558484;
        public static int item_conversation_right = 2131558485;
        public static int item_month_day = 2131558486;
        public static int item_represent = 2131558487;
        public static int item_spinner = 2131558488;
        public static int item_translation = 2131558489;
        public static int item_vip = 2131558490;
        public static int item_word = 2131558491;
        public static int layout_coming_soon = 2131558493;
        public static int layout_loading = 2131558494;
        public static int layout_no_data = 2131558495;
        public static int layout_permission_explain = 2131558499;
        public static int layout_permission_info = 2131558500;
        public static int layout_represent_footer = 2131558501;
        public static int layout_week_name = 2131558502;
        public static int popup_conversation_type = 2131558562;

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
