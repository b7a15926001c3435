/*
 * Builds a check-in screen that lays out the current month as a day grid, padded at the front with
 * the previous month's last days, and hands it to the injected adapter under a week-name header.
 * The view model is first asked for the current month and user info. Its monthly-points and
 * check-in state streams are then observed and passed to CheckInCallback with codes 0 and 1. The
 * check-in and game buttons route their clicks through CheckInClickListener with codes 1 and 2.
 */
package cn.syvivia.translator.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import cn.syvivia.translator.R
import cn.syvivia.translator.adapter.CheckInDateAdapter
import cn.syvivia.translator.databinding.ActivityCheckInBinding
import cn.syvivia.translator.databinding.LayoutWeekNameBinding
import cn.syvivia.translator.vm.CheckInVM
import dagger.hilt.android.AndroidEntryPoint
import activity.CheckInCallback
import activity.CheckInClickListener
import app.common.applyStatusBarMargins
import app.log.LogHub
import statusbar.StatusBarHelper
import app.ui.setDebouncedClickListener
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint
class CheckInActivity : Hilt_CheckInActivity<ActivityCheckInBinding>() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    @Inject
    lateinit var checkInDateAdapter: CheckInDateAdapter


    internal val checkInVM by viewModels<CheckInVM>()

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        StatusBarHelper.of(this).apply {
            setTransparent()
            setDarkIcons()
        }
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        val sbTv = binding.tvTitle
        applyStatusBarMargins(sbTv)
        checkInVM.currentMonth()
        checkInVM.queryUserInfo()
        checkInVM.monthlyPoints.value.observe(this) { CheckInCallback(this, 0)(it) }
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        // Calendar.MONTH counts from 0, so 1 is added for display; the date comes from the device
        // clock and default time zone.
        binding.tvMonth.text = getString(R.string.year_month_holder, year, month + 1)

        // Each entry pairs a day number with whether it belongs to the shown month. False entries
        // pad the first week (from Sunday) with the last days of the month before.
        val days = mutableListOf<Pair<Int, Boolean>>()
        val maxDayForMonth = calendar.getActualMaximum(Calendar.DATE)
        // The calendar steps back one month only to read that month's length. Any clamping of the
        // date, such as a 31st becoming the 30th, does no harm because the date is reset to the
        // 1st right after stepping forward again.
        calendar.add(Calendar.MONTH, -1)
        val lastMonthDayCount = calendar.getActualMaximum(Calendar.DATE)
        calendar.add(Calendar.MONTH, 1)
        calendar.set(Calendar.DATE, 1)
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so dow - 1 padding cells come before
        // the 1st.
        val dow = calendar.get(Calendar.DAY_OF_WEEK)
        LogHub.log("FIRST DAY OF WEEK:$dow")
        // For example, if the 1st falls on a Wednesday, dow is 4; with a 30-day previous month, i
        // = 1..3 adds 28, 29 and 30. A Sunday start adds nothing.
        for (i in 1 until dow) {
            days.add(lastMonthDayCount - dow + 1 + i to false)
        }
        LogHub.log("LAST MONTH:${days.size}")
        for (day in 1..maxDayForMonth) {
            days.add(day to true)
        }
        LogHub.log("THIS MONTH:${days.size}")
        calendar.set(Calendar.DATE, maxDayForMonth)
        LogHub.log("DAY OF LAST:${days.size}")
        // The list has between 28 and 37 entries, and nothing pads the last week after the month's
        // final day.
        checkInDateAdapter.setNewInstance(days)
        binding.rvCalendar.adapter = checkInDateAdapter
        val weekBinding = LayoutWeekNameBinding.inflate(layoutInflater)
        checkInDateAdapter.setHeaderView(weekBinding.root)
        binding.tvCheckIn.setDebouncedClickListener { CheckInClickListener(this, 1)(it) }
        // true: checked in, and the month is fetched again; false: already checked in today.
        checkInVM.state.value.observe(this) { CheckInCallback(this, 1)(it) }
        binding.tvGame.setDebouncedClickListener { CheckInClickListener(this, 2)(it) }

    }

    override fun createBinding(savedInstanceState: Bundle?) =
        ActivityCheckInBinding.inflate(layoutInflater)
}
