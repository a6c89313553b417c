// Stand-in for the Stripe Android SDK (billing service, not rebuilt):
// payment method params plus the client secret of the setup intent to confirm.
package com.stripe.android.model;

public class ConfirmSetupIntentParams {
    private final PaymentMethodCreateParams paymentMethodCreateParams;
    private final String clientSecret;

    private ConfirmSetupIntentParams(PaymentMethodCreateParams paymentMethodCreateParams,
                                     String clientSecret) {
        this.paymentMethodCreateParams = paymentMethodCreateParams;
        this.clientSecret = clientSecret;
    }

    public static ConfirmSetupIntentParams create(PaymentMethodCreateParams params,
                                                  String clientSecret) {
        return new ConfirmSetupIntentParams(params, clientSecret);
    }

    public PaymentMethodCreateParams getPaymentMethodCreateParams() {
        return paymentMethodCreateParams;
    }

    public String getClientSecret() {
        return clientSecret;
    }
}
