/*
 * Inflates ActivityMainBinding with the app theme under a plain Application, and checks that the
 * binding's fields are the same View objects found by id in the inflated tree.
 */
package cn.syvivia.translator.databinding

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import cn.syvivia.translator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingInflateTest {
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    )

    @Test
    fun inflatesTheAppsOwnLayoutAndFindsItsBoundViews() {
        val binding = ActivityMainBinding.inflate(inflater)
        assertSame(binding.viewPager2, binding.root.findViewById(R.id.view_pager_2))
        assertSame(binding.civTranslate, binding.root.findViewById(R.id.civ_translate))
        assertEquals(R.id.ctv_mine, binding.ctvMine.id)
    }
}
