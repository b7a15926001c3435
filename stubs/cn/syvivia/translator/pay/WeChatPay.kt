// Stand-in for WeChat Pay (the WeChat app's payment step, which cannot run here): it answers a pay
// request the way the WeChat app does, by starting the app's WXPayEntryActivity with a PayResp.
// It answers unpaid (cancelled); only a test's own call to answerPaid may set it otherwise.
package cn.syvivia.translator.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.syvivia.translator.model.VipModel
import cn.syvivia.translator.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp

object WeChatPay {
    private var paid = false

    /** For tests only. */
    fun answerPaid(paid: Boolean) {
        this.paid = paid
    }

    fun pay(context: Context, plan: VipModel) {
        val resp = PayResp().apply {
            errCode = if (paid) BaseResp.ErrCode.ERR_OK else BaseResp.ErrCode.ERR_USER_CANCEL
            extData = plan.id.toString()
        }
        val extras = Bundle().also { resp.toBundle(it) }
        context.startActivity(Intent(context, WXPayEntryActivity::class.java).putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
