/*
 * Sets a DatePicker's date the way Android restores it, by passing restoreHierarchyState a
 * SavedState keyed by the view's id. It then reads the date back from the getters and from the
 * middle child of each wheel. The second test taps the day wheel past 29 February 2024 and expects
 * the listener to be told and the date to become 1 March.
 */
package com.github.garvito.view.picker

import android.os.Parcelable
import android.util.SparseArray
import android.view.AbsSavedState
import android.widget.TextView
import com.github.garvito.ktkit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The selected value a wheel shows. */
fun NumberPicker.shown() = (getChildAt(1) as TextView).text.toString()

/** Taps the value below the selected one, stepping the wheel one place forward. */
fun NumberPicker.tapNext() = getChildAt(2).performClick()

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DatePickerTest {
    // The date is given as Android hands back a saved view state.
    private val picker = DatePicker(RuntimeEnvironment.getApplication()).apply {
        // restoreHierarchyState hands state only to views that have an id, and looks it up under
        // that id, so this must match the key put below.
        id = 1
        restoreHierarchyState(SparseArray<Parcelable>().apply {
            put(1, DatePicker.SavedState(AbsSavedState.EMPTY_STATE, 2024, 2, 29))
        })
    }
    private fun wheel(id: Int) = picker.findViewById<NumberPicker>(id)!!

    @Test
    fun showsTheDateGivenAndGivesItBack() {
        // The month goes in and comes back as 2 for February and shows as 02, so months count from
        // one in this picker.
        assertEquals(listOf(2024, 2, 29), listOf(picker.year, picker.month, picker.dayOfMonth))
        assertEquals(listOf("29", "02", "2024"), listOf(R.id.day, R.id.month, R.id.year).map { wheel(it).shown() })
    }

    @Test
    fun dayWheelWrappingPastTheMonthEndMovesToTheNextMonthAndTellsTheListener() {
        var told: DatePicker? = null
        picker.setOnChangedListener { told = it }
        wheel(R.id.day).tapNext()
        assertSame(picker, told)
        assertEquals(listOf(2024, 3, 1), listOf(picker.year, picker.month, picker.dayOfMonth))
        assertEquals(listOf("01", "03"), listOf(wheel(R.id.day).shown(), wheel(R.id.month).shown()))
    }
}
