// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView, not served on Maven Central):
// year/month/day/hour/minute/second columns (those that type turns on), within the range the builder set; confirm
// hands back the date.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar current = Calendar.getInstance();
    private final int startYear;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        if (pickerOptions.date != null) {
            current.setTimeInMillis(pickerOptions.date.getTimeInMillis());
        }
        clampToRange();
        startYear = pickerOptions.startDate != null ? pickerOptions.startDate.get(Calendar.YEAR) : 1900;
        for (int i = 0; i < FIELDS.length; i++) {
            final int index = i;
            // Each column here is a plain NumberPicker from addColumn, and this view reads none of
            // the builder's wheel styling, such as cyclic, text sizes or colors; the real picker
            // applies those settings to its own wheel widgets.
            wheels[i] = addColumn();
            boolean shown = pickerOptions.type == null || (i < pickerOptions.type.length && pickerOptions.type[i]);
            wheels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    onWheelChanged(index, newVal);
                }
            });
        }
        refresh();
    }

    private void onWheelChanged(int index, int value) {
        int field = FIELDS[index];
        if (field == Calendar.YEAR) {
            value += startYear;
        } else if (field == Calendar.DAY_OF_MONTH) {
            value += 1;
        }
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // Keep the day inside the new month (31 January -> 28/29 February).
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(field, value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(field, value);
        }
        clampToRange();
        refresh();
    }

    private void clampToRange() {
        if (mPickerOptions.startDate != null && current.before(mPickerOptions.startDate)) {
            current.setTimeInMillis(mPickerOptions.startDate.getTimeInMillis());
        }
        if (mPickerOptions.endDate != null && current.after(mPickerOptions.endDate)) {
            current.setTimeInMillis(mPickerOptions.endDate.getTimeInMillis());
        }
    }

    private void refresh() {
        int endYear = mPickerOptions.endDate != null ? mPickerOptions.endDate.get(Calendar.YEAR) : 2100;
        endYear = Math.max(endYear, Math.max(startYear, current.get(Calendar.YEAR)));
        fillColumn(wheels[0], numbers(startYear, endYear, label(0)), current.get(Calendar.YEAR) - startYear);
        fillColumn(wheels[1], numbers(1, 12, label(1)), current.get(Calendar.MONTH));
        fillColumn(wheels[2], numbers(1, current.getActualMaximum(Calendar.DAY_OF_MONTH), label(2)),
                current.get(Calendar.DAY_OF_MONTH) - 1);
        fillColumn(wheels[3], numbers(0, 23, label(3)), current.get(Calendar.HOUR_OF_DAY));
        fillColumn(wheels[4], numbers(0, 59, label(4)), current.get(Calendar.MINUTE));
        fillColumn(wheels[5], numbers(0, 59, label(5)), current.get(Calendar.SECOND));
    }

    private String label(int index) {
        String[] labels = mPickerOptions.timeLabels;
        return labels != null && index < labels.length && labels[index] != null ? labels[index] : "";
    }

    private static List<String> numbers(int from, int to, String label) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add((i < 10 ? "0" + i : String.valueOf(i)) + label);
        }
        return list;
    }

    /** Sets the date shown. */
    public void setDate(Calendar date) {
        if (date != null) {
            current.setTimeInMillis(date.getTimeInMillis());
            clampToRange();
            refresh();
        }
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar picked = (Calendar) current.clone();
            picked.set(Calendar.MILLISECOND, 0);
            mPickerOptions.timeSelectListener.onTimeSelect(picked.getTime(), v);
        }
    }
}
