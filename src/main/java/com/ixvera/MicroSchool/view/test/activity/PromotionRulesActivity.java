/*
 * Shows the promotion rules as HTML in a WebView. onCreate asks the presenter for the content, and
 * the presenter answers through getContent(String), which loads the returned markup. Before that,
 * initView configures the WebView's zoom, caching and JavaScript settings. It also sets up a
 * progress bar that appears when a page starts, tracks load progress and hides when loading
 * finishes. A back-key handler walks the WebView's history before letting the activity handle the
 * key.
 */
package com.ixvera.MicroSchool.view.test.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.contract.AddLevelContract;
import com.ixvera.MicroSchool.presenter.AddLevlePresenter;
import com.ixvera.base.ui.activity.BasicsMVPActivity;

public class PromotionRulesActivity extends BasicsMVPActivity<AddLevlePresenter> implements AddLevelContract.View {
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.progress)
    ProgressBar progress;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is made only after super.onCreate returns, so the presenter from
        // initPresenter has to exist by then; the result arrives later through getContent.
        presenter.getContent();
    }

    @Override
    public void initView() {
        initTitle("晋级规则");
        WebSettings webSettings = webView.getSettings();
        //设置支持缩放
        webSettings.setBuiltInZoomControls(true);
        //文字的大小
        webSettings.setDefaultFontSize(16);
        //开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);
        //设置为true表示支持使用js打开新的窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置此属性，可任意比例缩放
        webSettings.setUseWideViewPort(true);
        //设置布局方式WebSettings.LayoutAlgorithm.SINGLE_COLUMN:自适应屏幕内容进行布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //关闭Webview中缩放按钮
        webSettings.setDisplayZoomControls(false);
        //是否在webview中支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        //是否允许访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays enabled, while setDisplayZoomControls(false) above hides the on-screen
        // zoom buttons.
        webSettings.setSupportZoom(true);
        //设置是否加载内容在屏幕,默认为false
        webSettings.setLoadWithOverviewMode(true);
        //优先使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Lets loaded pages use localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The default result lets the WebView load the link itself instead of handing it
                // to another app.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The bar is shown on every page start and hidden on finish, so it is visible only
                // while a load is running.
                progress.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progress.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

        });
        //更新进度条
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The field is qualified with the activity because the parameter named progress
                // hides the ProgressBar field here.
                PromotionRulesActivity.this.progress.setProgress(progress);//给进度条赋值
                super.onProgressChanged(view, progress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        //监听返回事件
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event is handled, so one press steps back one page; returning
                // false when there is no history lets the activity handle back as usual.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (webView.canGoBack()) {
                        webView.goBack(); //拦截返回键，网页返回上一页
                        return true;
                    }
                }
                return false;
            }
        });
        // setWebChromeClient keeps only the last client set. This one replaces the client above,
        // so it also updates the bar in onProgressChanged.
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Here the parameter is named newProgress, so the bare name progress refers to the
                // ProgressBar field.
                progress.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        };
        webView.setWebChromeClient(wvcc);
    }

    @Override
    protected AddLevlePresenter initPresenter() {
        return new AddLevlePresenter(this.context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_promotion_rules;
    }

    //------------------------- V层实现 -------------------------
    @Override
    public void getContent(String rules) {
        //加载页面
        webView.loadDataWithBaseURL(null, rules, "text/html", "utf-8", null);
    }

}
