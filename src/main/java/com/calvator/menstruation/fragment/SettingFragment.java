/*
 * Shows and edits three settings: the last aunt time date, the interval between times in days and
 * the mean duration in days, each saved through MySpUtils under a Constant key. initView builds,
 * in turn, one date picker and two single-column option pickers. Each reads the saved value or a
 * default, writes it to its label and preselects it in its picker. onViewClicked opens the
 * matching picker for the three rows and starts WebviewActivity or AdviceActivity for the three
 * buttons. On confirm, each picker saves first; only if saving succeeds does it update its field
 * and label and post an UPDATE_VIEW MessageWrap on the default EventBus.
 */
package com.calvator.menstruation.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.calvator.menstruation.R;
import com.calvator.menstruation.activity.AdviceActivity;
import com.calvator.menstruation.activity.WebviewActivity;
import com.calvator.menstruation.base.BaseFragment;
import com.calvator.menstruation.bean.MessageWrap;
import com.calvator.menstruation.utils.Constant;
import com.calvator.menstruation.utils.MySpUtils;
import com.calvator.menstruation.utils.MyUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.lly_last_aunt_time)
    LinearLayout llyLastAuntTime;
    @BindView(R.id.lly_interval_between_time)
    LinearLayout llyIntervalBetweenTime;
    @BindView(R.id.lly_mean_duration)
    LinearLayout llyMeanDuration;
    @BindView(R.id.settings_privacy)
    ImageButton tvBtnPrivacyPolicy;
    @BindView(R.id.settings_user)
    ImageButton tvBtnUserAgreement;
    @BindView(R.id.settings_advice)
    ImageButton tvBtnAdvice;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.tv_last_aunt_time)
    TextView tvLastAuntTime;
    @BindView(R.id.tv_interval_between_time)
    TextView tvIntervalBetweenTime;
    @BindView(R.id.tv_mean_duration)
    TextView tvMeanDuration;
    private TimePickerView lastAuntTimeTimePicker;
    private OptionsPickerView intervalBetweenTimePicker;
    /**
     * Holds a day count, not a picker index. The 30 applies only until initIntervalBetweenTime
     * reads a saved value.
     */
    private int intervalBetweenTime = 30;
    /**
     * Filled with one "N天" label per whole day from MIN to MAX inclusive, so index i stands for
     * MIN + i days.
     */
    private List<String> intervalBetweenTimes = new ArrayList<String>();
    private OptionsPickerView meanDurationTimePicker;
    /**
     * Same role as intervalBetweenTime, with 2 days as the fallback when nothing is saved.
     */
    private int meanDurationTime = 2;
    /**
     * Same layout as intervalBetweenTimes: index i stands for MIN_MEAN_DURATION_TIME + i days.
     */
    private List<String> meanDurationTimes = new ArrayList<String>();

    /**
     * Shared by initLastAuntTime and the date listener. It starts at today, is replaced by the
     * stored date if that parses, and moves to each confirmed date.
     */
    Calendar selectDate;

    /**
     * Each picker must exist before its row is tapped; until then onViewClicked ignores taps on
     * that row because the picker field is still null.
     */
    @Override
    public void initView() {
        initLastAuntTime();
        initIntervalBetweenTime();
        initMeanDuration();

    }


    @Override
    public int initLayoutId() {
        return R.layout.fragment_setting;
    }


    /**
     * The privacy and user buttons both open WebviewActivity with "url" and "title" extras read
     * from string resources. The advice button opens AdviceActivity with no extras.
     */
    @OnClick({R.id.lly_last_aunt_time, R.id.lly_interval_between_time, R.id.lly_mean_duration, R.id.settings_privacy, R.id.settings_user, R.id.settings_advice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_last_aunt_time:
                if (lastAuntTimeTimePicker != null)
                    lastAuntTimeTimePicker.show();
                break;
            case R.id.lly_interval_between_time:
                if (intervalBetweenTimePicker != null)
                    intervalBetweenTimePicker.show();
                break;
            case R.id.lly_mean_duration:
                if (meanDurationTimePicker != null)
                    meanDurationTimePicker.show();
                break;
            case R.id.settings_privacy:
                Intent privacyIntent = new Intent(getActivity(), WebviewActivity.class);
                privacyIntent.putExtra("url", getResources().getString(R.string.privacy_html));
                privacyIntent.putExtra("title", getResources().getString(R.string.privacy_title));
                startActivity(privacyIntent);
                break;
            case R.id.settings_user:
                Intent userIntent = new Intent(getActivity(), WebviewActivity.class);
                userIntent.putExtra("url", getResources().getString(R.string.user_html));
                userIntent.putExtra("title", getResources().getString(R.string.user_title));
                startActivity(userIntent);
                break;
            case R.id.settings_advice:
                Intent adviceIntent = new Intent(getActivity(), AdviceActivity.class);
                startActivity(adviceIntent);
                break;
        }
    }

    /**
     * Falls back to today when getLastAuntTimeDate returns null, for example when nothing is
     * saved. The label is produced by the same getLastAuntTimeStr the listener uses when saving,
     * so the shown and stored formats match.
     */
    private void initLastAuntTime() {
        selectDate = Calendar.getInstance();
        Date lastDate = MyUtils.getLastAuntTimeDate(MySpUtils.getString(getContext(), Constant.LAST_AUNT_TIME, ""));
        if (lastDate != null)
            selectDate.setTime(lastDate);
        tvLastAuntTime.setText(MyUtils.getLastAuntTimeStr(selectDate.getTime()));
        // setDate(selectDate) opens the picker at the shown date. Of the six type flags only the
        // first three are on, so only year, month and day can be picked. isDialog makes it a
        // dialog, which the block below restyles.
        lastAuntTimeTimePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Log.i("pvTime", "onTimeSelect");
                // The save comes first. If putString reports failure, selectDate, the label and
                // any subscribers keep the old date.
                if (!MySpUtils.putString(getContext(), Constant.LAST_AUNT_TIME, MyUtils.getLastAuntTimeStr(date)))
                    return;
                selectDate.setTime(date);
                tvLastAuntTime.setText(MyUtils.getLastAuntTimeStr(date));
                // Posted only after a successful save, so subscribers are notified only about
                // values that are actually stored.
                EventBus.getDefault().post(MessageWrap.getInstance(MessageWrap.UPDATE_VIEW));
            }
        })
                .setTitleBgColor(Color.WHITE)
                .setTitleText("上次月经时间")
                .setTitleColor(Color.parseColor("#666666"))
                .setSubmitText("确认")
                .setSubmitColor(Color.parseColor("#FE606E"))
                .setCancelText("取消")
                .setCancelColor(Color.parseColor("#FE606E"))
                .setTextColorCenter(Color.parseColor("#FE606E"))
                .setDate(selectDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // The container is stretched to full width with no side margins and anchored to the
        // bottom. The window gets a slide animation and a light 0.3 dim. Each null check skips its
        // styling if there is no dialog or window.
        Dialog mDialog = lastAuntTimeTimePicker.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            lastAuntTimeTimePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }


    /**
     * Builds the day labels, reads the saved interval and builds a picker whose middle column
     * alone holds items. The preselected index is value − MIN, so the default 30 sits at index 30
     * − MIN_INTERVAL_BETWEEN_TIME.
     */
    private void initIntervalBetweenTime() {
        for (int i = Constant.MIN_INTERVAL_BETWEEN_TIME; i <= Constant.MAX_INTERVAL_BETWEEN_TIME; i++) {
            intervalBetweenTimes.add(String.format("%s天", i));
        }
        // The label and the picker show the stored value, or 30 when nothing has been saved.
        this.intervalBetweenTime = MySpUtils.getInt(getContext(), Constant.INTERVAL_BETWEEN_TIME, this.intervalBetweenTime);
        tvIntervalBetweenTime.setText(String.format("%s天", this.intervalBetweenTime));
        intervalBetweenTimePicker = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                int intervalBetweenTime = (option2 % intervalBetweenTimes.size()) + Constant.MIN_INTERVAL_BETWEEN_TIME;
                // option2 is an index into intervalBetweenTimes, so the modulo leaves it unchanged
                // and the saved days are option2 + MIN. Index 0 saves MIN and the last index saves
                // MAX. On a failed save nothing else changes.
                if (!MySpUtils.putInt(getContext(), Constant.INTERVAL_BETWEEN_TIME, intervalBetweenTime))
                    return;
                // The local variable shadows the field, so the qualified name is needed to update
                // the fragment's copy.
                SettingFragment.this.intervalBetweenTime = intervalBetweenTime;
                // Takes the label from the same list entry, which reads the same as the saved
                // number formatted as "N天".
                tvIntervalBetweenTime.setText(intervalBetweenTimes.get(option2));
                EventBus.getDefault().post(MessageWrap.getInstance(MessageWrap.UPDATE_VIEW));
            }
        })
                .setTitleBgColor(Color.WHITE)
                .setTitleText("通常间隔时间")
                .setTitleColor(Color.parseColor("#666666"))
                .setSubmitText("确认")
                .setSubmitColor(Color.parseColor("#FE606E"))
                .setCancelText("取消")
                .setCancelColor(Color.parseColor("#FE606E"))
                .setTextColorCenter(Color.parseColor("#FE606E"))
                .setItemVisibleCount(5)
                .setCyclic(false, false, false)
                .setSelectOptions(0, this.intervalBetweenTime - Constant.MIN_INTERVAL_BETWEEN_TIME, 0)
                .build();
        // The outer columns get empty lists, so only the middle column shows and option2 carries
        // the choice. The items are set after build(), and the index from setSelectOptions refers
        // to this list.
        intervalBetweenTimePicker.setNPicker(new ArrayList<>(), intervalBetweenTimes, new ArrayList<>());
    }

    /**
     * Same flow as initIntervalBetweenTime, with the mean-duration MIN/MAX range, key and title.
     */
    private void initMeanDuration() {
        for (int i = Constant.MIN_MEAN_DURATION_TIME; i <= Constant.MAX_MEAN_DURATION_TIME; i++) {
            meanDurationTimes.add(String.format("%s天", i));
        }
        // Uses the stored duration, or 2 when nothing has been saved. The picker is preselected at
        // this value − MIN_MEAN_DURATION_TIME.
        this.meanDurationTime = MySpUtils.getInt(getContext(), Constant.MEAN_DURATION_TIME, this.meanDurationTime);
        tvMeanDuration.setText(String.format("%s天", this.meanDurationTime));
        meanDurationTimePicker = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                int meanDurationTime = (option2 % meanDurationTimes.size()) + Constant.MIN_MEAN_DURATION_TIME;
                // option2 + MIN is the day count, for example index 0 saves
                // MIN_MEAN_DURATION_TIME. On a failed save the field, label and subscribers are
                // left unchanged.
                if (!MySpUtils.putInt(getContext(), Constant.MEAN_DURATION_TIME, meanDurationTime))
                    return;
                SettingFragment.this.meanDurationTime = meanDurationTime;
                tvMeanDuration.setText(meanDurationTimes.get(option2));
                EventBus.getDefault().post(MessageWrap.getInstance(MessageWrap.UPDATE_VIEW));
            }
        })
                .setTitleBgColor(Color.WHITE)
                .setTitleText("每次平均持续时间")
                .setTitleColor(Color.parseColor("#666666"))
                .setSubmitText("确认")
                .setSubmitColor(Color.parseColor("#FE606E"))
                .setCancelText("取消")
                .setCancelColor(Color.parseColor("#FE606E"))
                .setTextColorCenter(Color.parseColor("#FE606E"))
                .setItemVisibleCount(5)
                .setCyclic(false, false, false)
                .setSelectOptions(0, this.meanDurationTime - Constant.MIN_MEAN_DURATION_TIME, 0)
                .build();
        // Only the middle column has items, so option2 is the one index the listener reads.
        meanDurationTimePicker.setNPicker(new ArrayList<>(), meanDurationTimes, new ArrayList<>());
    }
}
