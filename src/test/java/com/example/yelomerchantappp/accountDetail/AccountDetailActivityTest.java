/*
 * Exercises the card screen against the local backend. Each test starts AccountDetailActivity,
 * waits for its loading dialog to close, then types card data into the card widget and presses the
 * create button. confirm plays out the Stripe setup step: it catches the started
 * PaymentRelayActivity and returns that activity's own intent as the result. Whether Stripe then
 * reports success is set with setConfirmationSucceedsForTests. The backend's cards map, keyed by
 * the signed-in user's token, shows what was saved.
 */
package com.example.yelomerchantappp.accountDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yelomerchantappp.BackendTestCase;
import com.example.yelomerchantappp.R;
import com.example.yelomerchantappp.accountDetail.activity.AccountDetailActivity;
import com.google.gson.JsonObject;
import com.stripe.android.Stripe;
import com.stripe.android.view.PaymentRelayActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class AccountDetailActivityTest extends BackendTestCase {

    /**
     * The screen shows four groups of four stars, each followed by two spaces, and then the card's
     * last four digits.
     */
    private static final String MASK = "****  ****  ****  ****  ";
    private static final String ERROR = "Please enter valid card details";
    private static final String ADD_FIRST = "Please add a card to proceed";

    /**
     * The Stripe flag is static, so it is cleared after each test; otherwise a success set in one
     * test would carry into the next.
     */
    @After
    public void resetStripe() {
        Stripe.setConfirmationSucceedsForTests(false);
    }

    /**
     * Given an action, the intent also carries the prompt text, as the buy-domain flow sends it. A
     * null action starts the screen plainly.
     */
    private AccountDetailActivity start(String action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountDetailActivity.class);
        if (action != null)
            intent.setAction(action).putExtra(AccountDetailActivity.EXTRA_ADD_CARD_MESSAGE, ADD_FIRST);
        AccountDetailActivity activity = Robolectric.buildActivity(AccountDetailActivity.class, intent).setup().get();
        // On start the screen loads the saved card behind a loading dialog, and nothing proceeds
        // until that dialog has closed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    /**
     * Fills the widget's children in order: 0 is the number, 1 the expiry, 2 the CVC. The CVC is
     * always 123.
     */
    private static void addCard(Activity activity, String number, String expiry) {
        ViewGroup ciw = activity.findViewById(R.id.ciw);
        ((EditText) ciw.getChildAt(0)).setText(number);
        ((EditText) ciw.getChildAt(1)).setText(expiry);
        ((EditText) ciw.getChildAt(2)).setText("123");
        activity.findViewById(R.id.btnCreateToken).performClick();
    }

    private static void confirm(Activity activity) {
        // The start is awaited because it happens only after the backend answers and supplies the
        // client secret.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Intent intent = started.intent;
        assertEquals(Stripe.REQUEST_CODE_CONFIRM_SETUP, started.requestCode);
        assertEquals(PaymentRelayActivity.class.getName(), intent.getComponent().getClassName());
        // The secret must have the backend's setup-intent shape: seti_, then digits, then
        // _secret_, then 24 lowercase hex digits.
        assertTrue(intent.getStringExtra("com.stripe.android.client_secret").matches("seti_\\d+_secret_[0-9a-f]{24}"));
        // Returns RESULT_OK with the request's own extras, so the result carries the same client
        // secret. Whether confirmation succeeds is decided by the static flag.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, new Intent().putExtras(intent));
    }

    /**
     * Returns null until a card has been saved under user 0's token.
     */
    private JsonObject savedCard() {
        return backend.state().getAsJsonObject("cards").getAsJsonObject("merchant-token-101");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A card written straight into the backend state before start must be shown masked, with its
     * expiry as stored and the CVC always as four stars. Pressing "Change card" swaps the card
     * view for the form and hides the button itself.
     */
    @Test
    public void savedCardIsShownAndChangeCardOpensTheForm() {
        JsonObject card = new JsonObject();
        card.addProperty("last4_digits", "4242");
        card.addProperty("expiry_date", "04/2031");
        backend.state().getAsJsonObject("cards").add("merchant-token-101", card);
        AccountDetailActivity activity = start(null);
        waitFor(() -> activity.findViewById(R.id.llViewCard).isShown());
        assertEquals(MASK + "4242", text(activity, R.id.tvCardNumberValue));
        assertEquals("04/2031", text(activity, R.id.tvValidThroughValue));
        assertEquals("****", text(activity, R.id.tvCvvValue));
        assertFalse(activity.findViewById(R.id.llAddCard).isShown());
        assertFalse(shows(activity.getWindow().getDecorView(), ADD_FIRST));
        TextView change = activity.findViewById(R.id.tvSideActionBar);
        assertEquals("Change card", change.getText().toString());
        change.performClick();
        assertTrue(activity.findViewById(R.id.llAddCard).isShown());
        assertFalse(activity.findViewById(R.id.llViewCard).isShown());
        assertFalse(change.isShown());
    }

    /**
     * Neither an empty form nor an invalid number may send anything. The latest dialog stays the
     * same object, so no new loading dialog opened, and no activity was started for result.
     */
    @Test
    public void invalidOrEmptyCardShowsTheErrorAndAsksNothing() {
        AccountDetailActivity activity = start(null);
        waitFor(() -> activity.findViewById(R.id.llAddCard).isShown());
        Dialog loading = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.btnCreateToken).performClick();
        waitFor(() -> shows(activity.getWindow().getDecorView(), ERROR));
        assertSame(loading, ShadowDialog.getLatestDialog());
        addCard(activity, "4242424242424241", "12/45");
        assertSame(loading, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    /**
     * While the flag is still false, the confirmation is refused: the dialog closes and nothing is
     * saved. Once the flag is set, the same card is saved and shown, with 12/45 stored and
     * displayed as 12/2045. The screen stays open because it was not opened from the buy-domain
     * flow.
     */
    @Test
    public void confirmedCardIsSavedAndShownButARefusedOneIsNot() {
        AccountDetailActivity activity = start(null);
        addCard(activity, "4242 4242 4242 4242", "12/45");
        confirm(activity);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(savedCard());
        Stripe.setConfirmationSucceedsForTests(true);
        addCard(activity, "4242 4242 4242 4242", "12/45");
        confirm(activity);
        waitFor(() -> activity.findViewById(R.id.llViewCard).isShown());
        assertEquals(MASK + "4242", text(activity, R.id.tvCardNumberValue));
        assertEquals("12/2045", text(activity, R.id.tvValidThroughValue));
        assertEquals("12/2045", savedCard().get("expiry_date").getAsString());
        assertFalse(activity.isFinishing());
    }

    /**
     * Opened with the buy-domain action, the screen shows the prompt at once. After a successful
     * save it finishes with RESULT_OK, and the saved card holds last4 4242 and expiry 04/2045 from
     * 04/45.
     */
    @Test
    public void buyDomainFlowPromptsAndReturnsOkOnceSaved() {
        AccountDetailActivity activity = start(AccountDetailActivity.ACTION_ADD_CARD_FROM_BUY_DOMAIN);
        assertTrue(shows(activity.getWindow().getDecorView(), ADD_FIRST));
        Stripe.setConfirmationSucceedsForTests(true);
        addCard(activity, "4242424242424242", "04/45");
        confirm(activity);
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("4242", savedCard().get("last4_digits").getAsString());
        assertEquals("04/2045", savedCard().get("expiry_date").getAsString());
    }
}
