/*
 * Builds the profile screen of a Hilt-injected fragment from an activity-scoped MainVM. Setup asks
 * the view model for user info, passes each userInfoLiveData value to MineClickHandler with index
 * 2, and wires debounced clicks on the screen's views to onClick. onClick maps each view to a
 * fixed index on MineClickHandler or MineNavHandler. A LiveEventBus "user_data_changed" event with
 * true triggers another fetch, and the result comes back through the same LiveData observer.
 */
package cn.syvivia.translator.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.setDebouncedClickListener
import app.callback.MineClickHandler
import app.callback.MineNavHandler
import app.common.applyFragmentStatusBarMargins
import com.jeremyliao.liveeventbus.LiveEventBus
import cn.syvivia.translator.R
import cn.syvivia.translator.databinding.FragmentMineBinding
import cn.syvivia.translator.vm.MainVM
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale

@AndroidEntryPoint
class MineFragment : Hilt_MineFragment<FragmentMineBinding>() {

    /**
     * Scoped to the host activity, so this fragment shares one MainVM instance with anything else
     * using that activity's view model.
     */
    val viewModel: MainVM by activityViewModels()

    val dateFormat = SimpleDateFormat("yyyy·MM·dd HH:mm:ss", Locale.CHINA)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentMineBinding = FragmentMineBinding.inflate(inflater, container, false)

    override fun initView() {
        // The fetch starts before the observer is attached; LiveData still delivers its latest
        // value to an observer once the view lifecycle is started.
        viewModel.getUserInfo()
        binding.fvInterfaceLanguage.setDebouncedClickListener(::onClick)
        // Observing with viewLifecycleOwner removes this observer when the view is destroyed, so
        // recreating the view does not stack duplicate observers.
        viewModel.userInfoLiveData.observe(viewLifecycleOwner) { MineClickHandler(this, 2)(it) }
        binding.tvMyCollect.setDebouncedClickListener(::onClick)
        binding.tvMyCheckIn.setDebouncedClickListener(::onClick)
        binding.fvRepresentCenter.setDebouncedClickListener(::onClick)
        binding.fvCooperate.setDebouncedClickListener(::onClick)
        binding.fvFeedback.setDebouncedClickListener(::onClick)
        binding.fvVersion.setDebouncedClickListener(::onClick)
        binding.tvJoin.setDebouncedClickListener(::onClick)
        binding.fvUserManual.setDebouncedClickListener(::onClick)

        binding.fvAccountCenter.setDebouncedClickListener(::onClick)
        binding.fvAccountSecurity.setDebouncedClickListener(::onClick)
        applyFragmentStatusBarMargins(binding.clVipInfo)

        // Refresh when the user data is changed elsewhere in the app
        LiveEventBus.get<Boolean>("user_data_changed").observe(viewLifecycleOwner, ::setUserInfo)
    }

    /**
     * Views are matched by identity against the binding; a view not listed falls through without
     * action. MineClickHandler index 2 is absent here because the user-info observer uses it.
     */
    private fun onClick(btn: View) {
        when (btn) {
            binding.fvInterfaceLanguage -> MineClickHandler(this, 0)(btn)
            binding.fvAccountSecurity -> MineClickHandler(this, 1)(btn)
            binding.tvMyCheckIn -> MineClickHandler(this, 3)(btn)
            binding.fvCooperate -> MineClickHandler(this, 4)(btn)
            binding.fvVersion -> MineClickHandler(this, 5)(btn)
            binding.fvUserManual -> MineClickHandler(this, 6)(btn)
            binding.fvAccountCenter -> MineNavHandler(this, 0)(btn)
            binding.tvMyCollect -> MineNavHandler(this, 1)(btn)
            binding.fvRepresentCenter -> MineNavHandler(this, 2)(btn)
            binding.fvFeedback -> MineNavHandler(this, 3)(btn)
            binding.tvJoin -> MineNavHandler(this, 4)(btn)
        }
    }

    /**
     * Called with true, this fetches the user info again; observers of userInfoLiveData then
     * show it. A false value does nothing.
     */
    private fun setUserInfo(isUpdate: Boolean) {
        if (isUpdate) {
            viewModel.getUserInfo()
        }
    }

}
