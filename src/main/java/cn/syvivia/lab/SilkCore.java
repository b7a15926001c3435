package cn.syvivia.lab;

import android.util.Log;

import w3.h_2;
import w3.i_2;
import w3.m_2;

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
        Object result;
        try {
            System.loadLibrary("silkCore");
            result = m_2.a;
        } catch (Throwable e) {
            result = i_2.a(e);
        }
        Throwable error = h_2.a(result);
        // A load failure is only logged, so later native getter calls fail with
        // UnsatisfiedLinkError.
        if (error != null) {
            Log.e("SilkCore", String.valueOf(error.getMessage()));
        }
    }
}
