/*
 * Gson model of the sign-in response for the signed-in merchant: tokens and ids, profile text,
 * domain settings, nested customer info, permissions, payment settings, terminology and feature
 * flags. Flags the server sends as integers are held as Integer and exposed as booleans that are
 * true only for 1, so a missing or other value reads as false. Other code reads it through
 * CommonData, e.g. TextUtil for terminology and Crashlytics for ids.
 */
package com.example.yelomerchantappp.login.model.loginResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The signed-in merchant, as the sign-in screen stores it with CommonData.saveLoginResponseData.
 */
public class LoginData {

    @SerializedName("access_token")
    @Expose
    private String accessToken;
    /**
     * The int ids are primitives, so an id the server omits reads as 0, not null.
     */
    @SerializedName("user_id")
    @Expose
    private int userId;
    @SerializedName("marketplace_user_id")
    @Expose
    private int marketplaceUserId;
    @SerializedName("manager_id")
    @Expose
    private int managerId;
    @SerializedName("user_type")
    @Expose
    private int userType;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("business_type")
    @Expose
    private int businessType;
    @SerializedName("signup_source")
    @Expose
    private int signupSource;
    /**
     * Null, not empty, when the server sends no domain_names.
     */
    @SerializedName("domain_names")
    @Expose
    private List<String> domainNames;
    /**
     * Integer rather than int, so an absent flag stays null and its getter can return false for
     * it.
     */
    @SerializedName("ds_is_white_label")
    @Expose
    private Integer dsIsWhiteLabel;
    @SerializedName("ds_domain_name")
    @Expose
    private String dsDomainName;
    @SerializedName("customer_info")
    @Expose
    private CustomerInfo customerInfo;
    /**
     * Nested permission blocks. Permissions and its AnalyticsPermission may each be null, so check
     * every level.
     */
    @SerializedName("permissions")
    @Expose
    private Permissions permissions;
    @SerializedName("payment_settings")
    @Expose
    private List<PaymentSetting> paymentSettings;
    @SerializedName("plan_id")
    @Expose
    private int planId;
    @SerializedName("is_freelance_onboarding")
    @Expose
    private Integer isFreelanceOnboarding;
    @SerializedName("is_hippo_enabled")
    @Expose
    private Integer isHippoEnabled;
    @SerializedName("terminology")
    @Expose
    private Terminology terminology;

    public String getAccessToken() {
        return accessToken;
    }

    public int getUserId() {
        return userId;
    }

    public int getMarketplaceUserId() {
        return marketplaceUserId;
    }

    public int getManagerId() {
        return managerId;
    }

    public int getUserType() {
        return userType;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getLogo() {
        return logo;
    }

    public int getBusinessType() {
        return businessType;
    }

    public int getSignupSource() {
        return signupSource;
    }

    public List<String> getDomainNames() {
        return domainNames;
    }

    /**
     * True only when the stored flag is exactly 1.
     */
    public boolean getDsIswhiteLabel() {
        return dsIsWhiteLabel != null && dsIsWhiteLabel == 1;
    }

    public String getDsDomainName() {
        return dsDomainName;
    }

    /**
     * Null when the response has no customer_info block.
     */
    public CustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    public Permissions getPermissions() {
        return permissions;
    }

    public List<PaymentSetting> getPaymentSettings() {
        return paymentSettings;
    }

    /**
     * The only setter. It changes just this in-memory object; storing the change again is up to
     * the caller.
     */
    public void setPlanId(int planId) {
        this.planId = planId;
    }

    /**
     * True only when the stored flag is exactly 1.
     */
    public boolean getIsFreelanceOnboarding() {
        return isFreelanceOnboarding != null && isFreelanceOnboarding == 1;
    }

    /**
     * True only when the stored flag is exactly 1.
     */
    public boolean getIsHippoEnabled() {
        return isHippoEnabled != null && isHippoEnabled == 1;
    }

    /**
     * TextUtil caches this on first read, so a later change here is seen only after
     * TextUtil.clearTerminology.
     */
    public Terminology getTerminology() {
        return terminology;
    }

}
