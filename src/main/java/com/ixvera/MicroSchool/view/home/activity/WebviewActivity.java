package com.ixvera.MicroSchool.view.home.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.ixvera.MicroSchool.R;
import com.ixvera.base.ui.activity.BasicsActivity;

/**
 * Shows a web page (a home banner's link) in a WebView: the extras "url" and "title" give the page
 * and the screen title. Links open inside the view, and Back steps back through its history first.
 */
public class WebviewActivity extends BasicsActivity {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.progress)
    ProgressBar progress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_promotion_rules;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        initTitle(bundle.getString("title"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progress.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progress.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });
        webView.loadUrl(bundle.getString("url"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
