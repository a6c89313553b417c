package com.example.yelomerchantappp.accountDetail.model.setupIntentData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The SetupIntent that the backend creates; its client secret confirms the card with Stripe.
 */
public class Intent {

    @SerializedName("client_secret")
    @Expose
    private String clientSecret;

    public String getClientSecret() {
        return clientSecret;
    }

}
