/*
 * Attaches an endless small shake animation to a view.
 */
package com.calvator.menstruation.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 动画效果
 */
public class MyAniUtils {


    /**
     * 动画效果的view
     * @param v
     * @param time 这个是次数
     */
    public static void shakeAnimation (View v, int time){
        // Moves the view by up to 5 pixels on both axes. The CycleInterpolator swings it back and
        // forth time times in each 1200 ms run.
        TranslateAnimation animation = new TranslateAnimation(0,5f,0,5f);
        animation.setInterpolator(new CycleInterpolator(time));
        animation.setDuration(1200);
        animation.setRepeatCount(Animation.INFINITE);
        v.setAnimation(animation);
    }
}
