/*
 * Checks the check-in calendar and the lucky wheel for a new user. The month header and the
 * calendar follow the device date from LocalDate.now. The first check-in marks today, and a second
 * one on the same day is refused. A check-in grants one wheel chance, which a single spin uses up.
 */
package cn.syvivia.translator.account

import cn.syvivia.translator.R
import cn.syvivia.translator.activity.CheckInActivity
import cn.syvivia.translator.activity.LuckGameActivity
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import cn.syvivia.translator.SettleDataStore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CheckInTest {
    @get:Rule val settle = SettleDataStore()
    @Test
    fun checkInMarksTodayAndASecondIsRefused() {
        val screen = SignedIn("13700000051").open({ it.tvMyCheckIn }, CheckInActivity::class.java)
        val today = LocalDate.now()
        assertEquals(screen.getString(R.string.year_month_holder, today.year, today.monthValue), screen.binding.tvMonth.text.toString())
        // The number of adapter entries marked true must equal the days in the month, for example
        // 30 for a 30-day month.
        assertEquals(today.lengthOfMonth(), screen.checkInDateAdapter.data.count { it.second })
        screen.binding.tvCheckIn.performClick()
        until { screen.checkInDateAdapter.checkInDate.contains(today.dayOfMonth) }
        assertEquals(screen.getString(R.string.clock_in_continuously_holder, 1), screen.binding.tvContinuousDay.text.toString())
        Thread.sleep(500)
        screen.binding.tvCheckIn.performClick()
        until { screen.checkInVM.state.value.value == false }
        assertEquals("近日已打卡！", toastText())
    }

    @Test
    fun theWheelOpensAfterTodaysCheckInAndSpinsUntilTheChancesRunOut() {
        val checkIn = SignedIn("13700000052").open({ it.tvMyCheckIn }, CheckInActivity::class.java)
        until { checkIn.checkInVM.userInfo.value != null }
        checkIn.binding.tvGame.performClick()
        // Before checking in the user has no chance, so the wheel does not open and a toast is
        // shown.
        assertEquals("近日次数已用尽！明日再来", toastText())
        checkIn.binding.tvCheckIn.performClick()
        until { checkIn.checkInVM.userInfo.value!!.lotteryChances == 1 }
        Thread.sleep(500)
        checkIn.binding.tvGame.performClick()
        val game = next(checkIn, LuckGameActivity::class.java)
        assertEquals(game.getString(R.string.luck_left_holder, 1), game.binding.tvLuckRemain.text.toString())
        game.binding.tvStart.performClick()
        // The spin is still running right after the click and stops only as the looper runs on.
        assertFalse(game.binding.lcv.stopped)
        until { game.binding.lcv.stopped }
        assertEquals(game.getString(R.string.luck_left_holder, 0), game.binding.tvLuckRemain.text.toString())
        // With no chances left, the start button is disabled.
        assertFalse(game.binding.tvStart.isEnabled)
    }
}
