package cn.syvivia.translator.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import c3.a
import app.ui2.setDebouncedClickListener
import cn.syvivia.translator.R
import cn.syvivia.translator.databinding.FragmentMineBinding
import cn.syvivia.translator.vm.MainVM
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import dagger.hilt.android.AndroidEntryPoint
import app.common.applyFragmentStatusBarMargins
import java.text.SimpleDateFormat
import java.util.Locale

@AndroidEntryPoint
class MineFragment : Hilt_MineFragment<FragmentMineBinding>() {

    private val viewModel: MainVM by activityViewModels()

    /**
     * Uses a 24-hour clock with middle-dot date separators, in the form yyyy·MM·dd HH:mm:ss.
     */
    private val dateFormat = SimpleDateFormat("yyyy·MM·dd HH:mm:ss", Locale.CHINA)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentMineBinding = FragmentMineBinding.inflate(inflater, container, false)

    override fun initView() {
        // The fetch result arrives through userInfoLiveData, which is observed below. This method
        // does not read it directly.
        viewModel.getUserInfo()
        binding.fvInterfaceLanguage.setDebouncedClickListener(::onClick)
        // Bound to the view lifecycle, so updates stop when the view is destroyed and do not touch
        // a stale binding.
        viewModel.userInfoLiveData.observe(viewLifecycleOwner, ::setUserInfo)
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
        a
            .a<Boolean>("user_data_changed")
            .b(viewLifecycleOwner, ::setUserInfo)
    }

    private fun onClick(btn: View) {
        // Views are matched by identity. A view with no branch here is ignored.
        when (btn) {
            binding.fvInterfaceLanguage -> {
                // The index is stored on the activity before navigating, so it is already set when
                // the destination opens.
                getMainActivity().putExtra(
                    nav_index,
                    MainVM.MY_SETTING_FRAGMENT_INDEX
                )
                safeNav(R.id.my_setting_nav)
            }

            binding.tvMyCollect -> {
                safeNav(R.id.my_fav_nav)
            }

            binding.tvMyCheckIn -> {
                safeNav(R.id.check_in_nav)
            }

            binding.fvAccountCenter -> {
                val bundle = Bundle().apply {
                    putBoolean(is_from_mine, true)
                }
                // Recorded before safeNav so that MainVM holds mine_nav by the time the account
                // center opens.
                viewModel.lastClickNavId = R.id.mine_nav
                getMainActivity().putExtra(nav_index, MainVM.USER_CENTER_FRAGMENT_INDEX)
                safeNav(R.id.user_center_nav, bundle)
            }

            binding.fvAccountSecurity -> {
                getMainActivity().putExtra(
                    nav_index,
                    MainVM.ACCOUNT_SECURITY_FRAGMENT_INDEX
                )
                viewModel.lastClickNavId = R.id.mine_nav
                safeNav(R.id.account_security_nav)
            }

            binding.fvRepresentCenter -> {
                viewModel.lastClickNavId = R.id.mine_nav
                getMainActivity().putExtra(
                    nav_index,
                    MainVM.REPRESENT_CENTER_FRAGMENT_INDEX
                )
                safeNav(R.id.represent_center_nav)
            }

            binding.fvCooperate -> {
                gotoWeb(Url.COOPERATE)
            }

            binding.fvFeedback -> {
                viewModel.lastClickNavId = R.id.mine_nav
                safeNav(R.id.feedback_nav)
            }

            binding.fvVersion -> {
                launchGetNewVersion(viewModel)
            }

            binding.tvJoin -> {
                viewModel.lastClickNavId = R.id.mine_nav
                getMainActivity().putExtra(
                    nav_index,
                    MainVM.ABOUT_FRAGMENT_INDEX
                )
                safeNav(R.id.about_nav)
            }

            binding.fvUserManual -> {
                gotoWeb(Url.USEDOC)
            }
        }
    }

    /**
     * Called with true, this registers an observer again, which makes LiveData hand the current
     * user info to setUserInfo(UserInfo). A false value does nothing.
     */
    private fun setUserInfo(isUpdate: Boolean) {
        if (isUpdate) {
            viewModel.userInfoLiveData.observe(viewLifecycleOwner, ::setUserInfo)
        }
    }

    private fun setUserInfo(userInfo: UserInfo) {
        binding.apply {
            // The tip label is set whether or not the user is logged in.
            binding.fvInterfaceLanguage.setTipLabel(getString(userInfo.getVipResId()))
            if (userInfo.isLoggedInWithRegularUser()) {
                tvExpire.text = userInfo.endDate.toDate().format(dateFormat)
                tvNickName.text = userInfo.nickname
                Glide.with(clVipInfo.context)
                    .load(userInfo.imageUrl.takeIf {
                    // An empty string or one not starting with "http" falls back to the default
                    // avatar. Glide gets a drawable resource instead of a URL.
                    it.isNotEmpty() && (it.startsWith("http") ||
                            it.startsWith("https"))
                } ?: R.drawable.avatar_default)
                    .circleCrop()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.avatar_default)
                    .error(R.drawable.avatar_default)
                    .into(ivAvatar)
                groupNotLogin.gone()
                groupLogin.visible()
            } else {
                groupNotLogin.visible()
                groupLogin.gone()
            }
        }
    }

}
