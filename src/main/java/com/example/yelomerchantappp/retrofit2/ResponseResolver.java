/*
 * Turns each Retrofit answer into exactly one call of success or failure for the calling screen. A
 * loading dialog may be shown from construction until the answer arrives. Both onResponse and
 * onFailure close that dialog first. Then a body whose status is 200 goes to success, and every
 * other case goes through fail, which may show a snackbar before failure runs.
 */
package com.example.yelomerchantappp.retrofit2;

import android.app.Activity;
import android.app.ProgressDialog;

import com.example.yelomerchantappp.R;
import com.example.yelomerchantappp.Utils.TextUtil;
import com.example.yelomerchantappp.Utils.Utils;
import com.example.yelomerchantappp.model.BaseModel;
import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A status of 200 goes to success; any other status, or no answer at all, goes to failure with
 * the server's message, which is also shown when showError is set.
 */
public abstract class ResponseResolver<T extends BaseModel> implements Callback<T> {

    private final Activity activity;
    private final boolean showError;
    private ProgressDialog progressDialog;

    public ResponseResolver(Activity activity, boolean showLoading, boolean showError) {
        this.activity = activity;
        this.showError = showError;
        if (showLoading && activity != null) {
            progressDialog = ProgressDialog.show(activity, null, TextUtil.getString(activity, R.string.text_loading));
        }
    }

    public abstract void success(T t);

    public abstract void failure(APIError error);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        dismissLoading();
        T body = response.body();
        if (body != null && body.getStatus() == 200) {
            success(body);
            return;
        }
        // For an HTTP status outside 2xx, Retrofit gives no body, so the server's message is read
        // from the error body. For example, a 401 with {"status":401,"message":"Invalid access
        // token..."} yields that message. If no message is found, the HTTP reason phrase is used.
        BaseModel answer = body != null ? body : readErrorBody(response);
        fail(answer != null && answer.getMessage() != null ? answer.getMessage() : response.message());
    }

    private BaseModel readErrorBody(Response<T> response) {
        try {
            // On a 2xx answer without a body, errorBody() is null and the resulting
            // NullPointerException is caught here. That case, and an unreadable or non-JSON error
            // body, all return null, so the reason-phrase fallback applies.
            return new Gson().fromJson(response.errorBody().string(), BaseModel.class);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        dismissLoading();
        // A Throwable may have no message, so the APIError can carry null.
        fail(t.getMessage());
    }

    private void fail(String message) {
        APIError error = new APIError(message);
        if (showError && activity != null) {
            Utils.snackBar(activity, error.getMessage());
        }
        failure(error);
    }

    private void dismissLoading() {
        // progressDialog is set only when an activity was given, so activity is non-null here. The
        // dismiss is skipped once that activity is destroyed.
        if (progressDialog != null && progressDialog.isShowing() && !activity.isDestroyed()) {
            progressDialog.dismiss();
        }
    }
}
