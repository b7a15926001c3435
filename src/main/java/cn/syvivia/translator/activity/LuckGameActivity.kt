/*
 * Runs a lucky-wheel screen. The number of spins left comes from the launching intent. Pressing
 * start spins the wheel, counts one spin down and disables the button. The roll listener turns the
 * button back on when the wheel stops, unless the last spin has been used.
 */
package cn.syvivia.translator.activity

import android.annotation.SuppressLint
import android.os.Bundle
import app.common.applyStatusBarMargins
import app.log.LogHub
import app.ui.setDebouncedClickListener
import cn.syvivia.translator.R
import cn.syvivia.translator.databinding.ActivityLuckGameBinding
import cn.syvivia.translator.view.LuckSpanView
import dagger.hilt.android.AndroidEntryPoint
import statusbar.StatusBarHelper

@AndroidEntryPoint
class LuckGameActivity : Hilt_LuckGameActivity<ActivityLuckGameBinding>() {

    /**
     * Becomes true once the remaining count reaches zero; after that the button stays disabled and
     * the label reads 0 once the wheel stops.
     */
    private var needsRefresh = false

    override fun createBinding(savedInstanceState: Bundle?) : ActivityLuckGameBinding{
        val binding = ActivityLuckGameBinding.inflate(layoutInflater)
        return binding
    }
    @SuppressLint("SetTextI18n")
    override fun initView() {
        // 状态栏设置
        StatusBarHelper.of(this).apply {
            setTransparent()
            setDarkIcons()
        }

        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        applyStatusBarMargins(binding.tvTitle)

        // Defaults to 0 when the extra is missing.
        var remainCount = intent.getIntExtra("luck_remain_count",0)
        binding.tvLuckRemain.text = getString(R.string.luck_left_holder,remainCount)

        binding.lcv.setOnSpanRollListener(object : LuckSpanView.OnSpanRollListener{
            override fun onSpanRoll(speed: Double) {
              LogHub.log("SPEED：$speed")
                // A speed of 0 means the wheel has stopped, so another spin may start while
                // chances remain.
                if (0.0 == speed ){
                    // Re-enables start only while spins remain, so the last spin locks the button
                    // for good.
                    binding.tvStart.isEnabled = !needsRefresh
                    if (needsRefresh){
                        // Posting through runOnUiThread keeps the label update on the main thread,
                        // whichever thread reports the speed.
                        runOnUiThread {
                            binding.tvLuckRemain.text = resources.getString(R.string.luck_left_holder,0)
                        }
                    }
                }
            }
        })

        // Example: with 2 spins left, the first press leaves 1 and shows it right away. The second
        // press leaves 0 and sets needsRefresh, and the 0 is shown only when the wheel stops.
        binding.tvStart.setDebouncedClickListener {
            binding.lcv.startSpan()
            remainCount--
            binding.tvStart.isEnabled = false
             if (remainCount<=0){
                needsRefresh = true
            }else{binding.tvLuckRemain.text = resources.getString(R.string.luck_left_holder,remainCount)}
        }
    }


}
