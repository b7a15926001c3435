package cn.syvivia.translator;

public final class R$font {
    /**
     * Font id 2131296256 is 0x7F090000, the first font entry. Load it through ResourcesCompat.
     */
    public static int ug = 2131296256;

    private R$font() {
    }
}
