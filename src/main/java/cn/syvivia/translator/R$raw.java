package cn.syvivia.translator;

public final class R$raw {
    /**
     * Raw ids are opened with openRawResource. 2131820544 is 0x7F110000.
     */
    public static int audio_record = 2131820544;
    public static int loading = 2131820545;

    private R$raw() {
    }
}
