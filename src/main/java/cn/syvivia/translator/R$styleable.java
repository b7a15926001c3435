package cn.syvivia.translator;

/**
 * Each int[] lists attribute ids in ascending order. Each Name_attr constant is an index into its
 * array for TypedArray lookups.
 */
public final class R$styleable {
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

    private R$styleable() {
    }
}
