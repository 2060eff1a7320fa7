/*
 * Fills the two hooks of BaseActivity: a layout id, and a setup step that finds the text field and
 * routes submit taps to submitAdvice. The input is only tested for emptiness and answered with a
 * toast; submitAdvice keeps and sends nothing.
 */
package com.calvator.menstruation.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.calvator.menstruation.R;
import com.calvator.menstruation.base.BaseActivity;

/**
 * Feedback form; empty input shows a notice, text shows a thank-you and closes the screen.
 */
public class AdviceActivity extends BaseActivity {

    EditText editText;

    @Override
    public int initLayoutId() {
        return R.layout.activity_advice;
    }

    @Override
    public void initView() {
        editText = findViewById(R.id.et_advice_content);
        findViewById(R.id.tv_btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAdvice();
            }
        });
    }

    private void submitAdvice() {
        // Only zero-length text is refused; a lone space passes as feedback.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            Toast.makeText(this, "请输入您的意见或建议", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "感谢您的反馈", Toast.LENGTH_SHORT).show();
        finish();
    }
}
