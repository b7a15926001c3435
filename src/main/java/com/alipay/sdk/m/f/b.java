/*
 * Abstract FrameLayout base carrying a public Activity field that its constructor leaves unset;
 * static b stays zero.
 */
package com.alipay.sdk.m.f;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

public abstract class b extends FrameLayout {
    public static final int b;
    public Activity a;

    static {
        b = 0;
    }

    public b(Context ctx) {
        super(ctx);
    }
}
