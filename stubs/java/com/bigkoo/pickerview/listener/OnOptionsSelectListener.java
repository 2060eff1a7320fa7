/*
 * Stand-in for the picker library, which the registry does not serve: see stubs/ in the README.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
