package activity

import app.di.LazyValueSupplier
import cn.syvivia.translator.R
import cn.syvivia.translator.activity.AccountSecurityActivity
import cn.syvivia.translator.dialog.CommonDialog
import cn.syvivia.translator.model.BindoInfoModel

/**
 * kind 0 receives the bind list; any other kind asks for confirmation before the permanent
 * deletion, with LazyValueSupplier kind 2 as the confirm action.
 */
internal class AccountSecurityCallback(
    val activity: AccountSecurityActivity,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val bindInfos = arg as List<BindoInfoModel>
                val bindList = mutableListOf<BindoInfoModel>()
                // A type missing from the list is shown as not bound.
                listOf(activity.mobileInfo, activity.qqInfo, activity.wechatInfo, activity.alipayInfo, activity.tiktokInfo).forEach { it.info = "" }
                bindInfos.forEach {
                    // Matching is case-sensitive; unknown types
                    // are ignored.
                    when (it.bindType) {
                        "mobile" -> activity.mobileInfo.info = it.info
                        "qq" -> activity.qqInfo.info = it.info
                        "wechat" -> activity.wechatInfo.info = it.info
                        "alipay" -> activity.alipayInfo.info = it.info
                        "tiktok" -> activity.tiktokInfo.info = it.info
                    }
                }
                // alipay info is updated but not listed
                bindList.addAll(
                    listOf(
                        activity.mobileInfo, activity.qqInfo,
                        activity.wechatInfo, activity.tiktokInfo
                    )
                )
                // Rows always appear in this fixed order, whatever order the input list has.
                activity.bindInfoAdapter.setNewInstance(bindList)
            }

            else -> {
                CommonDialog(
                    activity.getString(R.string.important_action_please_confirm),
                    activity.getString(R.string.your_all_data_will_be_deleted_permanent),
                    activity.getString(R.string.confirm),
                    LazyValueSupplier(activity, 2)
                ).apply {
                    show(this@AccountSecurityCallback.activity.supportFragmentManager)
                }
            }
        }
    }
}
