/*
 * Holds a merchant's billing plan as parsed by Gson, with each field bound to a snake_case JSON
 * key through @SerializedName and marked @Expose so it is included when Gson is limited to exposed
 * fields.
 */
package com.example.yelomerchantappp.accountDetail.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillingDetail {

    /**
     * Integer fields stay 0 when their key is absent from the JSON, since Gson leaves defaults
     * untouched.
     */
    @SerializedName("plan_id")
    @Expose
    private int planId;
    @SerializedName("billing_plan")
    @Expose
    private String billingPlan;
    @SerializedName("plan_type")
    @Expose
    private int planType;
    /**
     * A double, so fractional credit amounts parse with their decimal part.
     */
    @SerializedName("credits")
    @Expose
    private double credits;
    @SerializedName("billing_frequency")
    @Expose
    private int billingFrequency;
    /**
     * Kept as the raw server string; no date parsing or format check happens here.
     */
    @SerializedName("next_billing_date")
    @Expose
    private String nextBillingDate;

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getBillingPlan() {
        return billingPlan;
    }

    public void setBillingPlan(String billingPlan) {
        this.billingPlan = billingPlan;
    }

    public int getPlanType() {
        return planType;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    public int getBillingFrequency() {
        return billingFrequency;
    }

    public void setBillingFrequency(int billingFrequency) {
        this.billingFrequency = billingFrequency;
    }

    public String getNextBillingDate() {
        return nextBillingDate;
    }

    public void setNextBillingDate(String nextBillingDate) {
        this.nextBillingDate = nextBillingDate;
    }

}
