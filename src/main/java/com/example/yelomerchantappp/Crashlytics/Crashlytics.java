/*
 * Tags crash reports with the signed-in merchant. The stored login's user id becomes the
 * Crashlytics user id, and its marketplace user id and user type become custom keys.
 */
package com.example.yelomerchantappp.Crashlytics;

import com.example.yelomerchantappp.database.CommonData;
import com.example.yelomerchantappp.login.model.loginResponseModel.LoginData;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class Crashlytics {

    /**
     * Puts the signed-in user's ids on the crash reports.
     */
    public void setCrashlyticsCustomKeys() {
        LoginData loginData = CommonData.getLoginResponseData();
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // The ids are ints, so String.valueOf turns an id the server left out into "0" rather than
        // leaving the key unset.
        crashlytics.setUserId(String.valueOf(loginData.getUserId()));
        crashlytics.setCustomKey("marketplace_user_id", String.valueOf(loginData.getMarketplaceUserId()));
        crashlytics.setCustomKey("user_type", String.valueOf(loginData.getUserType()));
    }
}
