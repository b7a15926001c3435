/*
 * Builds each of the twelve Shapeable view types from one attribute set that gives only a red
 * start colour and a blue end colour. It checks that every one gets a GradientDrawable background
 * with three colours: start, a derived centre, and end.
 */
package com.github.garvito.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.github.garvito.ktkit.R
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShapeableGradientTest {
    /** A layout's start and end colours with no centre: the centre is the mean of the two. */
    @Test
    fun gradientWithoutACentreColourRunsThroughTheMeanOfStartAndEnd() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.gradient_startColor, "#FF0000")
            .addAttribute(R.attr.gradient_endColor, "#0000FF")
            .build()
        val app = RuntimeEnvironment.getApplication()
        val views: List<View> = listOf(ShapeableView(app, attrs), ShapeableImageView(app, attrs), ShapeableTextView(app, attrs),
            ShapeableButton(app, attrs), ShapeableEditText(app, attrs), ShapeableFrameLayout(app, attrs),
            ShapeableLinearLayout(app, attrs), ShapeableRelativeLayout(app, attrs), ShapeableConstraintLayout(app, attrs),
            ShapeableCoordinatorLayout(app, attrs), ShapeableNestedScrollView(app, attrs), ShapeableRecyclerView(app, attrs))
        for (view in views) {
            // The expected centre takes each channel's mean rounded down, so red (255 + 0) / 2 =
            // 127.5 gives 127, blue the same, and green stays 0. The class name is the failure
            // message, so a failing view names itself.
            assertArrayEquals(view.javaClass.simpleName, intArrayOf(Color.RED, Color.rgb(127, 0, 127), Color.BLUE),
                (view.background as GradientDrawable).colors)
        }
    }
}
