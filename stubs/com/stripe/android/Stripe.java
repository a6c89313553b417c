// Stand-in for the Stripe Android SDK (billing service, not rebuilt):
// confirms a setup intent by relaying the card through PaymentRelayActivity
// and answers the result in onSetupResult(), without contacting any server.
package com.stripe.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.stripe.android.model.ConfirmSetupIntentParams;
import com.stripe.android.model.Card;
import com.stripe.android.model.SetupIntent;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.view.PaymentRelayActivity;

import java.util.Locale;

public class Stripe {
    public static final int REQUEST_CODE_CONFIRM_SETUP = 50001;

    private static final String EXTRA_CLIENT_SECRET = "com.stripe.android.client_secret";
    private static final String EXTRA_LAST4 = "com.stripe.android.card_last4";
    private static final String EXTRA_EXP_MONTH = "com.stripe.android.card_exp_month";
    private static final String EXTRA_EXP_YEAR = "com.stripe.android.card_exp_year";

    private static boolean confirmationSucceeds = false;

    // Nothing is sent anywhere, so neither the context nor the key is kept.
    public Stripe(Context context, String publishableKey) {
    }

    // Only tests call this; nothing in the app may.
    public static void setConfirmationSucceedsForTests(boolean succeeds) {
        confirmationSucceeds = succeeds;
    }

    public void confirmSetupIntent(Activity activity, ConfirmSetupIntentParams params) {
        Intent intent = new Intent(activity, PaymentRelayActivity.class);
        intent.putExtra(EXTRA_CLIENT_SECRET, params.getClientSecret());
        Card card = params.getPaymentMethodCreateParams().getCard();
        intent.putExtra(EXTRA_LAST4, card.getLast4());
        intent.putExtra(EXTRA_EXP_MONTH, card.getExpMonth().intValue());
        intent.putExtra(EXTRA_EXP_YEAR, card.getExpYear().intValue());
        activity.startActivityForResult(intent, REQUEST_CODE_CONFIRM_SETUP);
    }

    public boolean onSetupResult(int requestCode, Intent data,
                                 ApiResultCallback<SetupIntentResult> callback) {
        if (requestCode != REQUEST_CODE_CONFIRM_SETUP || data == null) {
            return false;
        }
        Bundle extras = data.getExtras();
        String clientSecret = extras == null ? null : extras.getString(EXTRA_CLIENT_SECRET);
        if (clientSecret == null) {
            callback.onError(new IllegalArgumentException("Setup result lacks the client secret"));
            return true;
        }
        SetupIntent setupIntent;
        // The real SDK takes the status and payment method id from Stripe's servers; here the
        // status follows only confirmationSucceeds (false by default, giving
        // RequiresPaymentMethod), and the id is built from the card: last4 4242, month 4, year
        // 2030 gives pm_4242_04_2030.
        if (confirmationSucceeds) {
            String paymentMethodId = String.format(Locale.US, "pm_%s_%02d_%04d",
                    extras.getString(EXTRA_LAST4), extras.getInt(EXTRA_EXP_MONTH),
                    extras.getInt(EXTRA_EXP_YEAR));
            setupIntent = new SetupIntent(StripeIntent.Status.Succeeded,
                    paymentMethodId);
        } else {
            setupIntent = new SetupIntent(StripeIntent.Status.RequiresPaymentMethod,
                    null);
        }
        callback.onSuccess(new SetupIntentResult(setupIntent));
        return true;
    }
}
