// Stands in for PersianMaterialDateTimePicker's DatePickerDialog (com.mohamadamin), which no
// registry here serves: a dialog fragment with year, month and day pickers over the Persian
// calendar; its OK button hands the picked date to the listener. Months are 0-based, as
// PersianCalendar's are.
package com.mohamadamin.persianmaterialdatetimepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import org.galdetia.asc.tebazdoor.calender.PersianDate;

public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;
    private int year, month, day, minYear = 1, maxYear = 9999;
    private boolean themeDark;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        return dialog;
    }

    public void setThemeDark(boolean themeDark) {
        this.themeDark = themeDark;
    }

    /**
     * Unlike the library, which throws IllegalArgumentException when endYear is below startYear,
     * this stub accepts any range unchecked.
     */
    public void setYearRange(int startYear, int endYear) {
        minYear = startYear;
        maxYear = endYear;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        NumberPicker years = picker(context, minYear, maxYear, year);
        NumberPicker months = picker(context, 1, 12, month + 1);
        months.setDisplayedValues(new PersianDate(1, 1, 1).getMonthsList());
        NumberPicker days = picker(context, 1, 31, day);
        NumberPicker.OnValueChangeListener fitDays = (picker, oldValue, newValue) ->
                days.setMaxValue(months.getValue() <= 6 ? 31 : months.getValue() <= 11
                        || new PersianDate(years.getValue(), 1, 1).isLeapYear() ? 30 : 29);
        years.setOnValueChangedListener(fitDays);
        months.setOnValueChangedListener(fitDays);
        fitDays.onValueChange(years, year, year);
        LinearLayout row = new LinearLayout(context);
        row.addView(years);
        row.addView(months);
        row.addView(days);
        // OK calls the listener even when it is null, whereas the library checks it first. The
        // picked date is also not kept across a recreated fragment, unlike the library's
        // onSaveInstanceState.
        return new AlertDialog.Builder(context, themeDark ? android.R.style.Theme_DeviceDefault_Dialog_Alert
                : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                .setView(row)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        listener.onDateSet(this, years.getValue(), months.getValue() - 1, days.getValue()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private static NumberPicker picker(Context context, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }
}
