package com.example.yelomerchantappp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yelomerchantappp.database.CommonData;
import com.example.yelomerchantappp.login.model.loginResponseModel.LoginData;
import com.example.yelomerchantappp.retrofit2.ServerConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.BindException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.paperdb.Paper;
import merchantbackend.MerchantBackend;

/**
 * Starts the backend stand-in from its data file for each test, in DEV mode, and signs in as one
 * of its users, as the sign-in screen would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestCase {

    protected MerchantBackend backend;

    @Before
    public void startBackend() throws Exception {
        // Another test run on this machine may hold the port for a while: wait for it.
        for (int i = 0; backend == null; i++) {
            try {
                backend = MerchantBackend.start(new File("stubs/merchantbackend/merchant-backend.json"), 8089);
            } catch (BindException e) {
                if (i == 1200)
                    throw e;
                Thread.sleep(100);
            }
        }
        Paper.book("com.eoo.merchant").destroy();
        Paper.book().destroy();
        CommonData.setAppMode(ServerConfig.AppMode.DEV);
        signIn(backend.user(0));
    }

    @After
    public void stopBackend() {
        // Robolectric's clock starts again at the next test, so a snackbar still shown would stay
        // current for ever and hold back the next test's snackbars: let it time out here.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        backend.stop();
    }

    protected void signIn(JsonObject user) {
        CommonData.clearData();
        CommonData.saveLoginResponseData(new Gson().fromJson(user, LoginData.class));
    }

    /**
     * Runs the main looper until the condition holds, letting the backend's answers arrive.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!condition.getAsBoolean())
            throw new AssertionError("condition not met");
    }

    /**
     * Whether a visible TextView below view shows exactly the text, once the main looper is idle.
     */
    public static boolean shows(View view, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        return has(view, text);
    }

    private static boolean has(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText()))
            return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (has(((ViewGroup) view).getChildAt(i), text))
                    return true;
            }
        }
        return false;
    }
}
