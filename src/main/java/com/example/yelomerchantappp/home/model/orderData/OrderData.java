/*
 * Gson model of one order as OrdersFragment shows it: id, customer, status and amount.
 */
package com.example.yelomerchantappp.home.model.orderData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderData {

    @SerializedName("job_id")
    @Expose
    private int jobId;
    @SerializedName("customer_name")
    @Expose
    private String customerName;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The amount is the server's text; OrdersFragment parses it for two-decimal display.
     */
    @SerializedName("amount")
    @Expose
    private String amount;

    public int getJobId() {
        return jobId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getStatus() {
        return status;
    }

    public String getAmount() {
        return amount;
    }

}
