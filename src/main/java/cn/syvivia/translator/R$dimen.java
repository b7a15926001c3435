package cn.syvivia.translator;

public final class R$dimen {
    /**
     * These are dimen ids despite the names. Read the value through Resources; the int itself is
     * not an angle.
     */
    public static int rotation_180 = 2131165956;
    public static int rotation_default = 2131165957;

    private R$dimen() {
    }
}
