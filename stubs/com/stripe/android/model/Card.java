// Stand-in for the Stripe Android SDK (billing service, not rebuilt):
// a card as typed, with a local validity check (Luhn, expiry, CVC).
package com.stripe.android.model;

import java.util.Calendar;

public class Card {
    private final String number;
    private final Integer expMonth;
    private final Integer expYear;
    private final String cvc;

    public Card(String number, Integer expMonth, Integer expYear, String cvc) {
        this.number = number;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc;
    }

    public Integer getExpMonth() {
        return expMonth;
    }

    public Integer getExpYear() {
        return expYear;
    }

    public String getLast4() {
        if (number == null) {
            return null;
        }
        return number.length() > 4 ? number.substring(number.length() - 4) : number;
    }

    public boolean validateCard() {
        if (number == null || !number.matches("\\d{13,19}") || !passesLuhn(number)) {
            return false;
        }
        if (expMonth == null || expYear == null || expMonth < 1 || expMonth > 12) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;
        if (expYear < year || (expYear == year && expMonth < month)) {
            return false;
        }
        // Any 3- or 4-digit CVC passes here, whereas the Stripe SDK checks the CVC length against
        // the card brand.
        return cvc != null && cvc.matches("\\d{3,4}");
    }

    // The card itself carries what a payment method is created from.
    public Card toPaymentMethodParamsCard() {
        // Returns this same Card, whereas the Stripe SDK returns a separate
        // PaymentMethodCreateParams.Card.
        return this;
    }

    private static boolean passesLuhn(String digits) {
        int sum = 0;
        boolean doubled = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (doubled) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }
}
