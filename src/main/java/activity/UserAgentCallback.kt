/*
 * Handles the user screen by mode: 0 closes the activity, 1 copies a UserInfoModel's user id and
 * nickname into the bound text views, and any other mode shows a toast. The argument is read only
 * in mode 1, and Unit is always returned.
 */
package activity

import cn.syvivia.translator.activity.UserAgentActivity
import cn.syvivia.translator.base.SimpleToast
import cn.syvivia.translator.model.UserInfoModel

// mode selects which user screen handler runs
class UserAgentCallback(
    @JvmField val activity: UserAgentActivity,
    @JvmField val mode: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> activity.finish()
            1 -> {
                val content = p1 as UserInfoModel
                activity.apply {
                    binding.tvUserId.text = content.userId
                    binding.tvName.text = content.nickname
                }
            }
            else -> SimpleToast(
                activity,
                "即将开放！"
            )
        }
        return Unit
    }

}
