/*
 * Builds a Handler on the main looper whose callback claims only messages with what == 0, expects
 * a HandlerToken in obj and throws NullPointerException when it is null. Any other what returns
 * false, so the Handler's own handleMessage runs for it. getInstance creates one shared instance
 * on its first call and returns that instance afterwards.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

public final class MainHandler {
    public static MainHandler instance;

    @NonNull
    public final Object lock = new Object();

    public static final class HandlerToken {
    }

    public MainHandler() {
        new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message message) {
                if (message.what != 0) return false;
                // A message with what == 0 must carry a token.
                HandlerToken token = (HandlerToken) message.obj;
                synchronized (lock) {
                    if (token == null) {
                        throw new NullPointerException();
                    }
                }
                return true;
            }
        });
    }

    public static MainHandler getInstance() {
        if (instance == null) {
            instance = new MainHandler();
        }
        return instance;
    }
}
