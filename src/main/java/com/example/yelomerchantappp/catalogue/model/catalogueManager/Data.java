/*
 * Holds one settings record decoded from JSON by Gson, with every private field bound to a payload
 * key through @SerializedName. Gson writes the fields directly by reflection, and callers then
 * read them through the public getters or replace them through the setters. No accessor depends on
 * another, so calls can come in any order, and no state is shared between instances. Most
 * accessors pass the stored value through unchanged. The one exception is the product multi-select
 * getter, which turns its stored Integer into a boolean.
 */
package com.example.yelomerchantappp.catalogue.model.catalogueManager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

@SerializedName("form_id")
@Expose
private Integer formId;
@SerializedName("form_type")
@Expose
private Integer formType;
@SerializedName("user_id")
@Expose
private Integer userId;
/**
 * Fields typed Object accept any JSON shape. Gson's Object adapter turns a string into String, a
 * number into Double, true or false into Boolean, an array into ArrayList and an object into
 * LinkedTreeMap. Callers therefore have to check the runtime type before casting.
 */
@SerializedName("domain_name")
@Expose
private Object domainName;
@SerializedName("app_description")
@Expose
private String appDescription;
@SerializedName("merchantMinimumOrder")
@Expose
private Integer merchantMinimumOrder;
@SerializedName("work_flow")
@Expose
private Object workFlow;
@SerializedName("selected_template")
@Expose
private Object selectedTemplate;
@SerializedName("delivery_template")
@Expose
private Object deliveryTemplate;
@SerializedName("color")
@Expose
private Object color;
@SerializedName("header_color")
@Expose
private Object headerColor;
/**
 * This field is a String while the neighbouring color and header_color are Object. A JSON object
 * or array sent under this key would make Gson's String adapter fail the whole parse instead of
 * storing it.
 */
@SerializedName("btn_color")
@Expose
private String btnColor;
@SerializedName("logo")
@Expose
private Object logo;
@SerializedName("fav_logo")
@Expose
private Object favLogo;
@SerializedName("webapp_logo")
@Expose
private String webappLogo;
@SerializedName("web_header_logo")
@Expose
private String webHeaderLogo;
@SerializedName("font")
@Expose
private Object font;
@SerializedName("nav_bar")
@Expose
private Object navBar;
/**
 * Integer fields like this one hold whatever whole number the payload sends, and null when the key
 * is absent or set to JSON null. A fractional value such as 1.5 makes Gson's integer reading throw
 * during parsing, because it checks that the value converts to int without loss.
 */
@SerializedName("login_required")
@Expose
private Integer loginRequired;
@SerializedName("auto_assign")
@Expose
private Integer autoAssign;
@SerializedName("signup_allow")
@Expose
private Integer signupAllow;
@SerializedName("status")
@Expose
private Integer status;
@SerializedName("pickup_delivery_flag")
@Expose
private Integer pickupDeliveryFlag;
@SerializedName("autofill_required")
@Expose
private Integer autofillRequired;
/**
 * The timestamp is kept as the raw text from the payload. Nothing here parses or validates its
 * format, so any conversion to a date type happens wherever it is read.
 */
@SerializedName("creation_datetime")
@Expose
private String creationDatetime;
@SerializedName("map_theme")
@Expose
private Integer mapTheme;
@SerializedName("call_tasks_as")
@Expose
private String callTasksAs;
@SerializedName("custom_order_payment_method")
@Expose
private Integer customOrderPaymentMethod;
@SerializedName("payment_step")
@Expose
private Integer paymentStep;
@SerializedName("force_pickup_delivery")
@Expose
private Integer forcePickupDelivery;
@SerializedName("vertical")
@Expose
private Integer vertical;
@SerializedName("is_destination_required")
@Expose
private Integer isDestinationRequired;
@SerializedName("show_waiting_screen")
@Expose
private Integer showWaitingScreen;
@SerializedName("waiting_screen_time")
@Expose
private Integer waitingScreenTime;
@SerializedName("show_active_task")
@Expose
private Integer showActiveTask;
@SerializedName("show_category")
@Expose
private Integer showCategory;
@SerializedName("is_rating_required")
@Expose
private Integer isRatingRequired;
@SerializedName("is_scheduling_enabled")
@Expose
private Integer isSchedulingEnabled;
@SerializedName("schedule_offset_time")
@Expose
private Integer scheduleOffsetTime;
@SerializedName("form_name")
@Expose
private Object formName;
@SerializedName("is_tip_enabled")
@Expose
private Integer isTipEnabled;
/**
 * Because this is Object, a JSON array of numbers here arrives as an ArrayList of Double. For
 * example, [5, 10] is read back as 5.0 and 10.0.
 */
@SerializedName("tip_default_values")
@Expose
private Object tipDefaultValues;
@SerializedName("tip_location")
@Expose
private Object tipLocation;
@SerializedName("tip_type")
@Expose
private Integer tipType;
@SerializedName("is_nlevel")
@Expose
private Integer isNlevel;
@SerializedName("is_prefill_enabled")
@Expose
private Integer isPrefillEnabled;
@SerializedName("show_prefilled_data")
@Expose
private Integer showPrefilledData;
@SerializedName("show_service_providers")
@Expose
private Integer showServiceProviders;
@SerializedName("distance_range")
@Expose
private Integer distanceRange;
@SerializedName("language")
@Expose
private Object language;
@SerializedName("instant_task")
@Expose
private Integer instantTask;
@SerializedName("scheduled_task")
@Expose
private Integer scheduledTask;
@SerializedName("buffer_schedule")
@Expose
private Integer bufferSchedule;
/**
 * Tax is held as a whole number, so a payload value of 2.5 fails the parse while 2.0 is accepted
 * and stored as 2.
 */
@SerializedName("tax")
@Expose
private Integer tax;
/**
 * The delivery charge is a String, unlike the Integer tax above, so any arithmetic on it requires
 * the reader to parse it first.
 */
@SerializedName("delivery_charge")
@Expose
private String deliveryCharge;
@SerializedName("mailer_email")
@Expose
private String mailerEmail;
@SerializedName("mailer_signature")
@Expose
private String mailerSignature;
@SerializedName("smart_url")
@Expose
private String smartUrl;
@SerializedName("app_signup_allowed")
@Expose
private Integer appSignupAllowed;
@SerializedName("fatafat_res_id")
@Expose
private String fatafatResId;
@SerializedName("product_layout")
@Expose
private Integer productLayout;
@SerializedName("is_review_rating_enabled")
@Expose
private Integer isReviewRatingEnabled;
@SerializedName("show_outstocked_product")
@Expose
private Integer showOutstockedProduct;
@SerializedName("accept_reject_enabled")
@Expose
private Integer acceptRejectEnabled;
@SerializedName("delivery_or_pickup")
@Expose
private Integer deliveryOrPickup;
/**
 * Only the boolean getter further down exposes this field, so its raw value can be read back only
 * through serialization, not through an accessor.
 */
@SerializedName("product_multi_select")
@Expose
private Integer productMultiSelect;
@SerializedName("duplicate_time_slot")
@Expose
private Integer duplicateTimeSlot;
@SerializedName("enable_start_time_end_time")
@Expose
private Integer enableStartTimeEndTime;
@SerializedName("button_type")
@Expose
private Object buttonType;
@SerializedName("button_type_json")
@Expose
private Object buttonTypeJson;
@SerializedName("enable_tookan_agent")
@Expose
private Integer enableTookanAgent;
@SerializedName("business_type")
@Expose
private Integer businessType;
@SerializedName("pd_or_appointment")
@Expose
private Integer pdOrAppointment;
@SerializedName("multiple_product_single_cart")
@Expose
private Integer multipleProductSingleCart;
/**
 * The token itself and the has/is flags below are independent fields. No code in this class keeps
 * them consistent, so the flag may be 1 while the token is null, or the other way round.
 */
@SerializedName("merchant_fugu_chat_token")
@Expose
private Object merchantFuguChatToken;
@SerializedName("has_merchant_fugu_chat_token")
@Expose
private Integer hasMerchantFuguChatToken;
@SerializedName("is_merchant_fugu_chat_enabled")
@Expose
private Integer isMerchantFuguChatEnabled;
@SerializedName("is_cancel_allowed")
@Expose
private Integer isCancelAllowed;
@SerializedName("is_email_white_list")
@Expose
private Integer isEmailWhiteList;
@SerializedName("header_element_color")
@Expose
private String headerElementColor;
@SerializedName("pre_booking_buffer")
@Expose
private Integer preBookingBuffer;
@SerializedName("delivery_method")
@Expose
private Integer deliveryMethod;
@SerializedName("delivery_by_merchant")
@Expose
private Object deliveryByMerchant;
@SerializedName("business_catalog_mapping_enabled")
@Expose
private Integer businessCatalogMappingEnabled;
@SerializedName("is_static_address_enabled")
@Expose
private Integer isStaticAddressEnabled;
@SerializedName("days_to_display")
@Expose
private Integer daysToDisplay;
@SerializedName("display_slot_intervals")
@Expose
private Object displaySlotIntervals;
@SerializedName("side_order")
@Expose
private Integer sideOrder;
@SerializedName("show_side_order")
@Expose
private Integer showSideOrder;
@SerializedName("is_menu_enabled")
@Expose
private Integer isMenuEnabled;
@SerializedName("custom_service_time")
@Expose
private Integer customServiceTime;
@SerializedName("dashboard")
@Expose
private Integer dashboard;
/**
 * The maximum order value is typed Object, while merchantMinimumOrder is Integer. A payload value
 * of 10 therefore comes back here as Double 10.0, not Integer 10, so numeric comparisons need a
 * cast to Number first.
 */
@SerializedName("maximum_order")
@Expose
private Object maximumOrder;
@SerializedName("is_recurring_enabled")
@Expose
private Integer isRecurringEnabled;
/**
 * This String holds JSON text as an ordinary string and is not parsed here. If the payload sent a
 * real JSON object under this key instead of a quoted string, Gson's String adapter would throw
 * and the whole record would fail to load.
 */
@SerializedName("app_description_json")
@Expose
private String appDescriptionJson;
@SerializedName("is_geofence_enabled")
@Expose
private Integer isGeofenceEnabled;
@SerializedName("recurring_slot_interval")
@Expose
private Object recurringSlotInterval;
@SerializedName("serving_restriction")
@Expose
private Integer servingRestriction;
@SerializedName("n_level_catalogues")
@Expose
private Integer nLevelCatalogues;
@SerializedName("product_layout_type")
@Expose
private Integer productLayoutType;
@SerializedName("category_layout_type")
@Expose
private Integer categoryLayoutType;
@SerializedName("sub_category_layout_type")
@Expose
private Integer subCategoryLayoutType;
@SerializedName("product_button_type")
@Expose
private Integer productButtonType;
@SerializedName("category_button_type")
@Expose
private Integer categoryButtonType;
@SerializedName("last_level_catalog_view")
@Expose
private Integer lastLevelCatalogView;
@SerializedName("is_order_reminder_notification_on")
@Expose
private Integer isOrderReminderNotificationOn;
@SerializedName("is_order_reminder_call_on")
@Expose
private Integer isOrderReminderCallOn;
@SerializedName("merchant_smart_url")
@Expose
private Object merchantSmartUrl;
@SerializedName("merchant_delivery_time")
@Expose
private Integer merchantDeliveryTime;
@SerializedName("order_preparation_time")
@Expose
private Integer orderPreparationTime;
@SerializedName("minimum_self_pickup_amount")
@Expose
private Integer minimumSelfPickupAmount;
@SerializedName("is_banners_enabled_merchant")
@Expose
private Integer isBannersEnabledMerchant;
@SerializedName("is_google_calendar_active")
@Expose
private Integer isGoogleCalendarActive;
@SerializedName("custom_order_active_for_store")
@Expose
private Integer customOrderActiveForStore;
/**
 * Being Object, a numeric currency id such as 5 is stored as Double 5.0. Code that expects an
 * integer id has to convert it, for example through Number.intValue().
 */
@SerializedName("currency_id")
@Expose
private Object currencyId;
@SerializedName("self_pickup")
@Expose
private Integer selfPickup;
@SerializedName("home_delivery")
@Expose
private Integer homeDelivery;

/**
 * The getters return the stored reference as is. Comparing an Integer result with an int literal
 * unboxes it, so a field left null by a missing key throws NullPointerException at that comparison
 * unless it is checked first.
 */
public Integer getFormId() {
return formId;
}

/**
 * The setters accept any value, including null, without validation. Gson never calls them when
 * decoding, since it writes the fields directly, so code placed in a setter would not run for
 * parsed data.
 */
public void setFormId(Integer formId) {
this.formId = formId;
}

public Integer getFormType() {
return formType;
}

public void setFormType(Integer formType) {
this.formType = formType;
}

public Integer getUserId() {
return userId;
}

public void setUserId(Integer userId) {
this.userId = userId;
}

/**
 * The return type is Object, so the caller gets whatever Gson built for this key, or null, and has
 * to test it with instanceof before use.
 */
public Object getDomainName() {
return domainName;
}

public void setDomainName(Object domainName) {
this.domainName = domainName;
}

public String getAppDescription() {
return appDescription;
}

public void setAppDescription(String appDescription) {
this.appDescription = appDescription;
}

public Integer getMerchantMinimumOrder() {
return merchantMinimumOrder;
}

public void setMerchantMinimumOrder(Integer merchantMinimumOrder) {
this.merchantMinimumOrder = merchantMinimumOrder;
}

public Object getWorkFlow() {
return workFlow;
}

public void setWorkFlow(Object workFlow) {
this.workFlow = workFlow;
}

public Object getSelectedTemplate() {
return selectedTemplate;
}

public void setSelectedTemplate(Object selectedTemplate) {
this.selectedTemplate = selectedTemplate;
}

public Object getDeliveryTemplate() {
return deliveryTemplate;
}

public void setDeliveryTemplate(Object deliveryTemplate) {
this.deliveryTemplate = deliveryTemplate;
}

public Object getColor() {
return color;
}

public void setColor(Object color) {
this.color = color;
}

public Object getHeaderColor() {
return headerColor;
}

public void setHeaderColor(Object headerColor) {
this.headerColor = headerColor;
}

public String getBtnColor() {
return btnColor;
}

public void setBtnColor(String btnColor) {
this.btnColor = btnColor;
}

public Object getLogo() {
return logo;
}

public void setLogo(Object logo) {
this.logo = logo;
}

public Object getFavLogo() {
return favLogo;
}

public void setFavLogo(Object favLogo) {
this.favLogo = favLogo;
}

public String getWebappLogo() {
return webappLogo;
}

public void setWebappLogo(String webappLogo) {
this.webappLogo = webappLogo;
}

public String getWebHeaderLogo() {
return webHeaderLogo;
}

public void setWebHeaderLogo(String webHeaderLogo) {
this.webHeaderLogo = webHeaderLogo;
}

public Object getFont() {
return font;
}

public void setFont(Object font) {
this.font = font;
}

public Object getNavBar() {
return navBar;
}

public void setNavBar(Object navBar) {
this.navBar = navBar;
}

public Integer getLoginRequired() {
return loginRequired;
}

public void setLoginRequired(Integer loginRequired) {
this.loginRequired = loginRequired;
}

public Integer getAutoAssign() {
return autoAssign;
}

public void setAutoAssign(Integer autoAssign) {
this.autoAssign = autoAssign;
}

public Integer getSignupAllow() {
return signupAllow;
}

public void setSignupAllow(Integer signupAllow) {
this.signupAllow = signupAllow;
}

public Integer getStatus() {
return status;
}

public void setStatus(Integer status) {
this.status = status;
}

/**
 * The pickup/delivery flag, force_pickup_delivery, delivery_or_pickup, self_pickup and
 * home_delivery are all stored separately. This class never derives one from another, so a reader
 * that needs a combined answer must read each field itself.
 */
public Integer getPickupDeliveryFlag() {
return pickupDeliveryFlag;
}

public void setPickupDeliveryFlag(Integer pickupDeliveryFlag) {
this.pickupDeliveryFlag = pickupDeliveryFlag;
}

public Integer getAutofillRequired() {
return autofillRequired;
}

public void setAutofillRequired(Integer autofillRequired) {
this.autofillRequired = autofillRequired;
}

/**
 * The value is returned exactly as received. An absent key gives null, not an empty string.
 */
public String getCreationDatetime() {
return creationDatetime;
}

public void setCreationDatetime(String creationDatetime) {
this.creationDatetime = creationDatetime;
}

public Integer getMapTheme() {
return mapTheme;
}

public void setMapTheme(Integer mapTheme) {
this.mapTheme = mapTheme;
}

public String getCallTasksAs() {
return callTasksAs;
}

public void setCallTasksAs(String callTasksAs) {
this.callTasksAs = callTasksAs;
}

public Integer getCustomOrderPaymentMethod() {
return customOrderPaymentMethod;
}

public void setCustomOrderPaymentMethod(Integer customOrderPaymentMethod) {
this.customOrderPaymentMethod = customOrderPaymentMethod;
}

public Integer getPaymentStep() {
return paymentStep;
}

public void setPaymentStep(Integer paymentStep) {
this.paymentStep = paymentStep;
}

public Integer getForcePickupDelivery() {
return forcePickupDelivery;
}

public void setForcePickupDelivery(Integer forcePickupDelivery) {
this.forcePickupDelivery = forcePickupDelivery;
}

public Integer getVertical() {
return vertical;
}

public void setVertical(Integer vertical) {
this.vertical = vertical;
}

public Integer getIsDestinationRequired() {
return isDestinationRequired;
}

public void setIsDestinationRequired(Integer isDestinationRequired) {
this.isDestinationRequired = isDestinationRequired;
}

public Integer getShowWaitingScreen() {
return showWaitingScreen;
}

public void setShowWaitingScreen(Integer showWaitingScreen) {
this.showWaitingScreen = showWaitingScreen;
}

public Integer getWaitingScreenTime() {
return waitingScreenTime;
}

public void setWaitingScreenTime(Integer waitingScreenTime) {
this.waitingScreenTime = waitingScreenTime;
}

public Integer getShowActiveTask() {
return showActiveTask;
}

public void setShowActiveTask(Integer showActiveTask) {
this.showActiveTask = showActiveTask;
}

public Integer getShowCategory() {
return showCategory;
}

public void setShowCategory(Integer showCategory) {
this.showCategory = showCategory;
}

public Integer getIsRatingRequired() {
return isRatingRequired;
}

public void setIsRatingRequired(Integer isRatingRequired) {
this.isRatingRequired = isRatingRequired;
}

public Integer getIsSchedulingEnabled() {
return isSchedulingEnabled;
}

public void setIsSchedulingEnabled(Integer isSchedulingEnabled) {
this.isSchedulingEnabled = isSchedulingEnabled;
}

public Integer getScheduleOffsetTime() {
return scheduleOffsetTime;
}

public void setScheduleOffsetTime(Integer scheduleOffsetTime) {
this.scheduleOffsetTime = scheduleOffsetTime;
}

public Object getFormName() {
return formName;
}

public void setFormName(Object formName) {
this.formName = formName;
}

public Integer getIsTipEnabled() {
return isTipEnabled;
}

public void setIsTipEnabled(Integer isTipEnabled) {
this.isTipEnabled = isTipEnabled;
}

public Object getTipDefaultValues() {
return tipDefaultValues;
}

public void setTipDefaultValues(Object tipDefaultValues) {
this.tipDefaultValues = tipDefaultValues;
}

public Object getTipLocation() {
return tipLocation;
}

public void setTipLocation(Object tipLocation) {
this.tipLocation = tipLocation;
}

public Integer getTipType() {
return tipType;
}

public void setTipType(Integer tipType) {
this.tipType = tipType;
}

public Integer getIsNlevel() {
return isNlevel;
}

public void setIsNlevel(Integer isNlevel) {
this.isNlevel = isNlevel;
}

public Integer getIsPrefillEnabled() {
return isPrefillEnabled;
}

public void setIsPrefillEnabled(Integer isPrefillEnabled) {
this.isPrefillEnabled = isPrefillEnabled;
}

public Integer getShowPrefilledData() {
return showPrefilledData;
}

public void setShowPrefilledData(Integer showPrefilledData) {
this.showPrefilledData = showPrefilledData;
}

public Integer getShowServiceProviders() {
return showServiceProviders;
}

public void setShowServiceProviders(Integer showServiceProviders) {
this.showServiceProviders = showServiceProviders;
}

public Integer getDistanceRange() {
return distanceRange;
}

public void setDistanceRange(Integer distanceRange) {
this.distanceRange = distanceRange;
}

public Object getLanguage() {
return language;
}

public void setLanguage(Object language) {
this.language = language;
}

public Integer getInstantTask() {
return instantTask;
}

public void setInstantTask(Integer instantTask) {
this.instantTask = instantTask;
}

public Integer getScheduledTask() {
return scheduledTask;
}

public void setScheduledTask(Integer scheduledTask) {
this.scheduledTask = scheduledTask;
}

public Integer getBufferSchedule() {
return bufferSchedule;
}

public void setBufferSchedule(Integer bufferSchedule) {
this.bufferSchedule = bufferSchedule;
}

public Integer getTax() {
return tax;
}

public void setTax(Integer tax) {
this.tax = tax;
}

/**
 * The caller receives the charge as text. Parsing it with Integer.parseInt would throw on a value
 * such as "12.50", so the number type chosen by the reader has to match what the payload sends.
 */
public String getDeliveryCharge() {
return deliveryCharge;
}

public void setDeliveryCharge(String deliveryCharge) {
this.deliveryCharge = deliveryCharge;
}

public String getMailerEmail() {
return mailerEmail;
}

public void setMailerEmail(String mailerEmail) {
this.mailerEmail = mailerEmail;
}

public String getMailerSignature() {
return mailerSignature;
}

public void setMailerSignature(String mailerSignature) {
this.mailerSignature = mailerSignature;
}

public String getSmartUrl() {
return smartUrl;
}

public void setSmartUrl(String smartUrl) {
this.smartUrl = smartUrl;
}

public Integer getAppSignupAllowed() {
return appSignupAllowed;
}

public void setAppSignupAllowed(Integer appSignupAllowed) {
this.appSignupAllowed = appSignupAllowed;
}

public String getFatafatResId() {
return fatafatResId;
}

public void setFatafatResId(String fatafatResId) {
this.fatafatResId = fatafatResId;
}

public Integer getProductLayout() {
return productLayout;
}

public void setProductLayout(Integer productLayout) {
this.productLayout = productLayout;
}

public Integer getIsReviewRatingEnabled() {
return isReviewRatingEnabled;
}

public void setIsReviewRatingEnabled(Integer isReviewRatingEnabled) {
this.isReviewRatingEnabled = isReviewRatingEnabled;
}

public Integer getShowOutstockedProduct() {
return showOutstockedProduct;
}

public void setShowOutstockedProduct(Integer showOutstockedProduct) {
this.showOutstockedProduct = showOutstockedProduct;
}

public Integer getAcceptRejectEnabled() {
return acceptRejectEnabled;
}

public void setAcceptRejectEnabled(Integer acceptRejectEnabled) {
this.acceptRejectEnabled = acceptRejectEnabled;
}

public Integer getDeliveryOrPickup() {
return deliveryOrPickup;
}

public void setDeliveryOrPickup(Integer deliveryOrPickup) {
this.deliveryOrPickup = deliveryOrPickup;
}

/**
 * Folds the stored Integer into a yes/no answer. The null check comes first, and the short-circuit
 * && guarantees the == 1 comparison, which unboxes, only runs on a non-null value, so a missing
 * key cannot cause a NullPointerException. Traced cases: null gives false, 0 gives false, 1 gives
 * true, and 2 gives false, because only the exact value 1 counts.
 */
public boolean getProductMultiSelect() {
return productMultiSelect != null && productMultiSelect == 1;
}

/**
 * The setter stores the raw Integer, so any value can be written. The paired getter still reports
 * true only for 1, so setting 2 and then reading gives false.
 */
public void setProductMultiSelect(Integer productMultiSelect) {
this.productMultiSelect = productMultiSelect;
}

public Integer getDuplicateTimeSlot() {
return duplicateTimeSlot;
}

public void setDuplicateTimeSlot(Integer duplicateTimeSlot) {
this.duplicateTimeSlot = duplicateTimeSlot;
}

public Integer getEnableStartTimeEndTime() {
return enableStartTimeEndTime;
}

public void setEnableStartTimeEndTime(Integer enableStartTimeEndTime) {
this.enableStartTimeEndTime = enableStartTimeEndTime;
}

public Object getButtonType() {
return buttonType;
}

public void setButtonType(Object buttonType) {
this.buttonType = buttonType;
}

public Object getButtonTypeJson() {
return buttonTypeJson;
}

public void setButtonTypeJson(Object buttonTypeJson) {
this.buttonTypeJson = buttonTypeJson;
}

public Integer getEnableTookanAgent() {
return enableTookanAgent;
}

public void setEnableTookanAgent(Integer enableTookanAgent) {
this.enableTookanAgent = enableTookanAgent;
}

public Integer getBusinessType() {
return businessType;
}

public void setBusinessType(Integer businessType) {
this.businessType = businessType;
}

public Integer getPdOrAppointment() {
return pdOrAppointment;
}

public void setPdOrAppointment(Integer pdOrAppointment) {
this.pdOrAppointment = pdOrAppointment;
}

public Integer getMultipleProductSingleCart() {
return multipleProductSingleCart;
}

public void setMultipleProductSingleCart(Integer multipleProductSingleCart) {
this.multipleProductSingleCart = multipleProductSingleCart;
}

public Object getMerchantFuguChatToken() {
return merchantFuguChatToken;
}

public void setMerchantFuguChatToken(Object merchantFuguChatToken) {
this.merchantFuguChatToken = merchantFuguChatToken;
}

public Integer getHasMerchantFuguChatToken() {
return hasMerchantFuguChatToken;
}

public void setHasMerchantFuguChatToken(Integer hasMerchantFuguChatToken) {
this.hasMerchantFuguChatToken = hasMerchantFuguChatToken;
}

public Integer getIsMerchantFuguChatEnabled() {
return isMerchantFuguChatEnabled;
}

public void setIsMerchantFuguChatEnabled(Integer isMerchantFuguChatEnabled) {
this.isMerchantFuguChatEnabled = isMerchantFuguChatEnabled;
}

public Integer getIsCancelAllowed() {
return isCancelAllowed;
}

public void setIsCancelAllowed(Integer isCancelAllowed) {
this.isCancelAllowed = isCancelAllowed;
}

public Integer getIsEmailWhiteList() {
return isEmailWhiteList;
}

public void setIsEmailWhiteList(Integer isEmailWhiteList) {
this.isEmailWhiteList = isEmailWhiteList;
}

public String getHeaderElementColor() {
return headerElementColor;
}

public void setHeaderElementColor(String headerElementColor) {
this.headerElementColor = headerElementColor;
}

public Integer getPreBookingBuffer() {
return preBookingBuffer;
}

public void setPreBookingBuffer(Integer preBookingBuffer) {
this.preBookingBuffer = preBookingBuffer;
}

public Integer getDeliveryMethod() {
return deliveryMethod;
}

public void setDeliveryMethod(Integer deliveryMethod) {
this.deliveryMethod = deliveryMethod;
}

public Object getDeliveryByMerchant() {
return deliveryByMerchant;
}

public void setDeliveryByMerchant(Object deliveryByMerchant) {
this.deliveryByMerchant = deliveryByMerchant;
}

public Integer getBusinessCatalogMappingEnabled() {
return businessCatalogMappingEnabled;
}

public void setBusinessCatalogMappingEnabled(Integer businessCatalogMappingEnabled) {
this.businessCatalogMappingEnabled = businessCatalogMappingEnabled;
}

public Integer getIsStaticAddressEnabled() {
return isStaticAddressEnabled;
}

public void setIsStaticAddressEnabled(Integer isStaticAddressEnabled) {
this.isStaticAddressEnabled = isStaticAddressEnabled;
}

public Integer getDaysToDisplay() {
return daysToDisplay;
}

public void setDaysToDisplay(Integer daysToDisplay) {
this.daysToDisplay = daysToDisplay;
}

public Object getDisplaySlotIntervals() {
return displaySlotIntervals;
}

public void setDisplaySlotIntervals(Object displaySlotIntervals) {
this.displaySlotIntervals = displaySlotIntervals;
}

public Integer getSideOrder() {
return sideOrder;
}

public void setSideOrder(Integer sideOrder) {
this.sideOrder = sideOrder;
}

public Integer getShowSideOrder() {
return showSideOrder;
}

public void setShowSideOrder(Integer showSideOrder) {
this.showSideOrder = showSideOrder;
}

public Integer getIsMenuEnabled() {
return isMenuEnabled;
}

public void setIsMenuEnabled(Integer isMenuEnabled) {
this.isMenuEnabled = isMenuEnabled;
}

public Integer getCustomServiceTime() {
return customServiceTime;
}

public void setCustomServiceTime(Integer customServiceTime) {
this.customServiceTime = customServiceTime;
}

public Integer getDashboard() {
return dashboard;
}

public void setDashboard(Integer dashboard) {
this.dashboard = dashboard;
}

public Object getMaximumOrder() {
return maximumOrder;
}

public void setMaximumOrder(Object maximumOrder) {
this.maximumOrder = maximumOrder;
}

public Integer getIsRecurringEnabled() {
return isRecurringEnabled;
}

public void setIsRecurringEnabled(Integer isRecurringEnabled) {
this.isRecurringEnabled = isRecurringEnabled;
}

/**
 * The returned text is still serialized JSON. A reader that needs its structure has to run it
 * through a JSON parser and deal with null when the key was absent.
 */
public String getAppDescriptionJson() {
return appDescriptionJson;
}

public void setAppDescriptionJson(String appDescriptionJson) {
this.appDescriptionJson = appDescriptionJson;
}

public Integer getIsGeofenceEnabled() {
return isGeofenceEnabled;
}

public void setIsGeofenceEnabled(Integer isGeofenceEnabled) {
this.isGeofenceEnabled = isGeofenceEnabled;
}

public Object getRecurringSlotInterval() {
return recurringSlotInterval;
}

public void setRecurringSlotInterval(Object recurringSlotInterval) {
this.recurringSlotInterval = recurringSlotInterval;
}

public Integer getServingRestriction() {
return servingRestriction;
}

public void setServingRestriction(Integer servingRestriction) {
this.servingRestriction = servingRestriction;
}

/**
 * The accessor name uses capital N while the field uses lowercase n. Both refer to the same value
 * bound to the n_level_catalogues key.
 */
public Integer getNLevelCatalogues() {
return nLevelCatalogues;
}

public void setNLevelCatalogues(Integer nLevelCatalogues) {
this.nLevelCatalogues = nLevelCatalogues;
}

public Integer getProductLayoutType() {
return productLayoutType;
}

public void setProductLayoutType(Integer productLayoutType) {
this.productLayoutType = productLayoutType;
}

public Integer getCategoryLayoutType() {
return categoryLayoutType;
}

public void setCategoryLayoutType(Integer categoryLayoutType) {
this.categoryLayoutType = categoryLayoutType;
}

public Integer getSubCategoryLayoutType() {
return subCategoryLayoutType;
}

public void setSubCategoryLayoutType(Integer subCategoryLayoutType) {
this.subCategoryLayoutType = subCategoryLayoutType;
}

public Integer getProductButtonType() {
return productButtonType;
}

public void setProductButtonType(Integer productButtonType) {
this.productButtonType = productButtonType;
}

public Integer getCategoryButtonType() {
return categoryButtonType;
}

public void setCategoryButtonType(Integer categoryButtonType) {
this.categoryButtonType = categoryButtonType;
}

public Integer getLastLevelCatalogView() {
return lastLevelCatalogView;
}

public void setLastLevelCatalogView(Integer lastLevelCatalogView) {
this.lastLevelCatalogView = lastLevelCatalogView;
}

public Integer getIsOrderReminderNotificationOn() {
return isOrderReminderNotificationOn;
}

public void setIsOrderReminderNotificationOn(Integer isOrderReminderNotificationOn) {
this.isOrderReminderNotificationOn = isOrderReminderNotificationOn;
}

public Integer getIsOrderReminderCallOn() {
return isOrderReminderCallOn;
}

public void setIsOrderReminderCallOn(Integer isOrderReminderCallOn) {
this.isOrderReminderCallOn = isOrderReminderCallOn;
}

public Object getMerchantSmartUrl() {
return merchantSmartUrl;
}

public void setMerchantSmartUrl(Object merchantSmartUrl) {
this.merchantSmartUrl = merchantSmartUrl;
}

public Integer getMerchantDeliveryTime() {
return merchantDeliveryTime;
}

public void setMerchantDeliveryTime(Integer merchantDeliveryTime) {
this.merchantDeliveryTime = merchantDeliveryTime;
}

public Integer getOrderPreparationTime() {
return orderPreparationTime;
}

public void setOrderPreparationTime(Integer orderPreparationTime) {
this.orderPreparationTime = orderPreparationTime;
}

public Integer getMinimumSelfPickupAmount() {
return minimumSelfPickupAmount;
}

public void setMinimumSelfPickupAmount(Integer minimumSelfPickupAmount) {
this.minimumSelfPickupAmount = minimumSelfPickupAmount;
}

public Integer getIsBannersEnabledMerchant() {
return isBannersEnabledMerchant;
}

public void setIsBannersEnabledMerchant(Integer isBannersEnabledMerchant) {
this.isBannersEnabledMerchant = isBannersEnabledMerchant;
}

public Integer getIsGoogleCalendarActive() {
return isGoogleCalendarActive;
}

public void setIsGoogleCalendarActive(Integer isGoogleCalendarActive) {
this.isGoogleCalendarActive = isGoogleCalendarActive;
}

public Integer getCustomOrderActiveForStore() {
return customOrderActiveForStore;
}

public void setCustomOrderActiveForStore(Integer customOrderActiveForStore) {
this.customOrderActiveForStore = customOrderActiveForStore;
}

/**
 * The result may be a String, a Double or null, depending on how the payload encoded the id.
 * Convert it through Number or String after an instanceof check.
 */
public Object getCurrencyId() {
return currencyId;
}

public void setCurrencyId(Object currencyId) {
this.currencyId = currencyId;
}

public Integer getSelfPickup() {
return selfPickup;
}

public void setSelfPickup(Integer selfPickup) {
this.selfPickup = selfPickup;
}

/**
 * Like the other delivery-related getters, this returns the stored Integer or null. Test for null
 * before comparing it with an int.
 */
public Integer getHomeDelivery() {
return homeDelivery;
}

/**
 * Writes the field only. The self-pickup value and the other delivery fields are left unchanged,
 * so switching between modes means setting each field explicitly.
 */
public void setHomeDelivery(Integer homeDelivery) {
this.homeDelivery = homeDelivery;
}

}
