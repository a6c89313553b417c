/*
 * Gson model of the home analytics figures: revenue for today and overall, and counts of
 * cancelled, pending and dispatched orders.
 */
package com.example.yelomerchantappp.home.model.homeAnalyticsData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeData {

    /**
     * The fields are primitives, so a figure the server leaves out reads as 0 rather than null.
     */
    @SerializedName("today_revenue")
    @Expose
    private double todayRevenue;
    @SerializedName("revenue")
    @Expose
    private double revenue;
    @SerializedName("cancel_orders")
    @Expose
    private int cancelOrders;
    @SerializedName("pending_orders")
    @Expose
    private int pendingOrders;
    @SerializedName("dispatched_orders")
    @Expose
    private int dispatchedOrders;

    public double getTodayRevenue() {
        return todayRevenue;
    }

    public double getRevenue() {
        return revenue;
    }

    public int getCancelOrders() {
        return cancelOrders;
    }

    public int getPendingOrders() {
        return pendingOrders;
    }

    public int getDispatchedOrders() {
        return dispatchedOrders;
    }

}
