package com.alipay.sdk.m.f;

import android.view.animation.Animation;

import com.alipay.sdk.auth.widget.WebViewWindow;

public final class d_2 extends c.a_2 {

    public final c c;
    public final WebViewWindow a;
    public final String b;

    public d_2(c container, WebViewWindow window, String key) {
        this.c = container;
        this.a = window;
        b = key;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        WebViewWindow window = a;
        c container = c;
        // The window is removed before the key is passed to g.b, and e is cleared last.
        container.removeView(window);
        container.g.b(b);
        container.e = false;
    }
}
