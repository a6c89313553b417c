/*
 * Exercises the store-status screen against the local backend. start writes is_closed into the
 * backend's marketplace record and passes that same record, read as MarketplaceSfData, in the
 * EXTRA_IS_CLOSED extra. It then waits until the progress bar is hidden. turnTo clicks the switch
 * and waits until the backend holds the new value, and back checks the result code the screen
 * finishes with.
 */
package com.example.yelomerchantappp.configuration;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Switch;

import com.example.yelomerchantappp.BackendTestCase;
import com.example.yelomerchantappp.R;
import com.example.yelomerchantappp.configuration.activity.ConfigurationActivity;
import com.example.yelomerchantappp.profile.activity.marketplaceSfDetail.MarketplaceSfData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ConfigurationActivityTest extends BackendTestCase {

    private ConfigurationActivity activity;
    private Switch sw;

    private boolean shown(String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private boolean idle() {
        return !activity.findViewById(R.id.pbLoading).isShown();
    }

    private void start(int isClosed) {
        JsonObject market = backend.state().getAsJsonObject("marketplace");
        market.addProperty("is_closed", isClosed);
        activity = Robolectric.buildActivity(ConfigurationActivity.class, new Intent()
                .putExtra("EXTRA_IS_CLOSED", new Gson().fromJson(market, MarketplaceSfData.class))).setup().get();
        sw = activity.findViewById(R.id.sw_store_status);
        waitFor(this::idle);
    }

    private void turnTo(int isClosed) {
        sw.performClick();
        // The wait needs both the saved value and the end of loading, so the next click never
        // lands while a request is still running.
        waitFor(() -> backend.state().getAsJsonObject("marketplace").get("is_closed").getAsInt() == isClosed && idle());
    }

    private void back(int code) {
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(code, shadowOf(activity).getResultCode());
    }

    private String link() {
        activity.findViewById(R.id.tvContinueToEditStore).performClick();
        // The admin link is read from the data URI of the activity that the click starts.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    /**
     * The switch is checked while the store is open, that is for is_closed 0. Closing it yields
     * RESULT_OK with IS_CLOSED true. Turning it 1→0→1 ends where it began, so back then yields
     * RESULT_CANCELED.
     */
    @Test
    public void statusChangeIsSavedAndReturned() {
        start(0);
        assertTrue(sw.isChecked() && shown("Store Status") && shown("Show Store availability to Customer"));
        turnTo(1);
        back(RESULT_OK);
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("IS_CLOSED", false));
        start(1);
        assertFalse(sw.isChecked());
        turnTo(0);
        turnTo(1);
        back(RESULT_CANCELED);
    }

    /**
     * The backend refuses the expired token, so the screen shows the message and turns the switch
     * back off. The try then requires that the switch does not come on again before waitFor gives
     * up.
     */
    @Test
    public void refusedChangeTurnsTheSwitchBack() {
        JsonObject u = backend.user(0);
        u.addProperty("access_token", "expired-token");
        signIn(u);
        start(1);
        sw.performClick();
        waitFor(() -> shown("Invalid access token. Please log in again.") && !sw.isChecked() && idle());
        // Here a failing waitFor is the expected outcome. Reaching fail means the switch turned on
        // again.
        try {
            waitFor(sw::isChecked);
        } catch (AssertionError e) {
            return;
        }
        fail("the switch flipped again");
    }

    /**
     * User 0's link opens the portal with the access token appended. A white-label user gets their
     * own domain in its place, and user 1 sees no link row at all.
     */
    @Test
    public void adminLinksOpenThePortalOrOwnDomain() {
        start(1);
        assertEquals("https://admin.merchant-portal.example/en/?access_token=merchant-token-101", link());
        JsonObject u = backend.user(0);
        u.addProperty("ds_is_white_label", 1);
        u.addProperty("ds_domain_name", "shop.asha.example");
        signIn(u);
        start(1);
        assertTrue(activity.findViewById(R.id.linksLL).isShown());
        assertEquals("https://shop.asha.example/en/?access_token=merchant-token-101", link());
        signIn(backend.user(1));
        start(1);
        assertFalse(activity.findViewById(R.id.linksLL).isShown());
    }
}
