/*
 * Broadcast receiver whose whole response to any intent is a fixed log line through LogHub; it
 * reads neither the context nor the intent.
 */
package cn.syvivia.translator.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.log.LogHub;

/**
 * 内部类初始化微信注册信息广播
 */
public final class WeChatRefreshReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        LogHub.INSTANCE.log("接受Wechat注册信息.");
    }
}
