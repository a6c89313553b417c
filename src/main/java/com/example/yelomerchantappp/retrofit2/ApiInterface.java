/*
 * Declares the backend calls that Retrofit implements. Each one is a form-encoded POST to a path
 * relative to the current mode's base URL, and it sends the given map as form fields. Every answer
 * comes back as a BaseModel, which a ResponseResolver then sorts into success or failure. The
 * implementation is built by RestClient.
 */
package com.example.yelomerchantappp.retrofit2;

import com.example.yelomerchantappp.model.BaseModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {

    @FormUrlEncoded
    @POST("addCard")
    Call<BaseModel> addCard(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getCard")
    Call<BaseModel> getCard(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("setupIntent")
    Call<BaseModel> setupIntent(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getConfiguration")
    Call<BaseModel> getConfiguration(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("fetchHomeData")
    Call<BaseModel> fetchHomeData(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getBillingPlans")
    Call<BaseModel> getBillingPLans(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getManagerDetail")
    Call<BaseModel> getManagerDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getMarketplaceSfDetails")
    Call<BaseModel> getMarketplaceSfDetails(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getOrders")
    Call<BaseModel> getOrders(@FieldMap Map<String, String> map);
}
