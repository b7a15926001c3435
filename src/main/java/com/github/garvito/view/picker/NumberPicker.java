/*
 * Builds a vertical LinearLayout of three TextViews in screen order: the previous row, the
 * selected row and the next row. Range, value, labels and styles are held in fields. Each setter
 * that changes what is shown ends with updateViews, which rebuilds all three labels and reapplies
 * both style sets. Taps and long presses on the outer rows go through step, the one place that
 * moves the value and calls the listener. While a row is held, the repeater posts itself again on
 * the view's message queue until an up or cancel touch removes it.
 */
package com.github.garvito.view.picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A wheel of int values from minValue to maxValue. It shows the selected value between the one
 * before and the one after it; a tap on either neighbour steps the wheel one place toward it (past
 * an end it wraps unless wrapSelectorWheel is turned off), and holding it keeps stepping every
 * long-press update interval. Only such steps by the user reach the OnValueChangeListener.
 */
public class NumberPicker extends LinearLayout {

    /**
     * Turns a value into its label when displayedValues is null; label falls back to
     * String.valueOf when no formatter is set.
     */
    public interface Formatter {
        String format(int value);
    }

    /**
     * step calls this after value and the three labels are already updated, passing the value
     * before and after the step.
     */
    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    /**
     * Shared by every picker; getTwoDigitFormatter hands out this same instance.
     */
    private static final Formatter TWO_DIGIT_FORMATTER = new PatternNumberFormatter("%02d");

    public static Formatter getTwoDigitFormatter() {
        return TWO_DIGIT_FORMATTER;
    }

    /**
     * Rows from top to bottom; only the two outer rows have click, long-click and touch listeners.
     */
    private final TextView previousView;
    private final TextView selectedView;
    private final TextView nextView;
    private int minValue;
    private int maxValue;
    private int value;
    private boolean wrapSelectorWheel = true;
    /**
     * When non-null this wins over formatter, and label indexes it by value - minValue.
     */
    private String[] displayedValues;
    private Formatter formatter;
    private OnValueChangeListener onValueChangeListener;
    /**
     * Delay in milliseconds between repeated steps while a neighbour is held, as postDelayed takes
     * it.
     */
    private long longPressUpdateInterval = 300;
    /**
     * Set to -1 or +1 by the long-pressed row just before the repeater is posted.
     */
    private int repeatStep;
    /**
     * Steps once and then posts itself again, so it runs until a neighbour's touch listener calls
     * removeCallbacks.
     */
    private final Runnable repeater = new Runnable() {
        @Override
        public void run() {
            step(repeatStep);
            // The first repeat comes straight from post on long press, and each later one comes
            // one interval after the previous step.
            postDelayed(this, longPressUpdateInterval);
        }
    };

    private int selectedTextColor = Color.BLACK;
    private int textColor = Color.GRAY;
    /**
     * Both sizes are in pixels; the constructor starts them from the TextView's default size.
     */
    private float selectedTextSize;
    private float textSize;
    private Typeface selectedTypeface;
    private Typeface typeface;
    private boolean selectedTextUnderline;
    private boolean textUnderline;
    private boolean selectedTextStrikeThru;
    private boolean textStrikeThru;
    private float lineSpacingMultiplier = 1f;
    private int selectedTextAlign;
    private int textAlign;
    private int dividerDistance;
    private int dividerThickness;
    private int dividerType;
    private int dividerColor;
    private float fadingEdgeStrength;
    private boolean scrollerEnabled = true;
    private int itemSpacing;
    private int maxFlingVelocityCoefficient;
    private int wheelItemCount = 3;
    private int imeOptions;
    private int order;
    private boolean accessibilityDescriptionEnabled = true;

    public NumberPicker(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Rows are added in this order so the layout reads previous, selected, next from top to
        // bottom.
        previousView = neighbour(-1);
        selectedView = new TextView(context);
        selectedView.setGravity(Gravity.CENTER);
        addView(selectedView);
        nextView = neighbour(1);
        // getTextSize reports pixels, which matches the COMPLEX_UNIT_PX used in style, so the
        // default size shows unchanged.
        selectedTextSize = selectedView.getTextSize();
        textSize = selectedTextSize;
        // Min, max and value all start at 0, so the selected row shows 0's label; with wrapping
        // on, both neighbours show it too.
        updateViews();
    }

    /**
     * Creates and adds one outer row whose taps move the value by delta: -1 for the row above, +1
     * for the row below.
     */
    private TextView neighbour(int delta) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> step(delta));
        // Returning true consumes the long press, so releasing the finger does not also fire the
        // click listener.
        view.setOnLongClickListener(v -> {
            repeatStep = delta;
            post(repeater);
            return true;
        });
        // Returning false leaves click and long-click handling to see the event; this listener
        // only stops the repeater.
        view.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(repeater);
            }
            return false;
        });
        addView(view);
        return view;
    }

    /**
     * Example with min 1, max 12 and value 12: step(1) gives 13, which wraps to 1, or is held at
     * 12 when wrapping is off.
     */
    private void step(int delta) {
        int newVal = value + delta;
        if (newVal > maxValue) {
            newVal = wrapSelectorWheel ? minValue : maxValue;
        } else if (newVal < minValue) {
            newVal = wrapSelectorWheel ? maxValue : minValue;
        }
        // No redraw and no listener call when the value cannot move: the end is reached with
        // wrapping off, or min equals max.
        if (newVal == value) {
            return;
        }
        int oldVal = value;
        value = newVal;
        updateViews();
        // The listener runs after updateViews, so the new labels are on screen and getValue
        // already returns newVal.
        if (onValueChangeListener != null) {
            onValueChangeListener.onValueChange(this, oldVal, newVal);
        }
    }

    private String label(int v) {
        if (displayedValues != null) {
            // Example: min 1 and value 3 read displayedValues[2].
            return displayedValues[v - minValue];
        }
        return formatter != null ? formatter.format(v) : String.valueOf(v);
    }

    private void updateViews() {
        selectedView.setText(label(value));
        // At minValue the previous row shows maxValue's label when wrapping and is empty
        // otherwise; the next row does the same at maxValue.
        previousView.setText(value > minValue ? label(value - 1) : wrapSelectorWheel ? label(maxValue) : "");
        nextView.setText(value < maxValue ? label(value + 1) : wrapSelectorWheel ? label(minValue) : "");
        // All three rows are restyled on each call, so a style setter takes effect without a
        // separate redraw path.
        style(selectedView, selectedTextColor, selectedTextSize, selectedTypeface, selectedTextUnderline, selectedTextStrikeThru);
        style(previousView, textColor, textSize, typeface, textUnderline, textStrikeThru);
        style(nextView, textColor, textSize, typeface, textUnderline, textStrikeThru);
    }

    private void style(TextView view, int color, float size, Typeface face, boolean underline, boolean strikeThru) {
        view.setTextColor(color);
        // Sizes come from the setters in pixels, so the pixel unit is set explicitly.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        view.setTypeface(face);
        // Both decoration flags are cleared first so that turning one off removes it; the other
        // paint flags are kept.
        int flags = view.getPaintFlags() & ~(Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        view.setPaintFlags(flags | (underline ? Paint.UNDERLINE_TEXT_FLAG : 0) | (strikeThru ? Paint.STRIKE_THRU_TEXT_FLAG : 0));
        // Extra spacing is 0, so only the multiplier scales line height.
        view.setLineSpacing(0f, lineSpacingMultiplier);
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        // Raises the value to the new minimum: value 2 with setMinValue(5) becomes 5, and the
        // listener is not told.
        value = Math.max(value, minValue);
        updateViews();
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        // Lowers the value to the new maximum without telling the listener.
        value = Math.min(value, maxValue);
        updateViews();
    }

    public int getValue() {
        return value;
    }

    /** Sets the selected value, kept within minValue..maxValue; the listener is not told. */
    public void setValue(int value) {
        this.value = Math.min(Math.max(value, minValue), maxValue);
        updateViews();
    }

    public boolean getWrapSelectorWheel() {
        return wrapSelectorWheel;
    }

    public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
        this.wrapSelectorWheel = wrapSelectorWheel;
        // Redraws because the outer rows at either end depend on wrapping.
        updateViews();
    }

    public String[] getDisplayedValues() {
        return displayedValues;
    }

    /** Labels indexed from minValue: displayedValues[0] is shown for minValue. */
    public void setDisplayedValues(String[] displayedValues) {
        this.displayedValues = displayedValues;
        updateViews();
    }

    public void setFormatter(Formatter formatter) {
        this.formatter = formatter;
        updateViews();
    }

    /** A String.format pattern for the values, such as "%02d"; an empty one shows plain numbers. */
    public void setFormatter(String pattern) {
        setFormatter(TextUtils.isEmpty(pattern) ? null : new PatternNumberFormatter(pattern));
    }

    public void setOnChangedListener(OnValueChangeListener listener) {
        onValueChangeListener = listener;
    }

    public void setOnLongPressUpdateInterval(long interval) {
        // The repeater reads this on each repost, so a change applies to the next repeat even
        // during a held press.
        longPressUpdateInterval = interval;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Only the outer rows carry the click listeners; a disabled TextView does not take clicks
        // or long clicks.
        previousView.setEnabled(enabled);
        nextView.setEnabled(enabled);
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        updateViews();
    }

    public void setTextColor(int color) {
        textColor = color;
        updateViews();
    }

    /** In pixels. */
    public void setSelectedTextSize(float size) {
        selectedTextSize = size;
        updateViews();
    }

    /** In pixels. */
    public void setTextSize(float size) {
        textSize = size;
        updateViews();
    }

    public void setSelectedTypeface(Typeface typeface) {
        selectedTypeface = typeface;
        updateViews();
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        updateViews();
    }

    public void setSelectedTextUnderline(boolean underline) {
        selectedTextUnderline = underline;
        updateViews();
    }

    public void setTextUnderline(boolean underline) {
        textUnderline = underline;
        updateViews();
    }

    public void setSelectedTextStrikeThru(boolean strikeThru) {
        selectedTextStrikeThru = strikeThru;
        updateViews();
    }

    public void setTextStrikeThru(boolean strikeThru) {
        textStrikeThru = strikeThru;
        updateViews();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        updateViews();
    }

    public void setFadingEdgeEnabled(boolean enabled) {
        // Uses View's own vertical fading edge.
        setVerticalFadingEdgeEnabled(enabled);
    }

    // The settings below are kept for the wheel; this plain wheel draws no divider and does not fling.

    public void setSelectedTextAlign(int align) {
        selectedTextAlign = align;
    }

    public void setTextAlign(int align) {
        textAlign = align;
    }

    public void setDividerDistance(int distance) {
        dividerDistance = distance;
    }

    public void setDividerThickness(int thickness) {
        dividerThickness = thickness;
    }

    public void setDividerType(int type) {
        dividerType = type;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setFadingEdgeStrength(float strength) {
        fadingEdgeStrength = strength;
    }

    public void setScrollerEnabled(boolean enabled) {
        scrollerEnabled = enabled;
    }

    public void setItemSpacing(int spacing) {
        itemSpacing = spacing;
    }

    public void setMaxFlingVelocityCoefficient(int coefficient) {
        maxFlingVelocityCoefficient = coefficient;
    }

    public void setWheelItemCount(int count) {
        wheelItemCount = count;
    }

    public int getImeOptions() {
        return imeOptions;
    }

    public void setImeOptions(int imeOptions) {
        this.imeOptions = imeOptions;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setAccessibilityDescriptionEnabled(boolean enabled) {
        accessibilityDescriptionEnabled = enabled;
    }
}
