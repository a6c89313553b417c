// Stand-in for the Stripe Android SDK (billing service, not rebuilt):
// only the billing details' builder; nothing is sent, so the name is not kept.
package com.stripe.android.model;

public class PaymentMethod {

    public static class BillingDetails {

        public static class Builder {
            public Builder setName(String name) {
                return this;
            }

            public BillingDetails build() {
                return new BillingDetails();
            }
        }
    }
}
