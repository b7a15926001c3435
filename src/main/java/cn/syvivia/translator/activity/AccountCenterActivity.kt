package cn.syvivia.translator.activity

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.ui2.setDebouncedClickListener
import cn.syvivia.translator.databinding.ActivityAccountCenterBinding
import cn.syvivia.translator.vm.AccountCenterVM
import dagger.hilt.android.AndroidEntryPoint
import app.common.applyStatusBarMargins
import statusbar.StatusBarHelper

@AndroidEntryPoint
class AccountCenterActivity : Hilt_AccountCenterActivity<ActivityAccountCenterBinding>() {

    private val viewModel: AccountCenterVM by viewModels()

    private val pickerLazy by lazy {
        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
    }

    private val permissionLazy by lazy {
        // From API 33 image reads need READ_MEDIA_IMAGES. Older versions use
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    // 注册多权限请求启动器
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            if (permissions.values.all { it }) {
                // The picker opens only if every requested permission was granted. Any denial ends
                // silently.
                mediaPickerLauncher.launch(pickerLazy)
            }
        }
    /**
     * This is declared after permissionLauncher, but that callback only reads this field once
     * construction is done. Both registrations must happen as properties, before the activity
     * starts.
     */
    private val mediaPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.let {
                // A null uri means nothing was picked, so no photo is handled.
                viewModel.handleSelectedPhotoResult(binding.tvUserNickName.context, it)
            }
        }

    override fun createBinding(bundle: Bundle?): ActivityAccountCenterBinding {
        return ActivityAccountCenterBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val statusBar = StatusBarHelper.of(this)
        statusBar.setupTransparent()
        statusBar.setupLightStatusBar()
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        applyStatusBarMargins(binding.tvTitle)
        viewModel.state.value.observe(this) {
            hideLoading()
        }
        binding.ivAvatar.setDebouncedClickListener {
            // The permission request comes first. The picker opens from its callback.
            permissionLauncher.launch(permissionLazy)
        }
        binding.tvUserNickName.setDebouncedClickListener {

        }
        viewModel.msg.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
    }
}
