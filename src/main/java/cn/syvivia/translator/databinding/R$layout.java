/*
 * Holds the int layout ids passed to setContentView and LayoutInflater.inflate, as public static
 * fields of a class with no instance state. Values rise strictly from 2131558428 to 2131558562, so
 * each field names a different layout. None of them equals a value in R$id, whose numbers stay at
 * or below 2131362546.
 */
package cn.syvivia.translator.databinding;

/**
 * Layout ids for setContentView and LayoutInflater.inflate. For example, 2131558428 is 0x7F0D001C.
 */
public class R$layout {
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
    /**
     * inflater.inflate(fragment_camera, container, false) returns the view without attaching it.
     * Passing true attaches it to container at once, and the fragment manager adding it again then
     * throws IllegalStateException.
     */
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
    /**
     * layout_loading, layout_no_data and layout_coming_soon are three ids (2131558494, 2131558495,
     * 2131558493). Each inflate call builds a new view tree, so repeated calls make separate
     * copies rather than reusing one.
     */
    public static int layout_loading = 2131558494;
    public static int layout_no_data = 2131558495;
    public static int layout_permission_explain = 2131558499;
    public static int layout_permission_info = 2131558500;
    public static int layout_represent_footer = 2131558501;
    public static int layout_week_name = 2131558502;
    public static int popup_conversation_type = 2131558562;

    /**
     * As in R$id, the protected constructor limits creation to subclasses and this package, and an
     * instance adds nothing because every field is static.
     */
    protected R$layout() {
    }
}
