/*
 * Shows a page in a web view under a title: start packs the title and url into intent extras, and
 * initView reads them back with the same keys. Nothing checks the extras, so a missing one reaches
 * the views as null.
 */
package com.calvator.menstruation.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.calvator.menstruation.R;
import com.calvator.menstruation.base.BaseActivity;
import com.calvator.menstruation.myview.LollipopFixedWebView;

/**
 * Shows the "title" extra and loads the "url" extra in a web view.
 */
public class WebviewActivity extends BaseActivity {

    /**
     * These keys must match those read in initView.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getIntent().getStringExtra("title"));
        LollipopFixedWebView webView = findViewById(R.id.web_view);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
