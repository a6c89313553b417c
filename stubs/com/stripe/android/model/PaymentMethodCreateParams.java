// Stand-in for the Stripe Android SDK (billing service, not rebuilt):
// the card for creating a payment method; nothing is sent, so the billing details are not kept.
package com.stripe.android.model;

public class PaymentMethodCreateParams {
    private final Card card;

    private PaymentMethodCreateParams(Card card) {
        this.card = card;
    }

    public static PaymentMethodCreateParams create(Card card,
                                                   PaymentMethod.BillingDetails billingDetails) {
        return new PaymentMethodCreateParams(card);
    }

    public Card getCard() {
        return card;
    }
}
