/*
 * Loads the native library silkCore once, when the class initialises, and exposes its string
 * getters through one shared instance. Every getter is native, so the strings it returns come from
 * that library. A failed load is only logged, so the class still initialises.
 */
package cn.syvivia.lab;

import android.util.Log;

public final class SilkCore {

    public static final SilkCore instance = new SilkCore();

    public final native String getAlipayAppId();

    public final native String getAlipayPrivateKey();

    public final native String getQQAppId();

    public final native String getTikTokClientKey();

    public final native String getTiktokSecret();

    public final native String getWechatAppId();

    public final native String getWechatSecret();

    static {
        Throwable error = null;
        try {
            System.loadLibrary("silkCore");
        } catch (Throwable e) {
            error = e;
        }
        // String.valueOf turns a null message into the text "null", so Log.e always receives a
        // string.
        if (error != null) {
            Log.e("SilkCore", String.valueOf(error.getMessage()));
        }
    }
}
