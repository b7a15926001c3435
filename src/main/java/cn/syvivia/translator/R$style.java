package cn.syvivia.translator;

public final class R$style {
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

    private R$style() {
    }
}
