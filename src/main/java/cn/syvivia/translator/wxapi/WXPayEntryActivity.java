package cn.syvivia.translator.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.log.LogHub;

/**
 * Receives WeChat SDK callbacks for pay requests and responses.
 */
public final class WXPayEntryActivity extends Hilt_WXPayEntryActivity implements IWXAPIEventHandler {
    @Override
    public final void onReq(BaseReq baseReq) {
        LogHub.broadcaster.log("ON REQ");
    }

    @Override
    public final void onResp(BaseResp baseResp) {
        // Only a fixed log line is written; no field of baseResp is read here.
        LogHub.broadcaster.log("ON RESQ");
    }
}
