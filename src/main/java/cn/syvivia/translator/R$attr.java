package cn.syvivia.translator;

/**
 * Ids of the custom attributes. The styleable arrays list these same numbers, so both must change
 * together.
 */
public final class R$attr {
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

    private R$attr() {
    }
}
