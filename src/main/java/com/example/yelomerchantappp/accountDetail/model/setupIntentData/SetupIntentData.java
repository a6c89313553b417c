/*
 * Gson body wrapping the SetupIntent under "intent"; getIntent gives null when the field is
 * absent.
 */
package com.example.yelomerchantappp.accountDetail.model.setupIntentData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetupIntentData {

    @SerializedName("intent")
    @Expose
    private Intent intent;

    public Intent getIntent() {
        return intent;
    }

}
