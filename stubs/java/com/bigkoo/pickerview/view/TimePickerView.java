/*
 * Stand-in for the picker library, which the registry does not serve: see stubs/ in the README.
 * A wheel for each field that setType asks for, opening on setDate's date.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int DAY = 2;

    private final OnTimeSelectListener listener;
    private final Calendar date;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

    public TimePickerView(TimePickerBuilder builder) {
        super(builder);
        listener = builder.listener;
        date = (Calendar) builder.date.clone();
        for (int i = 0; i < FIELDS.length; i++) {
            if (!builder.type[i]) {
                continue;
            }
            int field = FIELDS[i];
            boolean year = field == Calendar.YEAR;
            pickers[i] = addWheel(year ? 1900 : date.getActualMinimum(field),
                    year ? 2100 : date.getActualMaximum(field), date.get(field));
            if (field == Calendar.MONTH) {
                pickers[i].setFormatter(value -> String.valueOf(value + 1));
            }
            pickers[i].setOnValueChangedListener((picker, oldValue, newValue) -> readWheels());
        }
    }

    /** Takes the wheels' values into the date; the day wheel keeps to the days of its month. */
    private void readWheels() {
        int day = pickers[DAY] != null ? pickers[DAY].getValue() : date.get(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] != null && i != DAY) {
                date.set(FIELDS[i], pickers[i].getValue());
            }
        }
        int days = date.getActualMaximum(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, days));
        if (pickers[DAY] != null) {
            pickers[DAY].setMaxValue(days);
        }
    }

    @Override
    void onSubmit(View v) {
        readWheels();
        listener.onTimeSelect(date.getTime(), v);
    }
}
