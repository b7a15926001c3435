package com.alipay.sdk.m.f;

import android.view.animation.Animation;

import com.alipay.sdk.auth.widget.WebViewWindow;

public final class a_2 extends c.a_2 {

    public final c b;
    public final WebViewWindow a;

    public a_2(c container, WebViewWindow window) {
        this.b = container;
        this.a = window;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // When the animation ends, window c() runs before the container flag e is reset to false.
        this.a.c();
        this.b.e = false;
    }
}
