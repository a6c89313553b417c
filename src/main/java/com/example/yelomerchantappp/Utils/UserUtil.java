/*
 * Reads the freelance-onboarding flag of the stored login; it is true only for a flag of 1.
 */
package com.example.yelomerchantappp.Utils;

import com.example.yelomerchantappp.database.CommonData;

public class UserUtil {

    public static boolean isFreelanceOnboarding() {
        return CommonData.getLoginResponseData().getIsFreelanceOnboarding();
    }
}
