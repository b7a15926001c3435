package com.github.garvito.view.picker

/**
 * The number formatter DateTimePicker builds as `YearFormatter(4)` for its year wheel: kind 4, the
 * only kind built, shows a year as its plain number.
 */
class YearFormatter(val kind: Int) : NumberPicker.Formatter {
    override fun format(value: Int): String = value.toString()
}
