/*
 * Shows the merchant's saved payment card, or a form to add one, and saves a new card through a
 * Stripe setup intent. On create it fetches the stored card from the server; if one exists it
 * shows masked details with a change option, otherwise the input form. Adding a card is a chain of
 * callbacks: validate the widget's card, request a setup intent from the server, confirm it with
 * Stripe using its client secret, receive the outcome in onActivityResult, then post the resulting
 * payment method id to the server. After a save, the buy-domain action returns RESULT_OK and
 * finishes; any other launch refetches and redisplays the card.
 */
package com.example.yelomerchantappp.accountDetail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.example.yelomerchantappp.R;
import com.example.yelomerchantappp.Utils.Utils;
import com.example.yelomerchantappp.accountDetail.model.CardDataModel;
import com.example.yelomerchantappp.accountDetail.model.CardDetail;
import com.example.yelomerchantappp.accountDetail.model.setupIntentData.SetupIntentData;
import com.example.yelomerchantappp.base.activity.BaseActivity;
import com.example.yelomerchantappp.database.CommonData;
import com.example.yelomerchantappp.model.BaseModel;
import com.example.yelomerchantappp.plugin.Log;
import com.example.yelomerchantappp.retrofit2.APIError;
import com.example.yelomerchantappp.retrofit2.CommonParams;
import com.example.yelomerchantappp.retrofit2.ResponseResolver;
import com.example.yelomerchantappp.retrofit2.RestClient;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.SetupIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.Card;
import com.stripe.android.model.ConfirmSetupIntentParams;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.SetupIntent;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.view.CardInputWidget;

public class AccountDetailActivity extends BaseActivity {

    /**
     * Launch action that makes a successful save return RESULT_OK to the caller instead of
     * refreshing the card shown here.
     */
    public static final String ACTION_ADD_CARD_FROM_BUY_DOMAIN = "ACTION_ADD_CARD_FROM_BUY_DOMAIN";
    public static final String EXTRA_ADD_CARD_MESSAGE = "EXTRA_ADD_CARD_MESSAGE";
    private CardInputWidget cardInputWidget;
    private LinearLayout llAddCard, llViewCard;
    private CardView cvViewCard, cvAddCard;
    //view card
    private TextView tvLabelValidThrough, tvValidThroughValue, tvLabelCvv, tvCvvValue,
            tvCardNumberValue, tvLabelCardNumber;
    private RelativeLayout rlAddCard;
    private Button btnCreateToken;
    private ImageView ivBack;
    private TextView tvSideActionBar, tvHeader;
    private Stripe stripe;
    /**
     * Last card response from the server, replaced on each successful fetch.
     */
    private CardDataModel cardDatail;
    /**
     * Launch intent's action, read once in onCreate and checked after a save to choose between
     * finishing and refetching.
     */
    private String action;
    /**
     * Card read from the widget when the add button is pressed; createToken reads it only after
     * the setup intent request returns, so it must stay set across that round trip.
     */
    private Card card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_detail);
        // Must run before init(), which builds the Stripe client from the publishable key stored
        // by this call.
        PaymentConfiguration.init(this, "pk_live_YOUR_PUBLISHABLE_KEY");
        // Views are bound here before apiHitToGetCard's callback toggles their visibility.
        init();
        setParameters();
        apiHitToGetCard();
        getIntentData();
    }

    private void setParameters() {
        action = getIntent().getAction();
    }

    /**
     * Any non-null launch action, not only the buy-domain one, shows the add-card prompt.
     */
    private void getIntentData() {
        if (getIntent().getAction() != null) {
            Utils.snackBar(this, getStrings(R.string.text_please_add_card_to_proceed));
        }
    }

    private void init() {
        llAddCard = findViewById(R.id.llAddCard);
        cvAddCard = findViewById(R.id.cvAddCard);
        llViewCard = findViewById(R.id.llViewCard);
        tvLabelCvv = findViewById(R.id.tvLabelCvv);
        tvCardNumberValue = findViewById(R.id.tvCardNumberValue);
        tvLabelCardNumber = findViewById(R.id.tvLabelCardNumber);
        tvValidThroughValue = findViewById(R.id.tvValidThroughValue);
        tvLabelValidThrough = findViewById(R.id.tvLabelValidThrough);
        tvCvvValue = findViewById(R.id.tvCvvValue);
        rlAddCard = findViewById(R.id.rlAddCard);
        tvSideActionBar = findViewById(R.id.tvSideActionBar);
        tvHeader = findViewById(R.id.tvHeader);
        ivBack = findViewById(R.id.ivBack);
        btnCreateToken = findViewById(R.id.btnCreateToken);
        cardInputWidget = findViewById(R.id.ciw);
        ivBack.setVisibility(View.VISIBLE);
        tvSideActionBar.setVisibility(View.VISIBLE);
        tvHeader.setVisibility(View.VISIBLE);
        setClickListener();
        setStrings();
        // Built once here and reused both to confirm the setup intent and to read its result in
        // onActivityResult.
        stripe = new Stripe(
                getApplicationContext(),
                PaymentConfiguration.getInstance(this).getPublishableKey()
        );
    }


    /**
     * Builds confirmation params from the stored widget card plus the logged-in user's name as the
     * billing name, then hands off to Stripe; nothing happens when card is null.
     */
    private void createToken(String client_secret) {

        // Config when creating a setup intent
        if (card != null) {
            PaymentMethod.BillingDetails billingDetails = new PaymentMethod.BillingDetails
                    .Builder()
                    .setName(CommonData.getLoginResponseData().getName())
                    .build();
            ConfirmSetupIntentParams confirmSetupIntentParams = ConfirmSetupIntentParams.create(
                    PaymentMethodCreateParams.create(
                            card.toPaymentMethodParamsCard(), billingDetails),
                    client_secret);
            // The outcome arrives later through onActivityResult, not as a return value.
            stripe.confirmSetupIntent(this, confirmSetupIntentParams);
        }
    }

    /**
     * Each activity result is passed to Stripe's setup result handler, which invokes the callback
     * for the setup confirmation.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handle the result of stripe.confirmSetupIntent
        stripe.onSetupResult(requestCode, data, new ApiResultCallback<SetupIntentResult>() {
            @Override
            public void onSuccess(@NonNull SetupIntentResult result) {
                SetupIntent setupIntent = result.getIntent();
                // Only the Succeeded status leads to saving the card; RequiresPaymentMethod and
                // any other status leave the screen unchanged.
                if (setupIntent.getStatus() == StripeIntent.Status.Succeeded) {
                    // Setup succeeded
                    apiHitoAddCard(setupIntent.getPaymentMethodId());
                } else if (setupIntent.getStatus() == StripeIntent.Status.RequiresPaymentMethod) {
                    // Setup failed

                }
            }

            @Override
            public void onError(@NonNull Exception e) {
                // Logs the exception message under the "setupFailed" tag and prints the stack
                // trace.
                Log.d("setupFailed", e.getMessage());
                e.printStackTrace();
            }
        });
    }


    private void setStrings() {
        btnCreateToken.setText(getStrings(R.string.text_add_card));
        tvLabelValidThrough.setText(getStrings(R.string.text_valid_thru));
        tvLabelCardNumber.setText(getStrings(R.string.text_card_number));
        tvLabelCvv.setText(getStrings(R.string.text_cvv));
        tvHeader.setText(getStrings(R.string.text_add_card));
    }

    private void setClickListener() {
        tvSideActionBar.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        btnCreateToken.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Case order has no effect: default sits before other cases, but Java matches each case by
        // value.
        switch (v.getId()) {
            //change card details
            case R.id.tvSideActionBar:
                // Swaps the saved-card view for the input form and hides the change button until a
                // later fetch shows it again.
                llViewCard.setVisibility(View.GONE);
                tvSideActionBar.setVisibility(View.GONE);
                llAddCard.setVisibility(View.VISIBLE);
                break;
            default:
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            //new card add
            case R.id.btnCreateToken:
                Utils.hideSoftKeyboard(this, cardInputWidget);
                // getCard returns null when the widget input is incomplete or invalid;
                // validateCard is a second check before any network call.
                card = cardInputWidget.getCard(); // null if invalid
                if (card != null && card.validateCard()) {
                    setupIntent();
                } else {
                    Utils.snackBar(this, getStrings(R.string.error_enter_valid_card_credentials));
                }
                break;
        }
    }

    private void apiHitoAddCard(String id) {
        CommonParams.Builder builder = new CommonParams.Builder();
        // The server receives the Stripe payment method id with source "billing", not raw card
        // data.
        builder.add("access_token", CommonData.getAccessToken()).add("source", "billing")
                .add("payment_method", id);
        RestClient.getApiInterface(this).addCard(builder.build().getMap()).enqueue(
                new ResponseResolver<BaseModel>(this, true, true) {
                    @Override
                    public void success(BaseModel model) {
                        // A null action means a normal launch, so control falls to the refetch
                        // branch.
                        if (action != null && action.equals(ACTION_ADD_CARD_FROM_BUY_DOMAIN)) {
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            // Refetching switches the screen to the saved-card view with the new
                            // card's details.
                            apiHitToGetCard();
                        }
                    }

                    @Override
                    public void failure(APIError error) {

                    }
                }
        );
    }

    private void apiHitToGetCard() {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("access_token", CommonData.getAccessToken());
        RestClient.getApiInterface(this).getCard(builder.build().getMap()).enqueue(
                new ResponseResolver<BaseModel>(this, true, true) {
                    @Override
                    public void success(BaseModel model) {
                        // If the response maps to null, every view keeps its current visibility.
                        cardDatail = model.toResponseModel(CardDataModel.class);
                        //cards already added by user
                        if (cardDatail != null) {
                            if (cardDatail.getCardDetail() != null) {
                                llViewCard.setVisibility(View.VISIBLE);
                                setCardData(cardDatail.getCardDetail());
                                //switch off add new card
                                llAddCard.setVisibility(View.GONE);
                                tvSideActionBar.setText(getStrings(R.string.text_change_card));
                                tvSideActionBar.setVisibility(View.VISIBLE);

                            } else {
                                //no card added by user
                                llAddCard.setVisibility(View.VISIBLE);

                            }
                        }
                    }

                    @Override
                    public void failure(APIError error) {

                    }
                }
        );
    }


    /**
     * First step of adding a card: asks the server for a setup intent, whose client secret
     * createToken needs to confirm with Stripe.
     */
    private void setupIntent() {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("access_token", CommonData.getAccessToken());
        RestClient.getApiInterface(this).setupIntent(builder.build().getMap()).enqueue(
                new ResponseResolver<BaseModel>(this, true, true) {
                    @Override
                    public void success(BaseModel model) {
                        SetupIntentData setupIntentData = model.toResponseModel(SetupIntentData.class);
                        // The client secret ties the Stripe confirmation to the intent the server
                        // created.
                        createToken(setupIntentData.getIntent().getClientSecret());
                    }

                    @Override
                    public void failure(APIError error) {

                    }
                }
        );
    }

    private void setCardData(CardDetail cardDetail) {
        // Four copies of the masked-group string, each followed by two spaces, then the card's
        // last four digits.
        tvCardNumberValue.setText(getStrings(R.string.text_four_card_star) + "  " + getStrings(R.string.text_four_card_star) + "  " + getStrings(R.string.text_four_card_star) + "  " + getStrings(R.string.text_four_card_star) + "  " + cardDetail.getLast4Digits());
        // Only the mask string is shown for CVV; no CVV value comes from the card detail.
        tvCvvValue.setText(getStrings(R.string.text_four_card_star));
        tvValidThroughValue.setText(cardDetail.getExpiryDate());
    }
}
