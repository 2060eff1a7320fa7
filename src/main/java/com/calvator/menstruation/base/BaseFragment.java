/*
 * Base for fragments: onCreateView inflates the subclass's layout, binds the ButterKnife fields to
 * it and only then calls initView, so bound views are ready there; onDestroyView drops the
 * binding.
 */
package com.calvator.menstruation.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

    /**
     * Set in onCreateView and released in onDestroyView, so bound view fields are cleared when the
     * view goes.
     */
    private Unbinder unbinder;

    /**
     * 设置即将加载的界面
     */
    public abstract int initLayoutId();

    /**
     * 设置控件
     * 相关逻辑操作都在该方法里完成
     */
    public abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // False, because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(initLayoutId(), container, false);

        //绑定ButterKnife到根布局
        unbinder = ButterKnife.bind(this, view);

        //加载控件
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
