/*
 * Stand-in for ir.hamsaa:persiandatepicker's PersianDatePickerDialog. The persian date picker is
 * not served by any registry here.
 * An AlertDialog with year, month (Persian names) and day pickers in the Solar Hijri calendar.
 * The positive button hands the picked date to the listener; the negative button, back or a touch
 * outside closes it and tells the listener it was dismissed.
 */
package ir.hamsaa.persiandatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.core.content.ContextCompat;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

public class PersianDatePickerDialog {

    private static final String[] MONTH_NAMES = {
            "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    /**
     * In this stub the today button's text is fixed; the library lets a caller set it with
     * setTodayButton.
     */
    private static final String TODAY = "امروز";

    private final Context context;
    private String positiveButtonString = "تایید";
    private String negativeButtonString = "انصراف";
    private boolean todayButtonVisible;
    private Typeface typeface;
    private int minYear = 1300;
    private int maxYear = -1;
    private int actionTextColorRes;
    private Listener listener;
    private PersianCalendar initDate;

    public PersianDatePickerDialog(Context context) {
        this.context = context;
    }

    public PersianDatePickerDialog setPositiveButtonString(String text) {
        this.positiveButtonString = text;
        return this;
    }

    public PersianDatePickerDialog setNegativeButton(String text) {
        this.negativeButtonString = text;
        return this;
    }

    public PersianDatePickerDialog setTodayButtonVisible(boolean visible) {
        this.todayButtonVisible = visible;
        return this;
    }

    public PersianDatePickerDialog setTypeFace(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public PersianDatePickerDialog setMinYear(int minYear) {
        this.minYear = minYear;
        return this;
    }

    /** Without a maximum the current Solar Hijri year is the last one offered. */
    public PersianDatePickerDialog setMaxYear(int maxYear) {
        this.maxYear = maxYear;
        return this;
    }

    /** Colour resource of the buttons' text. */
    public PersianDatePickerDialog setActionTextColorResource(int colorRes) {
        this.actionTextColorRes = colorRes;
        return this;
    }

    public PersianDatePickerDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /** The date the pickers start on; without it, today (kept inside the year range). */
    public PersianDatePickerDialog setInitDate(PersianCalendar initDate) {
        this.initDate = initDate;
        return this;
    }

    public void show() {
        PersianCalendar start = initDate != null ? initDate : new PersianCalendar();
        int lastYear = maxYear > 0 ? maxYear : new PersianCalendar().getPersianYear();

        NumberPicker yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(Math.min(minYear, lastYear));
        yearPicker.setMaxValue(lastYear);
        NumberPicker monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setDisplayedValues(MONTH_NAMES);
        NumberPicker dayPicker = new NumberPicker(context);
        dayPicker.setMinValue(1);

        NumberPicker.OnValueChangeListener lengthKeeper = (picker, oldValue, newValue) ->
                dayPicker.setMaxValue(PersianCalendar.getDaysInMonth(yearPicker.getValue(), monthPicker.getValue()));
        yearPicker.setOnValueChangedListener(lengthKeeper);
        monthPicker.setOnValueChangedListener(lengthKeeper);
        setPickers(yearPicker, monthPicker, dayPicker, start);

        // Right to left: year, month, day read in Persian order.
        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        pickers.setGravity(Gravity.CENTER);
        pickers.addView(dayPicker);
        pickers.addView(monthPicker);
        pickers.addView(yearPicker);

        final boolean[] picked = {false};
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(pickers)
                .setPositiveButton(positiveButtonString, (d, which) -> {
                    picked[0] = true;
                    PersianCalendar date = new PersianCalendar();
                    date.setPersianDate(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
                    if (listener != null) listener.onDateSelected(date);
                })
                .setNegativeButton(negativeButtonString, null)
                .setOnDismissListener(d -> {
                    if (!picked[0] && listener != null) listener.onDismissed();
                });
        if (todayButtonVisible) builder.setNeutralButton(TODAY, null);
        AlertDialog dialog = builder.show();

        if (todayButtonVisible) {
            // Set here, not through the builder, so that the dialog stays open.
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v ->
                    setPickers(yearPicker, monthPicker, dayPicker, new PersianCalendar()));
        }
        styleButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        styleButton(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        styleButton(dialog.getButton(DialogInterface.BUTTON_NEUTRAL));
    }

    private static void setPickers(NumberPicker year, NumberPicker month, NumberPicker day, PersianCalendar date) {
        year.setValue(date.getPersianYear());
        month.setValue(date.getPersianMonth());
        day.setMaxValue(PersianCalendar.getDaysInMonth(year.getValue(), month.getValue()));
        day.setValue(date.getPersianDay());
    }

    private void styleButton(Button button) {
        if (button == null) return;
        if (typeface != null) button.setTypeface(typeface);
        if (actionTextColorRes != 0) button.setTextColor(ContextCompat.getColor(context, actionTextColorRes));
    }
}
