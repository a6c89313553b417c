/*
 * Collects a request's form fields through Builder.add, turning every value into text. The
 * finished map is handed to an ApiInterface call through getMap.
 */
package com.example.yelomerchantappp.retrofit2;

import java.util.HashMap;
import java.util.Map;

/**
 * The form fields of one request.
 */
public class CommonParams {

    private final Map<String, String> map;

    private CommonParams(Builder builder) {
        map = builder.map;
    }

    public Map<String, String> getMap() {
        return map;
    }

    public static class Builder {
        private final Map<String, String> map = new HashMap<>();

        /**
         * String.valueOf turns null into "null" and numbers into their decimal text. Adding a key
         * a second time keeps only the last value.
         */
        public Builder add(String key, Object value) {
            map.put(key, String.valueOf(value));
            return this;
        }

        /**
         * The built object keeps the builder's own map, not a copy, so an add made after build
         * still changes it.
         */
        public CommonParams build() {
            return new CommonParams(this);
        }
    }
}
