// Stand-in for the Stripe Android SDK (billing service, not rebuilt):
// callback receiving the result of an API call.
package com.stripe.android;

import androidx.annotation.NonNull;

public interface ApiResultCallback<T> {
    void onSuccess(@NonNull T result);

    void onError(@NonNull Exception e);
}
