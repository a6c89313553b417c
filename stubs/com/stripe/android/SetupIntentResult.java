// Stand-in for the Stripe Android SDK (billing service, not rebuilt):
// result of a setup intent confirmation, holding the SetupIntent.
package com.stripe.android;

import com.stripe.android.model.SetupIntent;

public class SetupIntentResult {
    private final SetupIntent intent;

    public SetupIntentResult(SetupIntent intent) {
        this.intent = intent;
    }

    public SetupIntent getIntent() {
        return intent;
    }
}
