/*
 * Drives a DateTimePicker through setClampedDate and its wheels, reading the year, month, day,
 * hour and minute wheels with the shown() helper from DatePickerTest. One test expects 31 January
 * 2023 to carry to 1 February when the day wheel steps, with the time unchanged. The other writes
 * the saved state into a Parcel, rewinds it and restores a fresh picker from it.
 */
package com.github.garvito.view.picker

import android.os.Parcel
import com.github.garvito.ktkit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DateTimePickerTest {
    @Test
    fun dayWheelPastTheMonthEndCarriesIntoTheNextMonthAndTellsTheListener() {
        val picker = DateTimePicker(RuntimeEnvironment.getApplication())
        val shown = { listOf(R.id.year, R.id.month, R.id.day, R.id.hour, R.id.minute).map { picker.findViewById<NumberPicker>(it)!!.shown() } }
        // The month goes in zero-based: 0 shows as 01, and in the parcel test 4 comes back from
        // getMonth() as 5.
        picker.setClampedDate(2023, 0, 31, 9, 30)
        assertEquals(listOf("2023", "01", "31", "09", "30"), shown())
        var told: DateTimePicker? = null
        picker.setOnChangedListener { told = it }
        picker.findViewById<NumberPicker>(R.id.day)!!.tapNext()
        assertSame(picker, told)
        assertEquals(listOf("2023", "02", "01", "09", "30"), shown())
    }

    @Test
    fun savedDateAndTimeComeBackThroughAParcel() {
        val app = RuntimeEnvironment.getApplication()
        val parcel = Parcel.obtain()
        parcel.writeParcelable(DateTimePicker(app).apply { setClampedDate(2023, 4, 6, 7, 8) }.onSaveInstanceState(), 0)
        // Writing leaves the parcel's position at the end, so it must be rewound to 0 before
        // reading.
        parcel.setDataPosition(0)
        val restored = DateTimePicker(app)
        restored.onRestoreInstanceState(parcel.readParcelable(DateTimePicker::class.java.classLoader, DateTimePicker.SavedState::class.java)!!)
        assertEquals(listOf(2023, 5, 6, 7, 8), restored.run { listOf(getYear(), getMonth(), getDayOfMonth(), getHourOfDay(), getMinute()) })
    }
}
