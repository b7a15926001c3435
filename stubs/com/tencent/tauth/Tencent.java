/*
 * Stand-in for the QQ open SDK's Tencent client (com.tencent.tauth), which no registry serves.
 * A plain sign-in: login answers with the system property "qq.login" ("<access_token>:<openid>"),
 * or as cancelled when it is not set.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private final String appId;
    private boolean sessionValid;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public static void setIsPermissionGranted(boolean granted) {
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    public boolean isSessionValid() {
        return sessionValid;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        String answer = System.getProperty("qq.login", "");
        int colon = answer.indexOf(':');
        if (colon < 0) {
            listener.onCancel();
            return 0;
        }
        try {
            JSONObject response = new JSONObject();
            response.put("access_token", answer.substring(0, colon));
            response.put("openid", answer.substring(colon + 1));
            sessionValid = true;
            listener.onComplete(response);
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.getMessage(), appId));
        }
        return 0;
    }
}
