package com.example.yelomerchantappp.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every backend answer: a status, a message and the data. The data stays a JSON tree, so numbers
 * keep the server's text until a model reads them.
 */
public class BaseModel {

    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    public JsonElement data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public <T> T toResponseModel(Class<T> classOfT) {
        return new Gson().fromJson(data, classOfT);
    }

}
