/*
 * Hosts two tabs in one container plus a notepad dialog, all set up in initView. The fragments are
 * looked up by tag first and created only when absent; the buttons then swap which one is visible,
 * while the notepad opens a new dialog fragment on each tap. A preference flag, true by default,
 * decides whether the agreement dialog shows; agreeing stores false, and declining closes the
 * activity.
 */
package com.calvator.menstruation.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calvator.menstruation.R;
import com.calvator.menstruation.base.BaseActivity;
import com.calvator.menstruation.dialog.NotepadDialog;
import com.calvator.menstruation.dialog.UserAgreementDialog;
import com.calvator.menstruation.fragment.CareFragment;
import com.calvator.menstruation.fragment.SettingFragment;
import com.calvator.menstruation.utils.Constant;
import com.calvator.menstruation.utils.MySpUtils;

/**
 * The start: the care and settings screens, added once and switched by show/hide so the care
 * screen stays alive and hears the refresh event, and the notepad.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private Fragment careFragment;

    private Fragment settingFragment;

    @Override
    public int initLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the manager brings both fragments back under these tags, so adding them
        // again would stack duplicates in the container.
        careFragment = fragmentManager.findFragmentByTag("care");
        settingFragment = fragmentManager.findFragmentByTag("setting");
        if (careFragment == null) {
            careFragment = new CareFragment();
            // Settings is created together with care, so a null care tag alone means neither
            // exists.
            settingFragment = new SettingFragment();
            // Settings is hidden in the same commit, so care is what shows first.
            fragmentManager.beginTransaction()
                    .add(R.id.fl_main_container, careFragment, "care")
                    .add(R.id.fl_main_container, settingFragment, "setting")
                    .hide(settingFragment)
                    .commit();
        }
        findViewById(R.id.tv_btn_care).setOnClickListener(this);
        findViewById(R.id.tv_btn_notepad).setOnClickListener(this);
        findViewById(R.id.tv_btn_setting).setOnClickListener(this);

        // No stored value counts as not yet agreed.
        if (MySpUtils.getBool(this, Constant.IS_SHOW_USER_AGREEMENT, true)) {
            UserAgreementDialog.getInstance().setUserAgreementDialogLister(new UserAgreementDialog.OnUserAgreementDialogLister() {
                @Override
                public void onClickYes() {
                    MySpUtils.putBool(MainActivity.this, Constant.IS_SHOW_USER_AGREEMENT, false);
                }

                @Override
                public void onClickNo() {
                    finish();
                }
            }).show(fragmentManager, "userAgreement");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_care:
                // Both fields were set in initView, so the swap assumes it ran first.
                getSupportFragmentManager().beginTransaction().show(careFragment).hide(settingFragment).commit();
                break;
            case R.id.tv_btn_setting:
                getSupportFragmentManager().beginTransaction().show(settingFragment).hide(careFragment).commit();
                break;
            case R.id.tv_btn_notepad:
                new NotepadDialog().show(getSupportFragmentManager(), "notepad");
                break;
        }
    }
}
