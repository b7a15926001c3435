package activity

import cn.syvivia.translator.R
import cn.syvivia.translator.activity.AccountSecurityActivity
import cn.syvivia.translator.dialog.CommonDialog
import cn.syvivia.translator.model.BindoInfoModel

/**
 * kind 0 receives the bind list; any other kind asks for confirmation before the permanent
 * deletion, with LazyViewFactory kind 2 as the confirm action.
 */
internal class AccountSecurityCallback(
    val activity: AccountSecurityActivity,
    val kind: Int
) : (final_view: Any?) -> Unit {
    override fun invoke(updateProgress: Any?) {
        when (kind) {
            0 -> {
                val bindInfoMap = updateProgress as List<BindoInfoModel>
                val bindList = mutableListOf<BindoInfoModel>()
                bindInfoMap.forEach {
                    // Matching is case-sensitive ("WeChat" differs from the others); unknown types
                    // are ignored, and a type missing from the list keeps its previous info.
                    when (it.bindType) {
                        "mobile" -> activity.mobileInfo.setInfo(it.info)
                        "qq" -> activity.qqInfo.setInfo(it.info)
                        "WeChat" -> activity.wechatInfo.setInfo(it.info)
                        "alipay" -> activity.alipayInfo.setInfo(it.info)
                        "tiktok" -> activity.tiktokInfo.setInfo(it.info)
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
                    LazyViewFactory(activity, 2)
                ).apply {
                    show(activity.supportFragmentManager)
                }
            }
        }
    }
}
