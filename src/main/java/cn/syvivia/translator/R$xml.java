package cn.syvivia.translator;

public final class R$xml {
    /**
     * XML resource ids. 2132082688 is 0x7F150000, the first xml entry.
     */
    public static int backup_rules = 2132082688;
    public static int data_extraction_rules = 2132082689;
    public static int file_path = 2132082690;
    public static int network_security_config = 2132082691;

    private R$xml() {
    }
}
