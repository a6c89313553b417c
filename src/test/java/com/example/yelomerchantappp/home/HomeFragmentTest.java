/*
 * Drives the home dashboard through HomeActivity against the test backend and checks what the
 * screen shows and which screens it opens. Each test first changes the backend's shared JSON state
 * or the signed-in user, then calls startHome, which builds a fresh activity and waits for the
 * figures before any assertion reads them. Pull-to-refresh is triggered by calling the layout's
 * private listener, and outgoing intents are read one at a time from Robolectric's queue.
 */
package com.example.yelomerchantappp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.yelomerchantappp.BackendTestCase;
import com.example.yelomerchantappp.R;
import com.example.yelomerchantappp.billingPlan.activity.BillingPlanActivity;
import com.example.yelomerchantappp.home.activity.HomeActivity;
import com.example.yelomerchantappp.webview.WebviewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

public class HomeFragmentTest extends BackendTestCase {

    /**
     * Set by startHome and read by text(), so text() must not run before startHome.
     */
    private HomeActivity activity;

    /**
     * Casts the found view to TextView, so passing the id of any other kind of view throws
     * ClassCastException.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private HomeActivity startHome() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The two values come from separate backend answers, so waiting on only one could let the
        // test read the other while it is still empty.
        waitFor(() -> text(R.id.tvTotalSalesValue).length() > 0 && text(R.id.tvAmount).length() > 0);
        return activity;
    }

    @Test
    public void dashboardShowsTheFiguresAndTheTrialBanner() {
        startHome();
        // The latest dialog must already be dismissed, so loading has ended before the figures are
        // checked.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Sales (in $)", text(R.id.tvSales));
        assertEquals("$65.50", text(R.id.tvTodaySalesValue));
        assertEquals("$201.50", text(R.id.tvTotalSalesValue));
        // Joins the three counts in the order cancelled, pending, ongoing, so one assertion covers
        // all of them.
        assertEquals("2 2 1", text(R.id.tvCancelledOrdersValue) + " " + text(R.id.tvPendingOrdersValue) + " " + text(R.id.tvOngoingOrdersValue));
        assertTrue(activity.findViewById(R.id.withDataRL).isShown());
        assertFalse(activity.findViewById(R.id.noDataRL).isShown());
        TextView struck = activity.findViewById(R.id.tvCancelledAmount);
        assertEquals("$49/mo", struck.getText().toString());
        // getPaintFlags is a bit set; masking it with STRIKE_THRU_TEXT_FLAG is nonzero only when
        // the old price is drawn struck through.
        assertTrue((struck.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("$29/mo", text(R.id.tvAmount));
        assertEquals("You are on a free trial", text(R.id.tvUpgradeMessage));
    }

    @Test
    public void emptyStorePanelOnlyForAdminsOutsideFreelanceOnboarding() {
        JsonArray completed = new JsonArray();
        // Keeps only the fourth order of the backend's list, so the initial state must hold at
        // least four orders; with just that order, user 0 sees the empty-store panel.
        completed.add(backend.state().getAsJsonArray("orders").get(3));
        backend.state().add("orders", completed);
        startHome();
        assertTrue(activity.findViewById(R.id.noDataRL).isShown());
        assertFalse(activity.findViewById(R.id.withDataRL).isShown());

        // Same one-order state, but user 0 signs in again as user_type 3; startHome replaces the
        // activity field, and this time the figures panel shows.
        JsonObject seller = backend.user(0);
        seller.addProperty("user_type", 3);
        signIn(seller);
        startHome();
        assertFalse(activity.findViewById(R.id.noDataRL).isShown());
        assertTrue(activity.findViewById(R.id.withDataRL).isShown());
    }

    @Test
    public void pullToRefreshReloadsAndStopsTheSpinnerEitherWay() throws Exception {
        startHome();
        SwipeRefreshLayout layout = activity.findViewById(R.id.layoutRefresh);
        // The listener is private in SwipeRefreshLayout, so reflection reads it in order to call
        // onRefresh directly, as a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Removing the first order before refreshing lets the new figures prove that fresh data
        // arrived: the total falls from $201.50 to $176.00, a drop of $25.50, and pending falls
        // from 2 to 1.
        backend.state().getAsJsonArray("orders").remove(0);
        // Starting the spinner first means the later wait ends only once the refresh code itself
        // stops it.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        waitFor(() -> !layout.isRefreshing());
        assertEquals("$176.00", text(R.id.tvTotalSalesValue));
        assertEquals("1", text(R.id.tvPendingOrdersValue));

        // With the backend stopped the reload fails; the spinner must still stop, and a snackbar
        // shows the error, whose text must contain 8089.
        backend.stop();
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        waitFor(() -> !layout.isRefreshing());
        TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertTrue(message.getText().toString().contains("8089"));
    }

    @Test
    public void shareLinksAndGetStartedOpenTheirPages() {
        startHome();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.llShare).performClick();
        // getNextStartedActivity removes the intent it returns, so each click's intent is checked
        // in the order of the clicks.
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Visit my store: asha-store.shop.example", share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.tvVisitYourtWebsiteHome).performClick();
        assertEquals("https://asha-store.shop.example/en/?access_token_web=web-token-101&vendor_id_web=7001",
                shadow.getNextStartedActivity().getDataString());

        activity.findViewById(R.id.tvGettingStarted).performClick();
        // Get started is launched for a result, with request code 101.
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(101, started.requestCode);
        assertEquals(WebviewActivity.ACTION_GET_STARTED, started.intent.getAction());
        assertEquals("https://dev7.merchant-portal.example/en/get-started/app?access_token=merchant-token-101",
                started.intent.getStringExtra(WebviewActivity.URL_WEBVIEW));

        activity.findViewById(R.id.tvAmount).performClick();
        assertEquals(BillingPlanActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
