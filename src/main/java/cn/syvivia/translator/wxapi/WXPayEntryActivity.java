/*
 * Receives WeChat payment results. Once created, it builds a PayResp from the intent extras,
 * handles it as a response, and closes itself, so the screen never stays open. Both callbacks log
 * a line; only onResp acts further, posting to the event bus on success.
 */
package cn.syvivia.translator.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import android.os.Bundle;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelpay.PayResp;

import app.log.LogHub;

public final class WXPayEntryActivity extends Hilt_WXPayEntryActivity implements IWXAPIEventHandler {
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        onResp(new PayResp(getIntent().getExtras()));
        // finish runs whatever the result code, after onResp has handled it, so a failed payment
        // also closes the screen.
        finish();
    }

    @Override
    public final void onReq(BaseReq baseReq) {
        LogHub.broadcaster.log("ON REQ");
    }

    @Override
    public final void onResp(BaseResp baseResp) {
        LogHub.broadcaster.log("ON RESQ");
        // Only a paid answer changes the user's data (the VIP state) and refreshes it.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            LiveEventBus.get("user_data_changed").post(true);
        }
    }
}
