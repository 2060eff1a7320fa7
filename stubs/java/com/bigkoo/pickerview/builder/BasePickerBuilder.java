/*
 * Stand-in for the picker library, which the registry does not serve: see stubs/ in the README.
 * The settings both builders share. setItemVisibleCount is look-only and kept unused.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

@SuppressWarnings("unchecked")
public abstract class BasePickerBuilder<B extends BasePickerBuilder<B>> {

    public final Context context;
    public String titleText = "";
    public String submitText = "确定";
    public String cancelText = "取消";
    public int titleBgColor = Color.WHITE;
    public int titleColor = Color.BLACK;
    public int submitColor = Color.BLUE;
    public int cancelColor = Color.BLUE;
    public int textColorCenter = Color.BLACK;

    BasePickerBuilder(Context context) {
        this.context = context;
    }

    public B setTitleText(String titleText) {
        this.titleText = titleText;
        return (B) this;
    }

    public B setTitleBgColor(int titleBgColor) {
        this.titleBgColor = titleBgColor;
        return (B) this;
    }

    public B setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return (B) this;
    }

    public B setSubmitText(String submitText) {
        this.submitText = submitText;
        return (B) this;
    }

    public B setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return (B) this;
    }

    public B setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return (B) this;
    }

    public B setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return (B) this;
    }

    public B setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return (B) this;
    }

    /**
     * The count is dropped here, unlike the picker library, where it sets how many rows each wheel
     * shows.
     */
    public B setItemVisibleCount(int count) {
        return (B) this;
    }
}
