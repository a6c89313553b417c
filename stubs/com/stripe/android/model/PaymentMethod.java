// Stand-in for the Stripe Android SDK (billing service, not rebuilt):
// only the billing details (a name) and their builder.
package com.stripe.android.model;

public class PaymentMethod {
    public static class BillingDetails {
        private final String name;

        BillingDetails(String name) {
            this.name = name;
        }

        public static class Builder {
            private String name;

            public Builder setName(String name) {
                this.name = name;
                return this;
            }

            public BillingDetails build() {
                return new BillingDetails(name);
            }
        }
    }
}
