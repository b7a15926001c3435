/*
 * Holds the application object passed to the constructor, exposed as a Context for other code to
 * read.
 */
package app.context;

import android.content.Context;

import cn.syvivia.translator.Hilt_App;

/**
 * 上下文持有者
 */
public final class ContextHolder {
    public ContextHolder(Hilt_App app) {
        this.context = app;
    }

    /**
     * 上下文
     */
    public final Context context;
}
