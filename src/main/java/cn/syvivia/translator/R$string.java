package cn.syvivia.translator;

/**
 * String ids resolved with getString or getText. The returned text follows the active locale
 * configuration.
 */
public final class R$string {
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

    private R$string() {
    }
}
