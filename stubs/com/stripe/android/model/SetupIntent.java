// Stand-in for the Stripe Android SDK (billing service, not rebuilt):
// a setup intent: client secret, status and the attached payment method id.
package com.stripe.android.model;

public class SetupIntent implements StripeIntent {
    private final String clientSecret;
    private final Status status;
    private final String paymentMethodId;

    public SetupIntent(String clientSecret, Status status, String paymentMethodId) {
        this.clientSecret = clientSecret;
        this.status = status;
        this.paymentMethodId = paymentMethodId;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getClientSecret() {
        return clientSecret;
    }
}
