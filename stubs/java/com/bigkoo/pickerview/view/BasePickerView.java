/*
 * Stand-in for the picker library, which the registry does not serve: see stubs/ in the README.
 * A dialog with a title bar (cancel, title, submit) over a row of the platform's NumberPicker
 * wheels, all made in code.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.BasePickerBuilder;

/**
 * Always builds a Dialog holding a bottom-anchored cancel/title/submit bar over a row of platform
 * NumberPicker wheels, which subclasses add through addWheel and read in onSubmit, unlike the
 * library, which by default lays the picker over the activity's decor view and uses a dialog only
 * when isDialog is set.
 */
public abstract class BasePickerView {

    private final Dialog dialog;
    private final LinearLayout container;
    private final LinearLayout wheels;
    private final int textColor;

    BasePickerView(BasePickerBuilder<?> builder) {
        Context context = builder.context;
        textColor = builder.textColorCenter;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(builder.titleBgColor);
        TextView cancel = text(context, builder.cancelText, builder.cancelColor);
        cancel.setOnClickListener(v -> dialog.dismiss());
        titleBar.addView(cancel);
        TextView title = text(context, builder.titleText, builder.titleColor);
        title.setGravity(Gravity.CENTER);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView submit = text(context, builder.submitText, builder.submitColor);
        submit.setOnClickListener(v -> {
            onSubmit(v);
            dialog.dismiss();
        });
        titleBar.addView(submit);

        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        container.addView(titleBar);
        container.addView(wheels);

        FrameLayout root = new FrameLayout(context);
        root.addView(container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog.setContentView(root);
    }

    private static TextView text(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    NumberPicker addWheel(int min, int max, int value) {
        NumberPicker wheel = new NumberPicker(dialog.getContext());
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        wheel.setTextColor(textColor);
        wheels.addView(wheel);
        return wheel;
    }

    /** Hands the chosen values to the listener; the dialog closes after it. */
    abstract void onSubmit(View v);

    public void show() {
        dialog.show();
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** The picker's container, a child of the dialog's FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }
}
