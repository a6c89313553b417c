/*
 * Empty model for setup intent metadata; Gson can create it but it keeps no fields.
 */
package com.example.yelomerchantappp.accountDetail.model.setupIntentData;

public class Metadata {

    public Metadata(){

    }

}
