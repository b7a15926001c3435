package com.google.android.material.internal;

public final class a_2 implements i_2.a_2<i_2<Object>> {

    public final b a;

    /**
     * Holds the b passed in; no other behavior is defined here.
     */
    public a_2(b a) {
        this.a = a;
    }
}
