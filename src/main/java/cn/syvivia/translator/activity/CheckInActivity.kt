package cn.syvivia.translator.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import cn.syvivia.translator.R
import cn.syvivia.translator.adapter.CheckInDateAdapter
import cn.syvivia.translator.databinding.ActivityCheckInBinding
import cn.syvivia.translator.databinding.LayoutWeekNameBinding
import cn.syvivia.translator.vm.CheckInVM
import dagger.hilt.android.AndroidEntryPoint
import app.common.applyStatusBarMargins
import app.log.LogHub
import statusbar.StatusBarHelper
import app.ui2.setDebouncedClickListener
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint
class CheckInActivity : Hilt_CheckInActivity<ActivityCheckInBinding>() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Hilt injects this before initView runs, so the adapter can be used directly below.
     */
    @Inject
    lateinit var checkInDateAdapter: CheckInDateAdapter


    private val viewModel by viewModels<CheckInVM>()

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        StatusBarHelper.with(this).apply {
            makeEdgeToEdge()
            enableLightStatusBar()
        }
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        val sbTv = binding.tvTitle
        applyStatusBarMargins(sbTv)
        viewModel.currentMonth()
        viewModel.queryUserInfo()
        viewModel.lazyStateA.observe(this, Observer { state ->
            when (state) {
                is flow.Event.Loading -> {
                }

                is flow.Event.Success<*> -> {
                }

                is flow.Event.Failure<*> -> {
                }
            }
        })
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        // Calendar.MONTH is zero-based, so one is added for display: March is 2 and is shown as 3.
        binding.tvMonth.text = getString(R.string.year_month_holder, year, month + 1)

        // Each entry pairs a day number with whether it belongs to the shown month. False entries
        // pad the first week before day one.
        val days = mutableListOf<Pair<Int, Boolean>>()
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        val maxDayForMonth = calendar.getActualMaximum(Calendar.DATE)
        calendar.set(Calendar.MONTH, Calendar.JANUARY - 1)
        val lastMonthDayCount = calendar.getActualMaximum(Calendar.DATE)
        calendar.set(Calendar.MONTH, Calendar.JANUARY + 1)
        val dow = calendar.get(Calendar.DAY_OF_WEEK)
        LogHub.log("FIRST DAY OF WEEK:$dow")
        if (dow != Calendar.SUNDAY && dow != Calendar.SATURDAY) {
            for (i in 1 until dow) {
                days.add(lastMonthDayCount - 1 to false)
            }
        }
        LogHub.log("LAST MONTH:${days.size}")
        // The current month's days are always added as 1 through the month's length, all flagged
        // true.
        for (day in 1..maxDayForMonth) {
            days.add(day to true)
        }
        LogHub.log("THIS MONTH:${days.size}")
        calendar.set(Calendar.DATE, maxDayForMonth)
        LogHub.log("DAY OF LAST:${days.size}")
        checkInDateAdapter.setNewInstance(days)
        binding.rvCalendar.adapter = checkInDateAdapter
        val weekBinding = LayoutWeekNameBinding.inflate(layoutInflater)
        // The row of weekday names sits above the grid as the adapter's header, not as a grid
        // cell.
        checkInDateAdapter.setHeaderView(weekBinding.root)
        binding.tvCheckIn.setDebouncedClickListener {
            // Taps are ignored while a check-in request is still loading, so the request is not
            // sent twice.
            if (viewModel.state.value is flow.Event.Loading) return@setDebouncedClickListener
            viewModel.checkIn()
        }
        // Only success changes the layout. A failure shows the message and leaves the check-in
        // button visible for another try.
        viewModel.state.observe(this, Observer { state ->
            when (state) {
                is flow.Event.Loading -> {
                }

                is flow.Event.Success<*> -> {
                    // 根据业务逻辑处理数据
                    binding.tvCheckIn.visibility = View.GONE
                    binding.pbCheckIn.isClickable = true

                }

                is flow.Event.Failure<*> -> {
                    // 显示错误消息到用户界面
                    toast(state.message)
                }
            }
        })
        binding.tvGame.setDebouncedClickListener {

            val intent = Intent(this, BrowseActivity::class.java)
            startActivity(intent)
        }

    }

    override fun createBinding(savedInstanceState: Bundle?) =
        ActivityCheckInBinding.inflate(layoutInflater)
}
