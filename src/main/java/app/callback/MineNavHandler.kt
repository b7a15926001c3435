/*
 * Second set of profile-screen callbacks for MineFragment, chosen by the constructor index.
 * Indexes 0 to 4 open an activity through ActivityLauncher. Any other index treats its argument as
 * a LanguageCode, stores it through the fragment's view model and restarts from SplashActivity.
 * MineClickHandler builds index 5 of this class for the language dialog, and every call returns
 * Unit.
 */
package app.callback

import android.content.Intent
import cn.syvivia.translator.activity.AccountCenterActivity
import cn.syvivia.translator.activity.FeedbackActivity
import cn.syvivia.translator.activity.MyCollectionActivity
import cn.syvivia.translator.activity.SplashActivity
import cn.syvivia.translator.activity.UserAgentActivity
import cn.syvivia.translator.activity.VIPActivity
import cn.syvivia.translator.fragment.MineFragment
import cn.syvivia.translator.view.FunctionView
import com.github.garvito.view.ShapeableTextView
import language.LanguageCode
import app.ui.ActivityLauncher

class MineNavHandler(
    private val fragment: MineFragment,
    private val index: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (index) {
            0 -> {
                val view = p1 as FunctionView
                ActivityLauncher.launchActivity(fragment.requireContext(), AccountCenterActivity::class.java)
            }

            1 -> {
                val view = p1 as ShapeableTextView
                ActivityLauncher.launchActivity(fragment.requireContext(), MyCollectionActivity::class.java)
            }

            2 -> {
                val view = p1 as FunctionView
                ActivityLauncher.launchActivity(fragment.requireContext(), UserAgentActivity::class.java)
            }

            3 -> {
                val view = p1 as FunctionView
                ActivityLauncher.launchActivity(fragment.requireContext(), FeedbackActivity::class.java)
            }

            4 -> {
                val view = p1 as ShapeableTextView
                ActivityLauncher.launchActivity(fragment.requireContext(), VIPActivity::class.java)
            }

            else -> {
                // Reached from MineClickHandler's language dialog with index 5; p1 must be the
                // LanguageCode the user picked.
                val data = p1 as LanguageCode
                // Saved before the restart, so the splash screen starts in the new language.
                fragment.viewModel.saveLanguage(data)
                // Restart the app so the new language takes effect
                val intent = Intent(fragment.requireContext(), SplashActivity::class.java)
                // With CLEAR_TOP, the launch closes activities stacked above an existing
                // SplashActivity in the task instead of leaving them on top of it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // finish() only schedules the activity's destruction, so the fragment is still
                // attached and can call startActivity on the next line.
                fragment.requireActivity().finish()
                fragment.startActivity(intent)
            }
        }
        return Unit
    }
}
