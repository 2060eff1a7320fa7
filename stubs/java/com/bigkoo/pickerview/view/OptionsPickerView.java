/*
 * Stand-in for the picker library, which the registry does not serve: see stubs/ in the README.
 * A wheel for each non-empty list, preselected by setSelectOptions.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Adds one NumberPicker wheel per non-empty list, labelled with String.valueOf of each item,
 * whereas the library shows getPickerViewText for items that implement IPickerViewData.
 */
public class OptionsPickerView extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final int[] selectOptions;
    private final boolean[] cyclic;
    private final NumberPicker[] pickers = new NumberPicker[3];

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder);
        listener = builder.listener;
        selectOptions = builder.selectOptions;
        cyclic = builder.cyclic;
    }

    public void setNPicker(List<?> options1, List<?> options2, List<?> options3) {
        List<?>[] lists = {options1, options2, options3};
        for (int i = 0; i < lists.length; i++) {
            if (lists[i] == null || lists[i].isEmpty()) {
                continue;
            }
            String[] items = new String[lists[i].size()];
            for (int j = 0; j < items.length; j++) {
                items[j] = String.valueOf(lists[i].get(j));
            }
            pickers[i] = addWheel(0, items.length - 1, selectOptions[i]);
            pickers[i].setDisplayedValues(items);
            pickers[i].setWrapSelectorWheel(cyclic[i]);
        }
    }

    /** An empty list's position is 0. */
    @Override
    void onSubmit(View v) {
        listener.onOptionsSelect(position(0), position(1), position(2), v);
    }

    private int position(int i) {
        return pickers[i] == null ? 0 : pickers[i].getValue();
    }
}
