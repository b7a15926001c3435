package cn.syvivia.translator;

/**
 * Ids of array resources. For example, 2130903040 is 0x7F030000: package 0x7F, type 0x03, entry 0.
 */
public final class R$array {
    public static int language = 2130903040;
    public static int login_type = 2130903041;
    public static int translate_res = 2130903042;
    public static int translate_type = 2130903043;

    /**
     * Private, so this constant holder is never instantiated.
     */
    private R$array() {
    }
}
