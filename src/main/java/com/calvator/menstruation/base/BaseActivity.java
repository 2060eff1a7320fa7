/*
 * Gives every subclass activity the same start-up sequence: a transparent status bar with dark
 * icons, then its layout, then view binding, and finally its own view setup.
 */
package com.calvator.menstruation.base;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.calvator.menstruation.utils.statusbar.StatusBarUtils;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 设置即将加载的界面
     */
    public abstract int initLayoutId();

    /**
     * 设置控件
     * 相关逻辑操作都在该方法里完成
     */
    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order is required: setContentView must come before ButterKnife.bind, and bind before
        // initView, so that bound subclass fields are set when initView reads them.
        super.onCreate(savedInstanceState);

        //将状态栏的颜色改为透明色,并且显示黑色的图标
        StatusBarUtils.setColor(this, Color.TRANSPARENT);
        StatusBarUtils.setTextDark(this, true);
        StatusBarUtils.setTransparent(this);

        //设置加载界面的布局文件
        setContentView(initLayoutId());

        //绑定ButterKnife到Activity，Fragment建议绑定到根布局
        ButterKnife.bind(this);

        //加载控件
        initView();
    }

}
