/*
 * Stand-in for the picker library, which the registry does not serve: see stubs/ in the README.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
