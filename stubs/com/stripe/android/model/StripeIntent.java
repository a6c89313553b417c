// Stand-in for the Stripe Android SDK (billing service, not rebuilt):
// an intent with a status.
package com.stripe.android.model;

public interface StripeIntent {
    Status getStatus();

    enum Status {
        RequiresPaymentMethod,
        Succeeded
    }
}
