/*
 * Robolectric tests that build MainActivity, act through its views, dialogs and shadows, and
 * assert on screens, preferences and started intents; later tests call MyUtils directly for the
 * phase rules. The private helpers at the end carry the shared steps. start and startAgreed build
 * the activity, and store writes the three cycle preferences. click idles the main looper after
 * each tap, so fragment commits and dialog work finish before assertions. Preferences written in
 * one step are read by the next activity built in the same test, which several tests rely on.
 */
package com.calvator.menstruation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvator.menstruation.activity.AdviceActivity;
import com.calvator.menstruation.activity.MainActivity;
import com.calvator.menstruation.activity.WebviewActivity;
import com.calvator.menstruation.utils.Constant;
import com.calvator.menstruation.utils.MyAniUtils;
import com.calvator.menstruation.utils.MySpUtils;
import com.calvator.menstruation.utils.MyUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * One test a job of the app, each run from MainActivity as a user would; then the rules of the
 * cycle phase and the care screen that the jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    /**
     * Milliseconds per day, 86,400,000, kept long so day offsets stay long: 28 * DAY is
     * 2,419,200,000, which is past the int limit.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void startStylesTheStatusBarShowsCareFirstAndSwitches() {
        MainActivity activity = startAgreed();
        // Status bar styling is checked right after start: a transparent background, dark icons,
        // and content laid out under the bar.
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertTrue((flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        assertTrue((flags & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0);
        // isShown also checks parents, so views inside the hidden settings fragment report false.
        assertTrue(activity.findViewById(R.id.tv_aunt_state).isShown());
        assertFalse(activity.findViewById(R.id.lly_last_aunt_time).isShown());

        click(activity.findViewById(R.id.tv_btn_setting));
        assertTrue(activity.findViewById(R.id.lly_last_aunt_time).isShown());
        assertFalse(activity.findViewById(R.id.tv_aunt_state).isShown());
        click(activity.findViewById(R.id.tv_btn_notepad));
        assertTrue(dialog(activity, "notepad").isShowing());
    }

    @Test
    public void agreementShowsUntilAgreedAndOpensItsPages() {
        // No agreement flag is stored, so the dialog shows; its tv_btn_alarm_tip button is the
        // declining one here and finishes the activity.
        MainActivity activity = start();
        click(dialog(activity, "userAgreement").findViewById(R.id.tv_btn_alarm_tip));
        assertTrue(activity.isFinishing());

        // Declining stored nothing, so a second start shows the dialog again.
        activity = start();
        Dialog agreement = dialog(activity, "userAgreement");
        TextView content = agreement.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        int index = text.toString().indexOf("《用户协议》");
        // Fires the span covering the first character of the link text directly, instead of
        // simulating a tap on the text.
        text.getSpans(index, index + 1, ClickableSpan.class)[0].onClick(content);
        // The started intent is only recorded, not run, so its target and extras are checked
        // instead.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("用户协议", page.getStringExtra("title"));
        assertEquals(activity.getString(R.string.user_html), page.getStringExtra("url"));

        click(agreement.findViewById(R.id.tv_btn_yes));
        assertFalse(MySpUtils.getBool(context, Constant.IS_SHOW_USER_AGREEMENT, true));
        // After agreeing, the stored false keeps the next start from adding the dialog fragment at
        // all.
        assertNull(start().getSupportFragmentManager().findFragmentByTag("userAgreement"));
    }

    @Test
    public void careScreenShowsThePhaseItsTipAndLists() {
        // Two days into a 28-day cycle with 5-day periods.
        store(daysAgo(2), 28, 5);
        MainActivity activity = startAgreed();
        // The phase comes from MyUtils, so this checks that the screen shows what MyUtils returns,
        // not the phase rule itself.
        String phase = MyUtils.getAuntState(context, System.currentTimeMillis()).getName();
        assertEquals("您当前正处于" + phase, text(activity, R.id.tv_aunt_state));
        assertTrue(text(activity, R.id.care_tv).startsWith("经期不宜吃凉的食物"));
        assertEquals(Arrays.asList("蔬菜", "红枣", "喝热水"), names(activity, R.id.rv_dietary_recommendations_list));
        assertEquals(Arrays.asList("保持清洁", "打太极", "适当休息"), names(activity, R.id.rv_activity_recommendations_list));
        // Compares the resource id that the icon drawable was created from.
        assertEquals(R.mipmap.care_vegetable, icon(activity, R.id.rv_dietary_recommendations_list, 0));
    }

    @Test
    public void savedSettingRefreshesTheCareScreen() {
        store(null, 28, 5);
        MainActivity activity = startAgreed();
        // With no stored date, the phase text is only the prefix.
        assertEquals("您当前正处于", text(activity, R.id.tv_aunt_state));
        click(activity.findViewById(R.id.tv_btn_setting));
        // Confirms the date picker without turning it; back on the care tab the phase then reads
        // 月经期 without a new activity, since the hidden fragment stayed alive.
        confirm(open(activity, R.id.lly_last_aunt_time));
        click(activity.findViewById(R.id.tv_btn_care));
        assertEquals("您当前正处于月经期", text(activity, R.id.tv_aunt_state));
    }

    @Test
    public void careAdsFillTheirContainersAndEmptyOnErrorOrDislike() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes the device look offline to the app.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity offline = startAgreed();
        // Offline, neither ad container gets a child.
        assertEquals(0, ((ViewGroup) offline.findViewById(R.id.care_container_video)).getChildCount());
        assertEquals(0, ((ViewGroup) offline.findViewById(R.id.care_container_banner)).getChildCount());

        // Restores the real network info so the second activity loads ads.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        MainActivity activity = startAgreed();
        for (int id : new int[]{R.id.care_container_video, R.id.care_container_banner}) {
            ViewGroup container = activity.findViewById(id);
            assertEquals(1, container.getChildCount());
            // Clicking the single ad view removes it, leaving the container empty.
            click(container.getChildAt(0));
            assertEquals(0, container.getChildCount());
        }
    }

    @Test
    public void lastPeriodDatePickerOpensOnTheStoredDateAndSavesTheChosenOne() {
        // Stored dates use the yyyy-MM-dd form, which the settings row shows back.
        MySpUtils.putString(context, Constant.LAST_AUNT_TIME, "2024-03-10");
        MainActivity activity = startAgreed();
        assertEquals("2024-03-10", text(activity, R.id.tv_last_aunt_time));
        Dialog picker = open(activity, R.id.lly_last_aunt_time);
        // The wheels come back in layout order: year, month, day.
        List<NumberPicker> wheels = wheels(picker.getWindow().getDecorView(), new ArrayList<>());
        assertEquals(2024, wheels.get(0).getValue());
        // Months are zero-based as in Calendar, so March is 2.
        assertEquals(Calendar.MARCH, wheels.get(1).getValue());
        assertEquals(10, wheels.get(2).getValue());
        // February is 1 on this wheel; with day 5, this saves the string asserted below.
        wheels.get(1).setValue(Calendar.FEBRUARY);
        wheels.get(2).setValue(5);
        confirm(picker);
        assertEquals("2024-02-05", MySpUtils.getString(context, Constant.LAST_AUNT_TIME, ""));
        assertEquals("2024-02-05", text(activity, R.id.tv_last_aunt_time));
        // A fresh activity reads the saved value back from preferences.
        assertEquals("2024-02-05", text(startAgreed(), R.id.tv_last_aunt_time));
    }

    @Test
    public void cycleIntervalPickerSavesTheChosenDays() {
        MainActivity activity = startAgreed();
        // With nothing stored, the interval wheel starts at position 12; position 4 saves 22 days.
        chooseOption(activity, R.id.lly_interval_between_time, 12, 4);
        assertEquals(22, MySpUtils.getInt(context, Constant.INTERVAL_BETWEEN_TIME, 0));
        assertEquals("22天", text(activity, R.id.tv_interval_between_time));
    }

    @Test
    public void meanDurationPickerSavesTheChosenDays() {
        MainActivity activity = startAgreed();
        // The duration wheel starts at position 0; position 3 saves 5 days.
        chooseOption(activity, R.id.lly_mean_duration, 0, 3);
        assertEquals(5, MySpUtils.getInt(context, Constant.MEAN_DURATION_TIME, 0));
        assertEquals("5天", text(activity, R.id.tv_mean_duration));
    }

    @Test
    public void policyPageShowsItsTitleAndLoadsItsPage() {
        MainActivity activity = startAgreed();
        click(activity.findViewById(R.id.tv_btn_setting));
        click(activity.findViewById(R.id.settings_privacy));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Builds the recorded intent into a real WebviewActivity, since starting activities is
        // only recorded.
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        assertEquals("隐私政策", text(page, R.id.tv_title));
        WebView webView = page.findViewById(R.id.web_view);
        // The shadow records the URL passed to loadUrl; nothing is fetched.
        assertEquals("file:///android_asset/privacy.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void adviceNeedsTextAndThenCloses() {
        MainActivity activity = startAgreed();
        click(activity.findViewById(R.id.tv_btn_setting));
        click(activity.findViewById(R.id.settings_advice));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        AdviceActivity advice = Robolectric.buildActivity(AdviceActivity.class, intent).setup().get();
        click(advice.findViewById(R.id.tv_btn_submit));
        // Empty text keeps the screen open.
        assertFalse(advice.isFinishing());
        ((EditText) advice.findViewById(R.id.et_advice_content)).setText("希望增加提醒");
        click(advice.findViewById(R.id.tv_btn_submit));
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(advice.isFinishing());
    }

    @Test
    public void notepadButtonsShowTheirNoticeAndClose() {
        MainActivity activity = startAgreed();
        // Each call opens a new notepad, so the three checks do not share a dialog.
        notepad(activity, "", R.id.tv_btn_yes, "记录内容为空");
        notepad(activity, "今天肚子疼", R.id.tv_btn_yes, "保存成功");
        notepad(activity, "", R.id.tv_btn_alarm_tip, "添加闹钟提醒");
    }

    @Test
    public void shakeAttachesARepeatingShake() {
        View view = new View(context);
        // Only the animation's type, length and repeat are asserted, not its offsets.
        MyAniUtils.shakeAnimation(view, 3);
        Animation animation = view.getAnimation();
        assertTrue(animation instanceof TranslateAnimation);
        assertEquals(1200, animation.getDuration());
        assertEquals(Animation.INFINITE, animation.getRepeatCount());
    }

    @Test
    public void phaseFollowsTheCycleFromAPastDate() {
        // Expected phases for a 28-day cycle with 5-day periods: days 0-4 are the period, 5-8
        // safe, 9-18 fertile and 19-27 safe, and day 28 starts the next period.
        store("2024-01-01", 28, 5);
        long start = MyUtils.getLastAuntTimeDate("2024-01-01").getTime();
        int[] days = {0, 4, 5, 9, 18, 19, 28};
        String[] phases = {"月经期", "月经期", "安全期", "易孕期", "易孕期", "安全期", "月经期"};
        for (int i = 0; i < days.length; i++) {
            // One hour past each day's start keeps the instant off the day boundary.
            long now = start + days[i] * DAY + 3600 * 1000L;
            assertEquals("day " + days[i], phases[i], MyUtils.getAuntState(context, now).getName());
        }
        // The exact start instant already counts as day 0.
        assertEquals("月经期", MyUtils.getAuntState(context, start).getName());
        TimeZone timeZone = TimeZone.getDefault();
        try {
            // In this zone the spring clock change falls between the two days, so one of them has
            // 23 hours; nine calendar days on must still be day 9, which is fertile.
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
            store("2024-03-25", 28, 5);
            long nineDaysLaterAcrossSpringChange = MyUtils.getLastAuntTimeDate("2024-04-03").getTime();
            assertEquals("易孕期", MyUtils.getAuntState(context, nineDaysLaterAcrossSpringChange).getName());
        } finally {
            // The default zone is global to the JVM, so it is restored even on failure.
            TimeZone.setDefault(timeZone);
        }
    }

    @Test
    public void phaseOfAFutureMissingOrUnparsableDate() {
        store("2024-01-24", 28, 5);
        long stored = MyUtils.getLastAuntTimeDate("2024-01-24").getTime();
        // An instant 23 days before the stored start still gives the period phase, per this
        // expectation.
        assertEquals("月经期", MyUtils.getAuntState(context, stored - 23 * DAY).getName());
        // A date in another form cannot be parsed, and the phase name is empty.
        MySpUtils.putString(context, Constant.LAST_AUNT_TIME, "24.01.2024");
        assertEquals("", MyUtils.getAuntState(context, stored).getName());
        // A zero-day duration also gives an empty phase name.
        store("2024-01-24", 28, 0);
        assertEquals("", MyUtils.getAuntState(context, stored).getName());
    }

    @Test
    public void careScreenPicksTipAndListsForEachPhase() {
        // Day 10 of the cycle falls in the fertile days 9-18.
        store(daysAgo(10), 28, 5);
        MainActivity fertile = startAgreed();
        assertEquals("您当前正处于易孕期", text(fertile, R.id.tv_aunt_state));
        assertTrue(text(fertile, R.id.care_tv).startsWith("排卵日期"));
        assertEquals(Arrays.asList("黑豆", "鸡蛋", "海鱼"), names(fertile, R.id.rv_dietary_recommendations_list));
        assertEquals(Arrays.asList("普拉提", "散步", "慢跑"), names(fertile, R.id.rv_activity_recommendations_list));

        // Day 20 falls in the safe days 19-27.
        store(daysAgo(20), 28, 5);
        MainActivity safe = startAgreed();
        assertEquals("您当前正处于安全期", text(safe, R.id.tv_aunt_state));
        assertTrue(text(safe, R.id.care_tv).startsWith("一般来说"));
        assertEquals(Arrays.asList("火锅", "烧烤", "甜品"), names(safe, R.id.rv_dietary_recommendations_list));
        assertEquals(Arrays.asList("逛街", "健身", "约会"), names(safe, R.id.rv_activity_recommendations_list));
        assertEquals(R.mipmap.care_exercise, icon(safe, R.id.rv_activity_recommendations_list, 1));

        // With no date the tip changes, but the diet list matches the fertile one.
        store(null, 28, 5);
        MainActivity unset = startAgreed();
        assertTrue(text(unset, R.id.care_tv).startsWith("月经正常情况下"));
        assertEquals(Arrays.asList("黑豆", "鸡蛋", "海鱼"), names(unset, R.id.rv_dietary_recommendations_list));
    }

    private MainActivity start() {
        // setup runs the activity through create, start and resume until it is visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private MainActivity startAgreed() {
        // Marks the agreement accepted so no dialog covers the screen.
        MySpUtils.putBool(context, Constant.IS_SHOW_USER_AGREEMENT, false);
        return start();
    }

    /**
     * A null date is used for the unset case.
     */
    private void store(String lastAuntTime, int interval, int duration) {
        MySpUtils.putString(context, Constant.LAST_AUNT_TIME, lastAuntTime);
        MySpUtils.putInt(context, Constant.INTERVAL_BETWEEN_TIME, interval);
        MySpUtils.putInt(context, Constant.MEAN_DURATION_TIME, duration);
    }

    private static String daysAgo(int days) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, -days);
        // Formatted with the app's own formatter so the stored text matches what it parses.
        return MyUtils.getLastAuntTimeStr(date.getTime());
    }

    private static void click(View view) {
        view.performClick();
        // Runs posted main-thread work, such as fragment commits and dialog shows, before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Dialog dialog(MainActivity activity, String tag) {
        // Dialog fragments are found by tag, and their Dialog is taken from them.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private static List<String> names(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        List<String> names = new ArrayList<>();
        // Reads only rows attached as child views, which covers these short lists.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_list_name)).getText().toString());
        }
        return names;
    }

    private static int icon(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        ImageView icon = list.getChildAt(position).findViewById(R.id.item_care_food_iv);
        // Robolectric records which resource id created the drawable.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** Taps a settings row (the settings screen shown first) and returns the picker it opens. */
    private static Dialog open(MainActivity activity, int rowId) {
        click(activity.findViewById(R.id.tv_btn_setting));
        click(activity.findViewById(rowId));
        // Pickers are plain dialogs, not fragments, so the latest shown dialog is taken.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        return picker;
    }

    private static void confirm(Dialog picker) {
        ArrayList<View> found = new ArrayList<>();
        // Matches the visible text 确认, so the picker's submit text must be exactly that.
        picker.getWindow().getDecorView().findViewsWithText(found, "确认", View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
    }

    /**
     * Walks depth-first in child order, so index 0 is the first wheel laid out.
     */
    private static List<NumberPicker> wheels(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static void notepad(MainActivity activity, String content, int buttonId, String notice) {
        click(activity.findViewById(R.id.tv_btn_notepad));
        Dialog notepad = dialog(activity, "notepad");
        ((EditText) notepad.findViewById(R.id.et_notepad_content)).setText(content);
        click(notepad.findViewById(buttonId));
        assertEquals(notice, ShadowToast.getTextOfLatestToast());
        // Every button path closes the notepad and removes its fragment.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("notepad"));
    }

    /** Opens an options picker, checks its preselected position, turns it to another and confirms. */
    private static void chooseOption(MainActivity activity, int rowId, int preselected, int position) {
        Dialog picker = open(activity, rowId);
        List<NumberPicker> wheels = wheels(picker.getWindow().getDecorView(), new ArrayList<>());
        // Options pickers here show a single wheel.
        assertEquals(1, wheels.size());
        assertEquals(preselected, wheels.get(0).getValue());
        wheels.get(0).setValue(position);
        confirm(picker);
    }
}
