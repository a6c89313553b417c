/*
 * Shows the merchant's open/closed switch and links for editing the store, and sends each user
 * toggle of the switch to the server as an is_closed flag. onCreate wires the views and listeners
 * first, then seeds the switch from the passed MarketplaceSfData. The checked-change listener
 * counts every toggle, so the parity of count tells whether the status differs from where it
 * started. While a request runs, the visible progress bar stops handled clicks and back
 * navigation, and a failed request flips the switch back without sending another request. On back,
 * a changed status is handed to the caller as the activity result.
 */
package com.example.yelomerchantappp.configuration.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.yelomerchantappp.R;
import com.example.yelomerchantappp.Utils.ApiUtil;
import com.example.yelomerchantappp.Utils.TextUtil;
import com.example.yelomerchantappp.Utils.Utils;
import com.example.yelomerchantappp.base.activity.BaseActivity;
import com.example.yelomerchantappp.database.CommonData;
import com.example.yelomerchantappp.model.BaseModel;
import com.example.yelomerchantappp.profile.activity.marketplaceSfDetail.MarketplaceSfData;
import com.example.yelomerchantappp.retrofit2.APIError;
import com.example.yelomerchantappp.retrofit2.CommonParams;
import com.example.yelomerchantappp.retrofit2.ResponseResolver;
import com.example.yelomerchantappp.retrofit2.RestClient;

public class ConfigurationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key under which the caller passes a serialized MarketplaceSfData object, not a
     * bare boolean.
     */
    public static final String EXTRA_IS_CLOSED = "EXTRA_IS_CLOSED";
    private ImageView ivBack;
    private TextView tvContinueToEditStore, tv_resturant_status, tv_resturant_details, tvHeader;
    private Switch swStoreStatus;
    /**
     * True when an odd number of toggles has happened since the switch was seeded, meaning the
     * switch now differs from its starting position.
     */
    private boolean isStatusChanged = false;
    /**
     * While true, the checked-change listener still counts the toggle but sends no request; it is
     * raised around programmatic setChecked calls.
     */
    private boolean silentChange = false;
    /**
     * Starts at -1 so that seeding the switch in setStoreStatusData brings it to 0; each later
     * toggle adds one.
     */
    private int count = -1;
    private ProgressBar pbProgressBar;
    /**
     * Holds the negation of the incoming closed flag as set in setStoreStatusData; later toggles
     * do not change it, and onBackPressed returns it.
     */
    private boolean status;
    private LinearLayout linksLL;
    private MarketplaceSfData data;
    private TextView tvOr, tvYeloUrl;

    @Override
    public void onBackPressed() {
        // A result is set only when count's parity shows a net change, so a toggle followed by its
        // revert leaves no result.
        if (isStatusChanged) {
            Intent intent = new Intent();
            intent.putExtra("IS_CLOSED", status);
            setResult(RESULT_OK, intent);
        }
        // Back is ignored while a status request is in flight, so the screen cannot close before
        // the response confirms or reverts the switch.
        if (!pbProgressBar.isShown()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuration);
        init();
        getParameters();
    }

    /**
     * Maps the closed flag onto the switch, where checked means open. For closed, count is bumped
     * by hand because setChecked(false) on an already unchecked switch fires no listener. For
     * open, the silent setChecked(true) fires the listener, which does the increment. If the
     * switch starts unchecked, either branch takes count from -1 to 0.
     */
    private void setStoreStatusData(boolean status) {
        if (status) {
            swStoreStatus.setChecked(false);
            count += 1;
            this.status = false;
        } else {
            // silentChange keeps the listener from sending a request for this programmatic check.
            silentChange = true;
            swStoreStatus.setChecked(true);
            silentChange = false;
            this.status = true;
        }
    }

    private void init() {
        pbProgressBar = new ProgressBar(this, null, android.R.attr.progressBarStyle);
        tvOr = findViewById(R.id.tvOr);
        tvYeloUrl = findViewById(R.id.tvYeloUrl);
        linksLL = findViewById(R.id.linksLL);
        tvContinueToEditStore = findViewById(R.id.tvContinueToEditStore);
        tv_resturant_status = findViewById(R.id.tv_resturant_status);
        tv_resturant_details = findViewById(R.id.tv_resturant_details);
        tvHeader = findViewById(R.id.tvHeader);
        ivBack = findViewById(R.id.ivBack);
        swStoreStatus = findViewById(R.id.sw_store_status);
        pbProgressBar = findViewById(R.id.pbLoading);

        tvHeader.setText(getStrings(R.string.text_my_configuration));
        // Links are shown only to admin users (user type 2)
        if (Integer.parseInt(CommonData.getUserType()) == 2)
            linksLL.setVisibility(View.VISIBLE);
        else
            linksLL.setVisibility(View.GONE);

        tvHeader.setText(TextUtil.getString(this, R.string.text_my_configuration));
        setActionBar();
        setClickListener();
        switchChangeListener();
        setData();
    }

    private void getParameters() {
        // Without this extra the switch keeps its layout state and count stays at -1, so the first
        // user toggle makes it 0, which reads as unchanged.
        if (getIntent().hasExtra(EXTRA_IS_CLOSED)) {
            data = (MarketplaceSfData) getIntent().getSerializableExtra(EXTRA_IS_CLOSED);
            setStoreStatusData(data.getIsClosed());
        }
    }

    private void setData() {
        // Labels are built from TextUtil's terminology rather than fixed strings, so the words
        // used for merchant and customer follow that terminology.
        tv_resturant_status.setText(TextUtil.getTerminology().getMERCHANT() + TextUtil.getString(this, R.string.empty_space) + TextUtil.getString(this, R.string.status_label));
        tv_resturant_details
                .setText(TextUtil.getString(this, R.string.text_show) + TextUtil.getString(this, R.string.empty_space) +
                        TextUtil.getTerminology().getMERCHANT() + TextUtil.getString(this, R.string.empty_space) +
                        TextUtil.getString(this, R.string.text_availability_to) + TextUtil.getString(this, R.string.empty_space) +
                        TextUtil.getTerminology().getCUSTOMER());

        tvOr.setText(getString(R.string.text_or));
        tvContinueToEditStore.setText(changeClickTextColor());
        tvYeloUrl.setText(changeYeloUrlTextColor());
    }

    private void setActionBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvHeader.setVisibility(View.VISIBLE);
    }

    private void setClickListener() {
        ivBack.setOnClickListener(this);
        tvContinueToEditStore.setOnClickListener(this);
        swStoreStatus.setOnClickListener(this);
    }

    private void setProgressBarVisible() {
        pbProgressBar.setVisibility(View.VISIBLE);
        // Tints the spinner white by multiplying the colour into its indeterminate drawable.
        pbProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white),
                PorterDuff.Mode.MULTIPLY);
    }

    private void setProgressBarInvisible() {
        pbProgressBar.setVisibility(View.GONE);
        pbProgressBar.setIndeterminate(false);
    }

    private void switchChangeListener() {
        swStoreStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Counting happens before the silentChange check so programmatic flips keep the
                // parity right: a toggle taking count 0→1 marks it changed, and a failure revert
                // 1→2 marks it unchanged.
                count += 1;
                if (count % 2 == 0)
                    isStatusChanged = false;
                else isStatusChanged = true;
                if (silentChange) return;

                setProgressBarVisible();
                // Checked means open, so a checked switch sends is_closed 0 and an unchecked one
                // sends 1.
                if (swStoreStatus.isChecked())
                    apiHitForStoreStatusChange(0);
                else
                    apiHitForStoreStatusChange(1);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped while a request is in flight. The switch's own click falls to the
        // default case, because its request is driven by the checked-change listener.
        if (pbProgressBar.isShown()) return;
        switch (v.getId()) {
            case R.id.tvContinueToEditStore:
                // White-label accounts open their own domain and others open the shared portal;
                // both URLs carry the access token as a query parameter.
                if (CommonData.getLoginResponseData().getDsIswhiteLabel()) {
                    startActivity(Utils.openLink("https://" +
                            CommonData.getLoginResponseData().getDsDomainName() + "/en/?access_token=" +
                            CommonData.getAccessToken()));
                } else {
                    startActivity(Utils.openLink("https://" +
                            "admin.merchant-portal.example" + "/en/?access_token=" +
                            CommonData.getAccessToken()));
                }
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the new closed flag (0 open, 1 closed) together with the common parameters from
     * ApiUtil.getBuilder(true).
     */
    private void apiHitForStoreStatusChange(int statusCheck) {
        CommonParams.Builder builder = ApiUtil.getBuilder(true);
        builder.add("is_closed", statusCheck);
        RestClient.getApiInterface(ConfigurationActivity.this).getConfiguration(builder.build().getMap())
                .enqueue(new ResponseResolver<BaseModel>(ConfigurationActivity.this, false, true) {
                    @Override
                    public void success(BaseModel baseModel) {
                        setProgressBarInvisible();
                    }

                    @Override
                    public void failure(APIError error) {
                        Utils.snackBar(ConfigurationActivity.this, error.getMessage());
                        // Reverts the switch to its previous state without a new request; the
                        // listener still counts the flip, so count returns to even and
                        // isStatusChanged to false.
                        silentChange = true;
                        if (swStoreStatus.isChecked())
                            swStoreStatus.setChecked(false);
                        else swStoreStatus.setChecked(true);
                        silentChange = false;
                        setProgressBarInvisible();
                    }
                });
    }

    /**
     * Underlines and colours only the leading click-here text. For example, a 10-character prefix
     * gets spans over indices 0 to 10 and the rest stays plain.
     */
    private Spannable changeClickTextColor() {
        String clickTitleView = getStrings(R.string.text_click_here);
        String statusView = " " + getStrings(R.string.text_to_continue_editing_your_store);
        Spannable spannableClickStatusTextView = new SpannableString(clickTitleView + statusView);

        spannableClickStatusTextView.setSpan(new UnderlineSpan(), 0, clickTitleView.length(), 0);
        spannableClickStatusTextView
                .setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)),
                        0,
                        clickTitleView.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableClickStatusTextView;
    }

    /**
     * Colours only the portal address segment, which starts after the login prefix and its
     * trailing space and runs for the address length.
     */
    private Spannable changeYeloUrlTextColor() {
        String loginUrlView = getStrings(R.string.text_login_to) + " ";
        String yelo = "admin.merchant-portal.example/en/signup";
        String statusView = " " + getStrings(R.string.text_to_edit_configuration);

        Spannable spannableClickStatusTextView = new SpannableString(loginUrlView + yelo + statusView);
        spannableClickStatusTextView
                .setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)),
                        loginUrlView.length(),
                        loginUrlView.length() + yelo.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableClickStatusTextView;
    }
}
