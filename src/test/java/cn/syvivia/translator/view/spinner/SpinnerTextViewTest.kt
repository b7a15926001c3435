/*
 * Builds a bare activity with the app theme, inflates the login layout and drives its spinner
 * through a SpinnerAdapter filled from the login_type array. The test first selects an item in
 * code and checks the shown text and position. It then opens the drop-down by clicking, finds the
 * popup's ListView through Robolectric's shadow of the application and clicks the first row,
 * expecting one listener call and the spinner to follow.
 */
package cn.syvivia.translator.view.spinner

import android.app.Activity
import android.widget.ListView
import cn.syvivia.translator.R
import cn.syvivia.translator.databinding.ActivityLoginBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SpinnerTextViewTest {
    @Test
    fun pickingAnItemFromTheDropDownShowsItAndTellsTheListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Set before the layout is inflated, since inflation reads whatever theme the activity has
        // at that moment.
        activity.setTheme(R.style.AppTheme)
        val binding = ActivityLoginBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        val types = activity.resources.getStringArray(R.array.login_type)
        val adapter = SpinnerAdapter()
        adapter.dataList.addAll(types)
        val picked = mutableListOf<Triple<String, String, Int>>()
        adapter.itemSelectListener = object : SpinnerTextViewBaseAdapter.ItemSelectListener<String> {
            override fun onItemSelected(text: String, data: String, position: Int) {
                picked += Triple(text, data, position)
            }
        }
        binding.spinner.setAdapter(adapter)
        // Selecting in code is expected not to reach the listener: the final assertion allows
        // exactly one entry, the one from the row click.
        binding.spinner.select(1, types[1])
        assertEquals(types[1], binding.spinner.text.toString())
        assertEquals(1, binding.spinner.mItemSelectedPosition)

        binding.spinner.performClick()
        val list = shadowOf(activity.application).latestPopupWindow.contentView as ListView
        assertEquals(types.size, list.adapter.count)
        // Row 0 is clicked with a null view and id 0; position 0 is what both the listener and the
        // spinner are expected to report.
        list.performItemClick(null, 0, 0)

        assertEquals(listOf(Triple(types[0], types[0], 0)), picked)
        assertEquals(types[0], binding.spinner.text.toString())
        assertEquals(0, binding.spinner.mItemSelectedPosition)
    }
}
