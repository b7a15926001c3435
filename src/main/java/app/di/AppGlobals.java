/*
 * Holds process-wide static references: a mutable App slot and one shared network Flipper plugin.
 */
package app.di;

import cn.syvivia.translator.App;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

public final class AppGlobals {

    public static App app;

    public static final NetworkFlipperPlugin networkFlipperPlugin = new NetworkFlipperPlugin();

}
