/*
 * Drives WebviewActivity and WebviewActiviy directly with a URL, header, action and plan id, and
 * checks how they react to the URLs a page navigates to. The web view client's
 * shouldOverrideUrlLoading is called by hand with PAGE plus a response_message parameter. Each
 * case must load another URL, open a screen or a browser, or finish with a result. The helpers
 * read the outcome from the shadow WebView and from Robolectric's intent queue, which gives up one
 * intent per read.
 */
package com.example.yelomerchantappp.webview;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.yelomerchantappp.BackendTestCase;
import com.example.yelomerchantappp.R;
import com.example.yelomerchantappp.accountDetail.activity.AccountDetailActivity;
import com.example.yelomerchantappp.catalogue.activity.CatalogueNewActivity;
import com.example.yelomerchantappp.database.CommonData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.Arrays;

public class WebviewActivityTest extends BackendTestCase {

    private static final String HOST = "https://dev7.storefront.example/en/";
    /**
     * Already carries a query string, so tests append further parameters with "&".
     */
    private static final String PAGE = "https://dev7.merchant-portal.example/en/get-started/app?access_token=merchant-token-101";

    /**
     * The action may be null; the header is always "Page", which showsThePageAndGoesBack reads
     * back.
     */
    private static <T extends Activity> T start(Class<T> type, String action, String url, int planId) {
        return Robolectric.buildActivity(type, new Intent(action)
                .putExtra("URL_WEBVIEW", url).putExtra("HEADER_WEBVIEW", "Page").putExtra("PLAN_ID", planId)).setup().get();
    }

    private static WebView web(Activity a) {
        return a.findViewById(R.id.webview);
    }

    private static String loaded(Activity a) {
        return shadowOf(web(a)).getLastLoadedUrl();
    }

    private static String go(Activity a, String url) {
        // The client must report that it handled the URL itself; the value returned is whatever
        // the WebView loaded last, which may be unchanged.
        assertTrue(shadowOf(web(a)).getWebViewClient().shouldOverrideUrlLoading(web(a), url));
        return loaded(a);
    }

    private static Intent next(Activity a, Class<?> type, String action, int code) {
        IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        assertEquals(action, next.intent.getAction());
        assertEquals(code, next.requestCode);
        return next.intent;
    }

    private static String opened(Activity a) {
        return shadowOf(a).getNextStartedActivity().getDataString();
    }

    private static void ends(Activity a, int code, String extra, String value) {
        assertTrue(a.isFinishing());
        assertEquals(code, shadowOf(a).getResultCode());
        assertEquals(value, shadowOf(a).getResultIntent().getStringExtra(extra));
    }

    @Test
    public void showsThePageAndGoesBack() {
        WebviewActivity a = start(WebviewActivity.class, null, PAGE, 0);
        assertTrue(shows(a.findViewById(R.id.tvHeader), "Page"));
        assertEquals(PAGE, loaded(a));
        a.findViewById(R.id.ivBack).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void buyDomainAsksForACardThenSucceeds() {
        WebviewActivity a = start(WebviewActivity.class, "ACTION_BUY_DOMAIN", PAGE, 0);
        go(a, PAGE + "&response_message=Card-not-Added");
        Intent card = next(a, AccountDetailActivity.class, "ACTION_ADD_CARD_FROM_BUY_DOMAIN", 101);
        assertEquals("Please add a card to proceed", card.getStringExtra("EXTRA_ADD_CARD_MESSAGE"));
        // Loading HOST first makes the later check prove that the card result itself reloaded
        // PAGE.
        web(a).loadUrl(HOST);
        shadowOf(a).receiveResult(card, RESULT_OK, null);
        assertEquals(PAGE, loaded(a));
        go(a, PAGE + "&response_message=success");
        ends(a, RESULT_OK, "EXTRA_DOMAIN_PURCHAGE_SUCCESSFULY_MESSAGE", "");
    }

    @Test
    public void getStartedFollowsThePage() {
        WebviewActivity a = start(WebviewActivity.class, "ACTION_GET_STARTED", PAGE, 0);
        // The response_message parameter is dropped and the rest of the URL is loaded, while
        // view-website also opens the store's website, with its web token, in a browser intent.
        assertEquals(PAGE + "&s=2", go(a, PAGE + "&s=2&response_message=view-website"));
        assertEquals("https://asha-store.shop.example/en/?access_token_web=web-token-101&vendor_id_web=7001", opened(a));
        assertEquals(PAGE + "&s=3", go(a, PAGE + "&s=3&response_message=see-how-it-looks"));
        // see-how-it-looks opens the bare store address instead.
        assertEquals("https://asha-store.shop.example", opened(a));
        go(a, PAGE + "&response_message=productPage");
        next(a, CatalogueNewActivity.class, "ACTION_GET_STARTED_ADD_PRODUCT", 100);
        go(a, PAGE + "&response_message=Card-not-Added");
        shadowOf(a).receiveResult(next(a, AccountDetailActivity.class, "ACTION_ADD_CARD_FROM_BUY_DOMAIN", 101), RESULT_OK, null);
        // Inside get started, a card result leads to the buy-custom-domain page with
        // getStarted=true, not back to PAGE as in the buy-domain flow.
        assertEquals(HOST + "buy-custom-domain/app?marketplace_user_id=101&access_token=merchant-token-101&language=en&getStarted=true", loaded(a));
        go(a, PAGE + "&response_message=homepage");
        // homepage ends the get-started flow.
        assertTrue(a.isFinishing());

        JsonObject u = backend.user(0);
        // With business_type 2, productPage opens the catalogue list in the browser instead of the
        // app's catalogue screen.
        u.addProperty("business_type", 2);
        signIn(u);
        go(a = start(WebviewActivity.class, "ACTION_GET_STARTED", PAGE, 0), PAGE + "&response_message=productPage");
        assertEquals(HOST + "dashboard/merchants/catalogue/list?id=101&isOpen=1&access_token=merchant-token-101", opened(a));
    }

    @Test
    public void paymentPushSetsThePlan() {
        int plan = 3;
        // Both activities must handle the push the same way; ++plan gives plan ids 4 and then 5,
        // so each pass checks a different value.
        for (Class<? extends Activity> type : Arrays.asList(WebviewActivity.class, WebviewActiviy.class)) {
            Activity a = start(type, "ACTION_BILLIN_PLAN", PAGE, ++plan);
            // A push with socket_type 22, sent as EVENT_PROJECT_POSTED, is what finishes a
            // billing-plan page here.
            LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("EVENT_PROJECT_POSTED").putExtra("EXTRA_PUSH_DATA", "{\"socket_type\":\"22\"}"));
            waitFor(a::isFinishing);
            ends(a, RESULT_OK, "payment_done", "payment done");
            // The PLAN_ID from the intent must be written into the stored login data as plan_id.
            assertEquals(plan, new Gson().toJsonTree(CommonData.getLoginResponseData()).getAsJsonObject().get("plan_id").getAsInt());
        }
    }

    @Test
    public void olderPageReturnsSuccessOrError() {
        WebviewActiviy a = start(WebviewActiviy.class, null, PAGE, 0);
        go(a, PAGE + "&response_message=success");
        ends(a, RESULT_OK, "EXTRA_DOMAIN_PURCHAGE_SUCCESSFULY_MESSAGE", "");
        go(a = start(WebviewActiviy.class, null, PAGE, 0), PAGE + "&response_message=error");
        // An error result cancels the activity instead of returning OK.
        ends(a, RESULT_CANCELED, "EXTRA_UNEXPECTED_ERROR", "");
    }
}
