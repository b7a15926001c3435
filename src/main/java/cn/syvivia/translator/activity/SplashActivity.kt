/*
 * Splash screen that shows its layout under a transparent status bar with dark icons, and passes
 * its view model's state and access-token updates to callback objects.
 */
package cn.syvivia.translator.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import activity.SplashCallback
import activity.MultiActionCallback
import activity.ScreenActionSupplier
import app.common.observe
import cn.syvivia.translator.databinding.ActivitySplashBinding
import cn.syvivia.translator.vm.SplashM

class SplashActivity : Hilt_SplashActivity() {

    val viewModel: SplashM by viewModels()

    /**
     * Built once on first access; the supplier's result is cast to the splash binding, and the
     * cast throws if it is anything else.
     */
    private val binding: ActivitySplashBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ScreenActionSupplier(this, 3)() as ActivitySplashBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first read of binding creates it before the content view is set.
        setContentView(binding.root)
        ImmersionBar.with(this).run {
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
        viewModel.state.value.observe(this, SplashCallback(this, 0))
        viewModel.accessToken.value.observe(this, MultiActionCallback(this, 3))
    }
}
