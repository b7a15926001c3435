/*
 * Checks HourMinutePicker through its currentHour and currentMinute properties and the text its
 * hour and minute wheels show. A 12-hour view is expected to change only the shown hour, 15 as 3,
 * and not the stored one. In that view, stepping the hour wheel from 11 goes to 12 and back.
 * Stepping the minute wheel from 59 is expected to wrap to 0 and call the listener once.
 */
package com.github.garvito.view.picker

import com.github.garvito.ktkit.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HourMinutePickerTest {
    private val picker = HourMinutePicker(RuntimeEnvironment.getApplication())
    private fun wheel(id: Int) = picker.findViewById<NumberPicker>(id)!!

    @Test
    fun givesBackTheHourAndMinuteSetIn24And12HourViews() {
        picker.currentHour = 15
        picker.currentMinute = 5
        assertEquals(listOf(15, 5), listOf(picker.currentHour, picker.currentMinute))
        assertEquals(listOf("15", "05"), listOf(wheel(R.id.hour).shown(), wheel(R.id.minute).shown()))
        picker.setIs24HourView(false)
        assertEquals(15, picker.currentHour)
        assertEquals("3", wheel(R.id.hour).shown())
        picker.setIs24HourView(true)
        assertEquals(15, picker.currentHour)
    }

    @Test
    fun hourWheelCrossesNoonIn12HourView() {
        picker.setIs24HourView(false)
        picker.currentHour = 11
        wheel(R.id.hour).tapNext()
        assertEquals(12, picker.currentHour)
        // Child 0 is the value above the selected one, so clicking it steps the wheel back one
        // place, from 12 to 11.
        wheel(R.id.hour).getChildAt(0).performClick()
        assertEquals(11, picker.currentHour)
    }

    @Test
    fun steppingAWheelTellsTheListener() {
        picker.currentMinute = 59
        var changes = 0
        picker.setOnChangedListener(object : HourMinutePicker.OnChangedListener {
            override fun onChanged() { changes++ }
        })
        wheel(R.id.minute).tapNext()
        assertEquals(1, changes)
        assertEquals(0, picker.currentMinute)
    }
}
