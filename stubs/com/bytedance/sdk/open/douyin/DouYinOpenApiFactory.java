/*
 * Stand-in for the Douyin open SDK (com.bytedance.sdk.open), which no registry serves.
 * A plain sign-in: authorize opens the caller's entry activity at once, answering with the auth
 * code in the system property "douyin.authCode", or as cancelled when it is not set.
 */
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public final class DouYinOpenApiFactory {
    static DouYinOpenConfig config;

    public static boolean init(DouYinOpenConfig openConfig) {
        config = openConfig;
        return true;
    }

    public static void setDebuggable(boolean debuggable) {
    }

    public static DouYinOpenApi create(Activity activity) {
        return new DouYinOpenApi() {
            @Override
            public boolean authorize(Authorization.Request request) {
                String code = System.getProperty("douyin.authCode", "");
                Intent intent = new Intent().setClassName(activity, request.callerLocalEntry)
                        .putExtra("douyin.authCode", code)
                        .putExtra("douyin.state", request.state);
                activity.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IApiEventHandler handler) {
                if (intent == null || !intent.hasExtra("douyin.authCode")) {
                    handler.onErrorIntent(intent);
                    return false;
                }
                Authorization.Response response = new Authorization.Response();
                response.authCode = intent.getStringExtra("douyin.authCode");
                response.state = intent.getStringExtra("douyin.state");
                // An empty code answers as cancelled by the user.
                response.errorCode = response.authCode.isEmpty() ? -2 : 0;
                handler.onResp(response);
                return true;
            }
        };
    }
}
