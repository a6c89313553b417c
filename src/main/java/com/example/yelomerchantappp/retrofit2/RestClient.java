package com.example.yelomerchantappp.retrofit2;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.EnumMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {

    private static final Map<ServerConfig.AppMode, ApiInterface> apiInterfaces = new EnumMap<>(ServerConfig.AppMode.class);

    /**
     * One client per app mode, made on its first call. Answers are delivered on the main thread,
     * on a device and under a JVM host alike.
     */
    public static ApiInterface getApiInterface(Context context) {
        ServerConfig.AppMode appMode = ServerConfig.getDefaultAppMode();
        ApiInterface apiInterface = apiInterfaces.get(appMode);
        if (apiInterface == null) {
            apiInterface = new Retrofit.Builder()
                    .baseUrl(appMode.getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(ContextCompat.getMainExecutor(context))
                    .build()
                    .create(ApiInterface.class);
            apiInterfaces.put(appMode, apiInterface);
        }
        return apiInterface;
    }
}
