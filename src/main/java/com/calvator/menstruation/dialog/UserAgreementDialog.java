/*
 * Presents the user agreement prompt with the privacy-policy and user-agreement titles in its text
 * made clickable; each title opens a web page screen. Both buttons close the dialog and report the
 * choice to an optional listener. The setter returns the dialog, so listener setup chains directly
 * from getInstance.
 */
package com.calvator.menstruation.dialog;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.calvator.menstruation.R;
import com.calvator.menstruation.activity.WebviewActivity;

public class UserAgreementDialog extends DialogFragment implements View.OnClickListener {

    TextView tvContent;

    private OnUserAgreementDialogLister userAgreementDialogLister;

    public static UserAgreementDialog getInstance() {
        return new UserAgreementDialog();
    }

    public UserAgreementDialog setUserAgreementDialogLister(OnUserAgreementDialogLister userAgreementDialogLister) {
        this.userAgreementDialogLister = userAgreementDialogLister;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A transparent window background leaves only the inflated layout's background visible;
        // getDialog can be null when the fragment is not shown as a dialog.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        View view = inflater.inflate(R.layout.dialog_user_agreement, container, false);
        tvContent = view.findViewById(R.id.tv_content);
        String content = getString(R.string.dialog_user_agreement_content);
        // lastIndexOf takes the final occurrence of each bracketed title, so an earlier mention
        // stays plain text; the string resource must contain both titles for the spans to be
        // placed.
        int indexPrivacy = content.lastIndexOf("《隐私政策》");
        int indexUser = content.lastIndexOf("《用户协议》");
        SpannableString spannableString = new SpannableString(content);
        // 6 is the title's length including both brackets; for example, a title found at index 10
        // gets the span from 10 to 16.
        spannableString.setSpan(new MyClickSpan("隐私政策", getString(R.string.privacy_html)), indexPrivacy, indexPrivacy + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new MyClickSpan("用户协议", getString(R.string.user_html)), indexUser, indexUser + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the TextView would not route taps to the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(spannableString);

        view.findViewById(R.id.tv_btn_alarm_tip).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_btn_yes).setOnClickListener(this::onClick);

        return view;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first closes the dialog even when no listener is set.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_btn_alarm_tip:
                if (userAgreementDialogLister != null) {
                    userAgreementDialogLister.onClickNo();
                }
                break;
            case R.id.tv_btn_yes:
                if (userAgreementDialogLister != null) {
                    userAgreementDialogLister.onClickYes();
                }
                break;
        }
    }

    class MyClickSpan extends ClickableSpan {
        String title;
        String url;

        public MyClickSpan(String title, String url) {
            this.title = title;
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            WebviewActivity.start(getContext(), title, url);
        }
    }

    public interface OnUserAgreementDialogLister {
        void onClickYes();
        void onClickNo();
    }
}
