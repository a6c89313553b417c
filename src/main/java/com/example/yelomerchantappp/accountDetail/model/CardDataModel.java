/*
 * Gson body holding the saved card, read from its card_detail field; it is null when the response
 * lacks that field.
 */
package com.example.yelomerchantappp.accountDetail.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardDataModel {

    @SerializedName("card_detail")
    @Expose
    private CardDetail cardDetail;

    public CardDetail getCardDetail() {
        return cardDetail;
    }

}
