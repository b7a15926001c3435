/*
 * Holds the int view ids that layout lookups and click handlers use, each as a public static field
 * of a class with no instance state. Values rise strictly from 2131361908 for btn_action to
 * 2131362546 for web_view, so no two fields here share a number. Every value is positive and below
 * Integer.MAX_VALUE (2147483647), so it fits an int and never equals View.NO_ID, which is -1. Code
 * reads a field and passes it to findViewById or compares it with getId(), and findViewById
 * returns null when no view in the searched tree carries that id.
 */
package cn.syvivia.translator.databinding;

/**
 * View ids for findViewById. The same id may appear in several layouts, and a lookup returns the
 * first match in the view tree it searches.
 */
public class R$id {
    /**
     * 2131361908 is 0x7F0A0074: package 0x7F, type 0x0A, entry 0x74.
     */
    public static int btn_action = 2131361908;
    /**
     * These fields are static but not final, so they are not constant expressions. They cannot be
     * switch case labels or annotation values; compare view.getId() with if and else instead.
     */
    public static int btn_camera = 2131361909;
    /**
     * Any code can assign to these fields, and every later read then sees the new value. Because
     * the field is not volatile, another thread may keep seeing 2131361910 unless synchronization
     * orders the write before the read.
     */
    public static int btn_login = 2131361910;
    /**
     * camera also names a string, with id 2131886157. R.id.camera and R.string.camera are
     * different ints, so passing one where the other is expected compiles and then fails or shows
     * the wrong thing at runtime.
     */
    public static int camera = 2131361914;
    /**
     * civ_camera, ctv_camera, ll_camera and camera are four different ids (2131361930, 2131361963,
     * 2131362139, 2131361914). A lookup with one of them finds only a view that carries that exact
     * id and never a view tagged with one of its namesakes.
     */
    public static int civ_camera = 2131361930;
    public static int civ_change_language = 2131361931;
    public static int civ_conversation = 2131361932;
    public static int civ_mine = 2131361933;
    public static int civ_show_code = 2131361934;
    public static int civ_translate = 2131361935;
    /**
     * cl_income_info, cl_main and cl_vip_info run from 2131361936 to 2131361938, and each is
     * matched on its own, so a check against cl_main does not cover the other two.
     */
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
    /**
     * et_mobile_number (2131362029) and tv_mobile_number_hint (2131362479) share a stem but hold
     * unrelated numbers. Reading text through the other field's id finds a different view or null.
     */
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
    /**
     * The four iv_..._login ids are 2131362103, 2131362118, 2131362122 and 2131362124. A shared
     * click handler tells them apart by comparing getId() with each field in turn, and an id that
     * matches none of the four falls through every test.
     */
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
    /**
     * loadview (2131362157), fl_progress (2131362047) and progress (2131362275) are distinct. Code
     * that shows or hides a loading state by id must use the one its layout declares, or
     * findViewById returns null and the next call on that result throws NullPointerException.
     */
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
    /**
     * rv_conv, rv_conversation, rv_conversation_cn and rv_conversation_ug are four ids, 2131362298
     * to 2131362301. A layout can hold several of these lists at once, and each one is found
     * through its own lookup.
     */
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
    /**
     * v_2 holds 2131362527, one above v_1, while tv_2 holds 2131362445.
     */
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
    /**
     * web_view, at 2131362546, is the highest value in this class. Treating it as an upper bound
     * in a range check breaks once an id whose name sorts after it is added.
     */
    public static int web_view = 2131362546;

    /**
     * The protected constructor lets only subclasses and classes in this package create instances.
     * An instance holds nothing, since every field is static and reads the same value through the
     * class or through an object.
     */
    protected R$id() {
    }
}
