/*
 * Loads the URL passed in the intent into a WebView under a header taken from the intent, and
 * finishes when a navigated URL carries a result marker. A success marker returns RESULT_OK and an
 * error marker returns RESULT_CANCELED, each with a marker extra. While resumed it listens on
 * local broadcasts for "EVENT_PROJECT_POSTED", and a push with socket_type 22 stores planId in the
 * login data and finishes with RESULT_OK.
 */
package com.example.yelomerchantappp.webview;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.yelomerchantappp.R;
import com.example.yelomerchantappp.base.activity.BaseActivity;
import com.example.yelomerchantappp.database.CommonData;
import com.example.yelomerchantappp.plugin.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class WebviewActiviy extends BaseActivity {

    private WebView webview;
    private ImageView ivBack;
    private TextView tvHeader;
    /**
     * Null when the URL extra is absent, in which case onCreate loads nothing.
     */
    private String url = "";
    private String headerString = "";
    public static final String URL_WEBVIEW = "URL_WEBVIEW";
    public static final String HEADER_WEBVIEW = "HEADER_WEBVIEW";
    public static final String PLAN_ID = "PLAN_ID";
    /**
     * Remains 0 unless the PLAN_ID extra is supplied.
     */
    private int planId;

    /**
     * Paired with the unregister in onPause so the receiver is active only while this screen is in
     * the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver();
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
        super.onPause();
    }

    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("EVENT_PROJECT_POSTED");
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver,
                intentFilter);
    }

    /**
     * The EXTRA_PUSH_DATA string is parsed as JSON; a JSONException is printed and the push
     * ignored.
     */
    private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("===========", "==========");
            try {
                JSONObject message = new JSONObject(intent.getStringExtra("EXTRA_PUSH_DATA"));
                handlePush(message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Only socket_type 22 is acted on: the plan id is saved to the login data before the result is
     * set and the activity finishes.
     */
    private void handlePush(JSONObject jsonObject) throws JSONException {
        int socketType = Integer.valueOf(jsonObject.getString("socket_type"));
        switch (socketType) {
            case 22:
                Intent intent = new Intent();
                intent.putExtra("payment_done", "payment done");
                CommonData.getLoginResponseData().setPlanId(planId);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_activiy);
        // Intent values are read before the views are filled, and the client and settings are
        // installed before the first loadUrl.
        getIntentParameters();
        initViews();
        setData();
        setWebViewProperties();
        if (url != null) {
            webview.loadUrl(url);
        }
    }


    private void getIntentParameters() {
        if (getIntent() != null) {
            url = getIntent().getStringExtra(URL_WEBVIEW);
            headerString = getIntent().getStringExtra(HEADER_WEBVIEW);
        }
        // Without the extra, planId keeps its default of 0.
        if (getIntent().hasExtra(PLAN_ID))
            planId = getIntent().getIntExtra(PLAN_ID, 0);
        Log.e("URL", url + "");
    }


    private void initViews() {
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);
        ivBack.setVisibility(View.VISIBLE);
        tvHeader = findViewById(R.id.tvHeader);
        webview = findViewById(R.id.webview);
    }


    private void setData() {
        tvHeader.setText(headerString == null ? "" : headerString);
    }


    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Log.d("URLCHANGE", request.getUrl().toString());
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Log.d("URLCHANGE", url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.d("URLCHANGE", url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d("URLCHANGE", url);
            super.onPageFinished(view, url);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebViewProperties() {
        webview.setVerticalScrollBarEnabled(false);
        webview.setHorizontalScrollBarEnabled(false);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Both spellings count as success; returning true keeps the WebView from loading
                // the marker URL.
                if (url.contains("response_message=sucess") || url.contains("response_message=success")) {
                    Intent intent = new Intent();
                    intent.putExtra("EXTRA_DOMAIN_PURCHAGE_SUCCESSFULY_MESSAGE", "");
                    setResult(RESULT_OK, intent);
                    finish();
                    return true;
                }
                // Checked after success, so a URL carrying both markers yields RESULT_OK.
                if (url.contains("response_message=error")) {
                    Intent intent = new Intent();
                    intent.putExtra("EXTRA_UNEXPECTED_ERROR", "");
                    setResult(RESULT_CANCELED, intent);
                    finish();
                    return true;
                }
                Log.d("URLCHANGE", url);
                // Unmatched URLs return the super value and load normally in the WebView.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.d("URLCHANGE", url);

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d("URLCHANGE", url);
            }

            // The framework's default for this overload forwards the URL string to the overload
            // above, so the marker checks also run where this callback is used.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.d("URLCHANGE", request.getUrl().toString());
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        // JavaScript and DOM storage are enabled before onCreate loads the page.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setLoadsImagesAutomatically(true);
        webview.getSettings().setDomStorageEnabled(true);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }
}
