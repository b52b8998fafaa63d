/*
 * In-app web page used for "about us" (type 1) and the user agreement (any other type).
 * newInstance stores the URL and type as arguments. The type is read while inflating so that
 * onViewCreated can choose the toolbar title, and the page is then loaded with JavaScript on and a
 * progress bar. Link clicks inside the page are logged and not followed.
 */
package com.dorneto.passenger.ui.system;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.FragmentWebViewBinding;
import com.dorneto.passenger.support.base.BaseFragment;
import com.orhanobut.logger.Logger;

public class WebViewFragment extends BaseFragment {

  private FragmentWebViewBinding mBinding;
  private ProgressBar mProgressBar;
  private WebView mWebView;
  private int type;

  /**
   * Use this factory; the fragment reads both arguments without a null check.
   */
  public static WebViewFragment newInstance(String url, int type) {
    Bundle bundle = new Bundle();
    bundle.putString("url", url);
    bundle.putInt("type", type);
    WebViewFragment fragment = new WebViewFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_view, container, false);

    // Read here because onViewCreated, which runs after initBinding, needs it for the title.
    type = getArguments().getInt("type");

    return mBinding.getRoot();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    initToolbar(type == 1 ? "关于我们" : "用户协议");

    initView();
  }

  private void initView() {
    String url = getArguments().getString("url");
    mWebView = mBinding.webNews;
    mProgressBar = mBinding.probarProgress;
    WebSettings settings = mWebView.getSettings();

    settings.setJavaScriptEnabled(true);
    settings.setLightTouchEnabled(true);
    // The prefix is added to the default user agent so the server can identify requests coming
    // from this app.
    settings.setUserAgentString("huiwan/" + settings.getUserAgentString());
    mWebView.setWebViewClient(new WebViewClient() {

      @Override public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        mProgressBar.setVisibility(View.GONE);
      }

      // Returning true stops the WebView from loading the tapped link, so only the first URL is
      // ever shown.
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.e(url);
        return true;
      }
    });
    mWebView.setWebChromeClient(new WebChromeClient() {
      @Override public void onProgressChanged(WebView view, int newProgress) {
        // Progress runs from 0 to 100; the bar is hidden by onPageFinished, not when it reaches
        // 100.
        mProgressBar.setProgress(newProgress);
        super.onProgressChanged(view, newProgress);
      }
    });

    // Consuming the long click keeps the WebView's default long-press behavior, such as text
    // selection, from starting.
    mWebView.setOnLongClickListener(v -> true);

    mWebView.loadUrl(url);
  }
}
