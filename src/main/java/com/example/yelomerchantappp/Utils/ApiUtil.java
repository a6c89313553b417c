package com.example.yelomerchantappp.Utils;

import com.example.yelomerchantappp.database.CommonData;
import com.example.yelomerchantappp.retrofit2.CommonParams;

public class ApiUtil {

    /**
     * Parameters that already hold the signed-in access token when withAccessToken is set.
     */
    public static CommonParams.Builder getBuilder(boolean withAccessToken) {
        CommonParams.Builder builder = new CommonParams.Builder();
        if (withAccessToken)
            builder.add("access_token", CommonData.getAccessToken());
        return builder;
    }
}
