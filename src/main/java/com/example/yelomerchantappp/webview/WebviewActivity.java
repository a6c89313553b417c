/*
 * Shows a web page in a WebView with a header title, both taken from the launching intent, and
 * reacts to the URLs the page navigates to according to the intent's action. Marker strings such
 * as "response_message=..." in a navigated URL make it finish with a result, start an account or
 * catalogue screen for a result, or open an external link. onActivityResult reloads or replaces
 * the page when those screens return. While resumed it also listens on local broadcasts for
 * "EVENT_PROJECT_POSTED", and a push whose socket_type is 22 makes it store planId in the login
 * data and finish with RESULT_OK.
 */
package com.example.yelomerchantappp.webview;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.yelomerchantappp.R;
import com.example.yelomerchantappp.Utils.Utils;
import com.example.yelomerchantappp.accountDetail.activity.AccountDetailActivity;
import com.example.yelomerchantappp.base.activity.BaseActivity;
import com.example.yelomerchantappp.catalogue.activity.CatalogueNewActivity;
import com.example.yelomerchantappp.database.CommonData;
import com.example.yelomerchantappp.plugin.Log;
import com.example.yelomerchantappp.retrofit2.ServerConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class WebviewActivity extends BaseActivity {

    private WebView webview;
    private ImageView ivBack;
    private TextView tvHeader;
    /**
     * Page to load and to reload after a child screen returns; null if the URL extra is absent,
     * and rewritten by the view-website, see-how-it-looks and add-card-return handling.
     */
    private String webviewurl = "";
    private String headerString = "";
    public static final String URL_WEBVIEW = "URL_WEBVIEW";
    public static final String HEADER_WEBVIEW = "HEADER_WEBVIEW";
    public static final String PLAN_ID = "PLAN_ID";
    public static final String ACTION_BUY_DOMAIN = "ACTION_BUY_DOMAIN";
    public static final String ACTION_GET_STARTED = "ACTION_GET_STARTED";
    public static final String ACTION_GET_STARTED_ADD_PRODUCT = "ACTION_GET_STARTED_ADD_PRODUCT";
    /**
     * Holds the same key string as EXTRA_BUY_DOMAIN_ACTION, so both constants address one extra.
     */
    public static final String EXTRA_GET_STARTED_ADD_PRODUCT_ACTION = "EXTRA_BUY_DOMAIN_ACTION";
    public static final String ACTION_TRACK_LINK = "ACTION_TRACK_LINK";
    /**
     * Used when the intent has no action, so action is non-null before the WebView client's switch
     * or onActivityResult's equals calls read it.
     */
    private static final String ACTION_DEFAULT = "ACTION_DEFAULT";
    public static final String ACTION_BILLIN_PLAN = "ACTION_BILLIN_PLAN";
    public static final String EXTRA_BUY_DOMAIN_ACTION = "EXTRA_BUY_DOMAIN_ACTION";
    /**
     * Stays 0 unless PLAN_ID was passed; copied into the login data when the socket_type 22 push
     * arrives.
     */
    private int planId;
    private static final int REQUEST_CODE_TO_ADD_PRODUCT = 100;
    private static final int REQUEST_CODE_TO_ADD_CARD = 101;
    private String action;

    /**
     * Registered here and unregistered in onPause, so pushes are handled only while this screen is
     * in the foreground.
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
     * Parses the EXTRA_PUSH_DATA string as JSON; a JSONException is printed and the push is
     * dropped.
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
     * socket_type is read as a string and parsed to an int; any value other than 22 is ignored.
     */
    private void handlePush(JSONObject jsonObject) throws JSONException {
        int socketType = Integer.valueOf(jsonObject.getString("socket_type"));
        switch (socketType) {
            case 22:
                Intent intent = new Intent();
                intent.putExtra("payment_done", "payment done");
                // Saves the plan id into the shared login data before finishing, so the caller
                // sees the new plan along with the payment_done extra.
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
        // Intent values must be read before setData and before the client's switch on action, and
        // the views must be bound before the settings are applied.
        getIntentParameters();
        initViews();
        setData();
        setWebViewProperties();
        // Nothing loads when the URL extra was missing.
        if (webviewurl != null) {
            webview.loadUrl(webviewurl);
        }
    }


    private void getIntentParameters() {
        Intent intent = getIntent();
        if (intent != null) {
            webviewurl = getIntent().getStringExtra(URL_WEBVIEW);
            headerString = intent.getStringExtra(HEADER_WEBVIEW);
        }
        // planId is overwritten only when the extra is present, so a missing extra leaves 0.
        if (intent.hasExtra(PLAN_ID))
            planId = intent.getIntExtra(PLAN_ID, 0);

        action = intent.getAction() != null ? intent.getAction() : ACTION_DEFAULT;
        Log.e("URL", webviewurl + "");
    }

    private void initViews() {
        ivBack = findViewById(R.id.ivBack);
        // Clicks on the back icon reach onClick, which calls onBackPressed.
        ivBack.setOnClickListener(this);
        ivBack.setVisibility(View.VISIBLE);
        tvHeader = findViewById(R.id.tvHeader);
        webview = findViewById(R.id.webview);
    }


    private void setData() {
        tvHeader.setText(headerString == null ? "" : headerString);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebViewProperties() {
        webview.setVerticalScrollBarEnabled(false);
        webview.setHorizontalScrollBarEnabled(false);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d("URLCHANGEonPageFinished", url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning true stops the WebView from loading url; a break falls through to the
                // super call, which lets it load normally.
                switch (action) {
                    case ACTION_BUY_DOMAIN:
                        // Both spellings of the success marker are accepted; the caller receives
                        // RESULT_OK with an empty message extra.
                        if (url.contains("response_message=sucess") || url.contains("response_message=success")) {
                            Intent intent = new Intent();
                            intent.putExtra("EXTRA_DOMAIN_PURCHAGE_SUCCESSFULY_MESSAGE", "");
                            setResult(RESULT_OK, intent);
                            finish();
                            return true;
                        }
                        // The add-card screen is started for a result; on return, onActivityResult
                        // reloads webviewurl.
                        if (url.contains("response_message=Card-not-Added")) {
                            Intent intent = new Intent(WebviewActivity.this, AccountDetailActivity.class);
                            intent.setAction("ACTION_ADD_CARD_FROM_BUY_DOMAIN");
                            intent.putExtra("EXTRA_ADD_CARD_MESSAGE", getStrings(R.string.text_please_add_card_to_proceed));
                            startActivityForResult(intent, REQUEST_CODE_TO_ADD_CARD);
                            return true;
                        }
                        break;
                    case ACTION_GET_STARTED:
                        Log.e("url overrided", url);
                        if (url.contains("response_message=Card-not-Added")) {
                            startActivityForResult(new Intent(WebviewActivity.this, AccountDetailActivity.class).setAction("ACTION_ADD_CARD_FROM_BUY_DOMAIN"), REQUEST_CODE_TO_ADD_CARD);
                            return true;
                        }
                        // The start page is reloaded first so it is showing again when the user
                        // comes back; business type 2 opens the web catalogue URL in another app
                        // instead of CatalogueNewActivity.
                        if (url.contains("response_message=productPage")) {
                            if (CommonData.getLoginResponseData().getBusinessType() != 2) {
                                webview.loadUrl(webviewurl);
                                startActivityForResult(new Intent(WebviewActivity.this, CatalogueNewActivity.class).setAction(ACTION_GET_STARTED_ADD_PRODUCT), REQUEST_CODE_TO_ADD_PRODUCT);
                            } else {
                                webview.loadUrl(webviewurl);
                                startActivity(Utils.openLink(getAddProductUrl()));
                            }
                            return true;
                        }
                        if (url.contains("response_message=view-website")) {
                            // Strips only the "&"-prefixed marker, e.g.
                            // "…?a=1&response_message=view-website" becomes "…?a=1", and keeps the
                            // result as the page to reload later.
                            webviewurl = url.replace(("&response_message=" + "view-website"), "");
                            webview.loadUrl(webviewurl);
                            String domainName = CommonData.getLoginResponseData().getDomainNames().get(0);
                            if (!domainName.contains("https://"))
                                domainName = "https://" + domainName;
                            startActivity(Utils.openLink(domainName + "/en/?access_token_web=" + CommonData.getLoginResponseData().getCustomerInfo().getAppAccessToken() + "&vendor_id_web=" + CommonData.getLoginResponseData().getCustomerInfo().getVendorId()));
                            return true;
                        }
                        // Matches the bare text anywhere in the URL, without the
                        // "response_message=" prefix the other checks need.
                        if (url.contains("see-how-it-looks")) {
                            webviewurl = url.replace(("&response_message=" + "see-how-it-looks"), "");
                            webview.loadUrl(webviewurl);
                            String storeName = CommonData.getLoginResponseData().getDomainNames().get(0);
                            startActivity(Utils.openLink(storeName.contains("https://") ? storeName : "https://" + storeName));
                            return true;
                        }
                        // Finishes without setting a result.
                        if (url.contains("response_message=homepage")) {
                            finish();
                            return true;
                        }
                        break;
                    case ACTION_BILLIN_PLAN:
                    case ACTION_TRACK_LINK:
                    default:
                        // For billing-plan, track-link and any other action, the URL is loaded
                        // explicitly and the method still returns the super value below.
                        webview.loadUrl(url);
                        break;
                }
                Log.d("URLCHANGEshouldOverrideUrlLoadingshouldOverrideUrlLoading", url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.d("URLCHANGEonPageStarted", url);

                super.onPageStarted(view, url, favicon);
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.d("URLCHANGEshouldOverrideUrlLoading", request.getUrl().toString());
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        // Applied before onCreate's loadUrl, so the first page already runs with JavaScript and
        // DOM storage enabled.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_TO_ADD_PRODUCT:
                webview.loadUrl(webviewurl);
                break;
            case REQUEST_CODE_TO_ADD_CARD:
                if (action.equals(ACTION_BUY_DOMAIN)) {
                    webview.loadUrl(webviewurl);
                } else if (action.equals(ACTION_GET_STARTED)) {
                    // From the get-started flow, a returning add-card screen swaps the page for
                    // the buy-custom-domain URL instead of reloading the old one.
                    webviewurl = webViewToBuyDomainFromGetStarted();
                    webview.loadUrl(webviewurl);
                }
                break;
        }
    }

    /**
     * Picks the base host from the app mode (LIVE, BETA or anything else) with the language code
     * as a path segment, then appends marketplace user id, access token, language and
     * getStarted=true; values are concatenated as-is.
     */
    private String webViewToBuyDomainFromGetStarted() {
        String baseUrl = "";
        ServerConfig.AppMode mode = ServerConfig.getDefaultAppMode();
        if (mode == ServerConfig.AppMode.LIVE) {
            baseUrl = "https://admin.storefront.example/" + CommonData.getLanguageCode();
        } else if (mode == ServerConfig.AppMode.BETA) {
            baseUrl = "https://admin2.storefront.example/" + CommonData.getLanguageCode();
        } else {
            baseUrl = "https://dev7.storefront.example/" + CommonData.getLanguageCode();
        }
        return baseUrl + "/buy-custom-domain/app?" +
                "marketplace_user_id=" + CommonData.getMarketplaceUserId() +
                "&" + "access_token=" + CommonData.getAccessToken() +
                "&" + "language=" + CommonData.getLanguageCode() +
                "&getStarted=true";
    }

    /**
     * Built the same way as the buy-domain URL but for the catalogue list with user id, isOpen=1
     * and access token; used only for business type 2, opened through Utils.openLink.
     */
    private String getAddProductUrl() {
        String baseUrl = "";
        ServerConfig.AppMode mode = ServerConfig.getDefaultAppMode();
        if (mode == ServerConfig.AppMode.LIVE) {
            baseUrl = "https://admin.storefront.example/" + CommonData.getLanguageCode();
        } else if (mode == ServerConfig.AppMode.BETA) {
            baseUrl = "https://admin2.storefront.example/" + CommonData.getLanguageCode();
        } else {
            baseUrl = "https://dev7.storefront.example/" + CommonData.getLanguageCode();
        }
        return baseUrl + "/dashboard/merchants/catalogue/list?" +
                "id=" + CommonData.getUserId() +
                "&" + "isOpen=" + "1" +
                "&" + "access_token=" + CommonData.getAccessToken();
    }
}
