/*
 * Carries the message of a failed request from ResponseResolver to its failure callback.
 */
package com.example.yelomerchantappp.retrofit2;

public class APIError {

    private final String message;

    public APIError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
