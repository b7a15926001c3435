package com.github.garvito.lifecycle;

import androidx.lifecycle.Observer;

public final class LifecycleOwnerKtKt$sam$i$androidx_lifecycle_Observer$0 implements Observer {

    @Override
    public final void onChanged(Object obj) {
        throw null;
    }
}
