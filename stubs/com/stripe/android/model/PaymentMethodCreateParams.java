// Stand-in for the Stripe Android SDK (billing service, not rebuilt):
// card and billing details for creating a payment method.
package com.stripe.android.model;

public class PaymentMethodCreateParams {
    private final Card card;
    private final PaymentMethod.BillingDetails billingDetails;

    private PaymentMethodCreateParams(Card card, PaymentMethod.BillingDetails billingDetails) {
        this.card = card;
        this.billingDetails = billingDetails;
    }

    public static PaymentMethodCreateParams create(Card card,
                                                   PaymentMethod.BillingDetails billingDetails) {
        return new PaymentMethodCreateParams(card, billingDetails);
    }

    public Card getCard() {
        return card;
    }
}
