package cn.syvivia.translator.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.syvivia.translator.model.VipModel
import cn.syvivia.translator.pay.WeChatPay

/** Pays for the plan given as "data" through WeChat Pay; WXPayEntryActivity receives the answer. */
class PurchaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatPay.pay(this, intent.getSerializableExtra("data") as VipModel)
        finish()
    }
}
