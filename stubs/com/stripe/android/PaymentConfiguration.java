// Stand-in for the Stripe Android SDK (billing service, not rebuilt):
// keeps the publishable key set by init() for later getInstance() calls.
package com.stripe.android;

import android.content.Context;

public class PaymentConfiguration {
    private static PaymentConfiguration instance;

    private final String publishableKey;

    private PaymentConfiguration(String publishableKey) {
        this.publishableKey = publishableKey;
    }

    public static void init(Context context, String publishableKey) {
        instance = new PaymentConfiguration(publishableKey);
    }

    public static PaymentConfiguration getInstance(Context context) {
        if (instance == null) {
            throw new IllegalStateException("PaymentConfiguration.init() was not called");
        }
        return instance;
    }

    public String getPublishableKey() {
        return publishableKey;
    }
}
