/*
 * Saves one binding's type and info through the activity's view model; a null info makes the call
 * throw.
 */
package activity

import cn.syvivia.translator.activity.AccountSecurityActivity
import cn.syvivia.translator.model.BindoInfoModel

internal class BindInfoSaveAction(
    val activity: AccountSecurityActivity,
    val bindInfo: BindoInfoModel
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.saveBindInfo(bindInfo.bindType, bindInfo.info!!)
    }
}
