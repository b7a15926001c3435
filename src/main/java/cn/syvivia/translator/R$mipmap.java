package cn.syvivia.translator;

public final class R$mipmap {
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

    private R$mipmap() {
    }
}
