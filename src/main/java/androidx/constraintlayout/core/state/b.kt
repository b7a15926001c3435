package androidx.constraintlayout.core.state

import com.github.garvito.view.picker.NumberPicker

/**
 * The number formatter DateTimePicker builds as `b(4)` for its year wheel: kind 4, the only kind
 * built, shows a year as its plain number.
 */
class b(val kind: Int) : NumberPicker.Formatter {
    override fun format(value: Int): String = value.toString()
}
