/*
 * Gson model holding the request_three_d_secure value of a setup intent's card options as a plain
 * string.
 */
package com.example.yelomerchantappp.accountDetail.model.setupIntentData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Card {

    @SerializedName("request_three_d_secure")
    @Expose
    private String requestThreeDSecure;

    public String getRequestThreeDSecure() {
        return requestThreeDSecure;
    }

    public void setRequestThreeDSecure(String requestThreeDSecure) {
        this.requestThreeDSecure = requestThreeDSecure;
    }

}
