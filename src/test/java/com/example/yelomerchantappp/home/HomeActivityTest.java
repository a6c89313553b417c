package com.example.yelomerchantappp.home;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.example.yelomerchantappp.BackendTestCase;
import com.example.yelomerchantappp.R;
import com.example.yelomerchantappp.home.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeActivityTest extends BackendTestCase {

    @Test
    public void dashboardShowsTheBackendFigures() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView total = activity.findViewById(R.id.tvTotalSalesValue);
        waitFor(() -> total.getText().length() > 0);
        assertEquals("$201.50", total.getText().toString());
        assertEquals("$65.50", ((TextView) activity.findViewById(R.id.tvTodaySalesValue)).getText().toString());
    }
}
