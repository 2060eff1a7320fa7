/*
 * Wires SettingFragment's views from an inflated layout. The constructor looks up each id, casts
 * it to the field's type and stores it in the fragment. For the six clickable ids it also installs
 * a listener that forwards to onViewClicked. Those six views are kept in private fields so unbind
 * can later detach their listeners. unbind may run only once; it clears every injected field and
 * listener and drops the fragment reference.
 */
package com.calvator.menstruation.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvator.menstruation.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View view7f0800a3;

  private View view7f0800a2;

  private View view7f0800a4;

  private View view7f0800e4;

  private View view7f0800e5;

  private View view7f0800e3;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from source, and the
   * quoted field and method text names the culprit in the message. The layout and the fragment's
   * fields must therefore stay in step.
   */
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lly_last_aunt_time, "field 'llyLastAuntTime' and method 'onViewClicked'");
    target.llyLastAuntTime = Utils.castView(view, R.id.lly_last_aunt_time, "field 'llyLastAuntTime'", LinearLayout.class);
    view7f0800a3 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap does not open a picker or activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_interval_between_time, "field 'llyIntervalBetweenTime' and method 'onViewClicked'");
    target.llyIntervalBetweenTime = Utils.castView(view, R.id.lly_interval_between_time, "field 'llyIntervalBetweenTime'", LinearLayout.class);
    view7f0800a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_mean_duration, "field 'llyMeanDuration' and method 'onViewClicked'");
    target.llyMeanDuration = Utils.castView(view, R.id.lly_mean_duration, "field 'llyMeanDuration'", LinearLayout.class);
    view7f0800a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_privacy, "field 'tvBtnPrivacyPolicy' and method 'onViewClicked'");
    target.tvBtnPrivacyPolicy = Utils.castView(view, R.id.settings_privacy, "field 'tvBtnPrivacyPolicy'", ImageButton.class);
    view7f0800e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_user, "field 'tvBtnUserAgreement' and method 'onViewClicked'");
    target.tvBtnUserAgreement = Utils.castView(view, R.id.settings_user, "field 'tvBtnUserAgreement'", ImageButton.class);
    view7f0800e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_advice, "field 'tvBtnAdvice' and method 'onViewClicked'");
    target.tvBtnAdvice = Utils.castView(view, R.id.settings_advice, "field 'tvBtnAdvice'", ImageButton.class);
    view7f0800e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are only looked up and cast. They get no listener, so they are not kept in
    // view fields.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.tvLastAuntTime = Utils.findRequiredViewAsType(source, R.id.tv_last_aunt_time, "field 'tvLastAuntTime'", TextView.class);
    target.tvIntervalBetweenTime = Utils.findRequiredViewAsType(source, R.id.tv_interval_between_time, "field 'tvIntervalBetweenTime'", TextView.class);
    target.tvMeanDuration = Utils.findRequiredViewAsType(source, R.id.tv_mean_duration, "field 'tvMeanDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // target is cleared on the first call, so a second call finds null and throws instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyLastAuntTime = null;
    target.llyIntervalBetweenTime = null;
    target.llyMeanDuration = null;
    target.tvBtnPrivacyPolicy = null;
    target.tvBtnUserAgreement = null;
    target.tvBtnAdvice = null;
    target.flContainer = null;
    target.tvLastAuntTime = null;
    target.tvIntervalBetweenTime = null;
    target.tvMeanDuration = null;

    // Detaching each listener drops its hold on the fragment, which every anonymous listener keeps
    // through the final target parameter.
    view7f0800a3.setOnClickListener(null);
    view7f0800a3 = null;
    view7f0800a2.setOnClickListener(null);
    view7f0800a2 = null;
    view7f0800a4.setOnClickListener(null);
    view7f0800a4 = null;
    view7f0800e4.setOnClickListener(null);
    view7f0800e4 = null;
    view7f0800e5.setOnClickListener(null);
    view7f0800e5 = null;
    view7f0800e3.setOnClickListener(null);
    view7f0800e3 = null;
  }
}
