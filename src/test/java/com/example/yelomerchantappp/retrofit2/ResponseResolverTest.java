/*
 * Signs in user 0 with an access token the backend refuses, then opens the home screen. The
 * server's message must appear somewhere in the window, and total sales must stay empty, so the
 * failed call fills in no figures.
 */
package com.example.yelomerchantappp.retrofit2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.example.yelomerchantappp.BackendTestCase;
import com.example.yelomerchantappp.R;
import com.example.yelomerchantappp.home.activity.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ResponseResolverTest extends BackendTestCase {

    @Test
    public void refusedTokenEndsInFailureWithTheServerMessage() {
        JsonObject stale = backend.user(0);
        stale.addProperty("access_token", "expired-token");
        signIn(stale);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> shows(activity.getWindow().getDecorView(), "Invalid access token. Please log in again."));
        assertEquals("", ((TextView) activity.findViewById(R.id.tvTotalSalesValue)).getText().toString());
    }
}
