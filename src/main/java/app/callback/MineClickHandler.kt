/*
 * Routes taps and data on MineFragment's profile screen. Each instance is bound to one index, and
 * when called it casts its argument to the type that index expects. Most indexes open an activity
 * through ActivityLauncher. Index 0 opens the language dialog, which hands control on to
 * MineNavHandler, and index 2 fills the profile header from a UserInfoModel by writing the
 * fragment's binding views directly.
 */
package app.callback

import cn.syvivia.translator.R
import cn.syvivia.translator.activity.AboutActivity
import cn.syvivia.translator.activity.AccountSecurityActivity
import cn.syvivia.translator.activity.CheckInActivity
import cn.syvivia.translator.activity.CooperateActivity
import cn.syvivia.translator.activity.WebViewActivity
import cn.syvivia.translator.base.BaseDialog
import cn.syvivia.translator.databinding.DialogLanguageChangeBinding
import cn.syvivia.translator.dialog.LanguageChangeDialog
import cn.syvivia.translator.fragment.MineFragment
import cn.syvivia.translator.model.UserInfoModel
import cn.syvivia.translator.view.FunctionView
import coil.load
import coil.size.Scale
import com.github.garvito.view.ShapeableTextView
import app.ui.ActivityLauncher
import java.util.Date

class MineClickHandler(
    private val fragment: MineFragment,
    private val index: Int
) : (Any?) -> Any {
    /**
     * Returns Unit for every index, so the object fits the (Any?) -> Any callback type. The index
     * chosen at construction decides both the action and the type p1 must have; a mismatched
     * argument fails the cast with ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        when (index) {
            0 -> {
                val view = p1 as FunctionView
                // The dialog gets a MineNavHandler with index 5, which falls into that handler's
                // else branch: the picked LanguageCode is saved and the app restarts.
                val dialog: BaseDialog<DialogLanguageChangeBinding> =
                    LanguageChangeDialog(MineNavHandler(fragment, 5))
                dialog.show(fragment.requireActivity().supportFragmentManager)
            }

            1 -> {
                val view = p1 as FunctionView
                ActivityLauncher.launchActivity(fragment.requireContext(), AccountSecurityActivity::class.java)
            }

            2 -> {
                val data = p1 as UserInfoModel
                fragment.binding.tvUserId.text = data.userId
                fragment.binding.tvPoint.text = "${data.points}"
                fragment.binding.tvName.text = data.nickname
                // Statuses 0 and 2 show the expiry date through different string resources, status
                // 1 shows the join prompt, and any other value leaves tvJoinVip as it was.
                when (data.userStatus) {
                    0 -> {
                        val expiryDate =
                            fragment.dateFormat.format(Date(data.memberExpiryDate.toLong()))
                        fragment.binding.tvJoinVip.text =
                            fragment.getString(R.string.vip_temp_expire_time_holder, expiryDate.substringBefore(" "))
                    }

                    1 -> {
                        fragment.binding.tvJoinVip.text = fragment.getString(R.string.join_to_vip_info)
                    }

                    2 -> {
                        val expiryDate =
                            fragment.dateFormat.format(Date(data.memberExpiryDate.toLong()))
                        fragment.binding.tvJoinVip.text =
                            fragment.getString(R.string.vip_expire_time_holder, expiryDate.substringBefore(" "))
                    }
                }
                // A null URL skips loading, so the avatar keeps whatever image it already shows;
                // otherwise Coil loads with FILL scaling and shows the launcher drawable as a
                // placeholder until the image arrives.
                data.headImgUrl?.let {
                    fragment.binding.sivAvatar.load(it) {
                        scale(Scale.FILL)
                        placeholder(R.drawable.launcher)
                    }
                }
            }

            3 -> {
                val view = p1 as ShapeableTextView
                ActivityLauncher.launchActivity(fragment.requireContext(), CheckInActivity::class.java)
            }

            4 -> {
                val view = p1 as FunctionView
                ActivityLauncher.launchActivity(fragment.requireContext(), CooperateActivity::class.java)
            }

            5 -> {
                val view = p1 as FunctionView
                ActivityLauncher.launchActivity(fragment.requireContext(), AboutActivity::class.java)
            }

            else -> {
                // Every index above 5, and any negative one, opens the user manual in
                // WebViewActivity, passing the title and URL as the web_title and web_url extras.
                val data = p1 as FunctionView
                ActivityLauncher.launchActivity(
                    fragment.requireContext(),
                    WebViewActivity::class.java,
                    *arrayOf(
                        "web_title" to fragment.getString(R.string.user_manual),
                        "web_url" to "https://docs.example/user_manual.pdf"
                    )
                )
            }
        }
        return Unit
    }
}
