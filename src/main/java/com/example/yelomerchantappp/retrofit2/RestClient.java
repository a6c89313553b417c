package com.example.yelomerchantappp.retrofit2;

import android.content.Context;

import androidx.core.content.ContextCompat;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {

    /**
     * Answers are delivered on the main thread, on a device and under a JVM host alike.
     */
    public static ApiInterface getApiInterface(Context context) {
        return new Retrofit.Builder()
                .baseUrl(ServerConfig.getDefaultAppMode().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .build()
                .create(ApiInterface.class);
    }
}
