/*
 * Observes LiveData through the raw Observer type, getting each value as Object.
 */
package com.github.garvito.lifecycle;

import androidx.lifecycle.Observer;

public final class FunctionObserver implements Observer {

    @Override
    public final void onChanged(Object obj) {
        throw null;
    }
}
