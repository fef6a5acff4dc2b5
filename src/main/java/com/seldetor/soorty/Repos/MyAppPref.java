/*
 * Keeps the session, checkout and settings values across screens in one private SharedPreferences
 * file. Reads come straight from that file's in-memory copy, and writes use apply, so a value
 * written here can be read back at once even before it reaches disk. The session values (token and
 * user id) decide whether other screens make requests, and clear removes them along with
 * everything else.
 */
package com.seldetor.soorty.Repos;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wrapper over the one SharedPreferences file "soorty_pref". Each getter reads the key its
 * setter writes; getters of absent keys return null unless a default is named.
 */
public class MyAppPref {

    /**
     * Every instance opens this same file name, so a value written through one instance is visible
     * through any other.
     */
    private static final String PREF_NAME = "soorty_pref";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String USER_ID = "user_id";
    private static final String EMAIL = "email";
    private static final String USER_NAME = "user_name";
    private static final String ADDRESS_TYPE = "address_type";
    private static final String NOTIFICATION_STATUS = "notification_status";
    private static final String ADDRESS_POSITION = "address_position";
    private static final String ADDRESS_ID = "address_id";
    private static final String COUPON_CODE = "coupon_code";
    private static final String TOTAL_AMOUNT = "total_amount";
    private static final String DISCOUNT_PRICE = "discount_price";
    private static final String DROPBOX_IMAGE = "dropbox_image";
    private static final String IMAGES_DROPBOX = "images_dropbox";

    private final SharedPreferences preferences;

    public MyAppPref(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * getString throws ClassCastException if the key holds a non-string value, so each string key
     * must only ever be written through put.
     */
    private String get(String key, String def) {
        return preferences.getString(key, def);
    }

    private void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background; it
        // reports no failure.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Null means no session is stored; screens check this before making requests.
     */
    public String getAccessToken() { return get(ACCESS_TOKEN, null); }

    public void setAccessToken(String accessToken) { put(ACCESS_TOKEN, accessToken); }

    public String getUserId() { return get(USER_ID, null); }

    public void setUserId(String userId) { put(USER_ID, userId); }

    public String getEmail() { return get(EMAIL, null); }

    public void setEmail(String email) { put(EMAIL, email); }

    public String getUserName() { return get(USER_NAME, null); }

    public void setUserName(String userName) { put(USER_NAME, userName); }

    public String getAddressType() { return get(ADDRESS_TYPE, null); }

    public void setAddressType(String addressType) { put(ADDRESS_TYPE, addressType); }

    /** "1" = notifications on (the default), "2" = off. */
    public String getNotificationStatus() { return get(NOTIFICATION_STATUS, "1"); }

    /**
     * Callers pass "1" or "2"; any other string is stored as given and returned unchanged.
     */
    public void setNotificationStatus(String status) { put(NOTIFICATION_STATUS, status); }

    /** Parsed with Integer.parseInt by the caller, so it defaults to "0". */
    public String getAddressPosition() { return get(ADDRESS_POSITION, "0"); }

    public String getAddressId() { return get(ADDRESS_ID, null); }

    public void setAddressId(String addressId) { put(ADDRESS_ID, addressId); }

    /** The coupon usage id of the applied coupon. */
    public String getCouponCode() { return get(COUPON_CODE, null); }

    public void setCouponCode(String couponCode) { put(COUPON_CODE, couponCode); }

    public String getTotalAmount() { return get(TOTAL_AMOUNT, null); }

    public void setTotalAmount(String totalAmount) { put(TOTAL_AMOUNT, totalAmount); }

    public String getDiscountPrice() { return get(DISCOUNT_PRICE, null); }

    public void setDiscountPrice(String discountPrice) { put(DISCOUNT_PRICE, discountPrice); }

    /**
     * Stored as a boolean under its own key, separate from the JSON string under IMAGES_DROPBOX.
     */
    public void setDropBoxImage(boolean dropBoxImage) {
        preferences.edit().putBoolean(DROPBOX_IMAGE, dropBoxImage).apply();
    }

    /** Gson of DropBoxImages; shares its key with setImagesDropBox. */
    public String getImagesDropbox() { return get(IMAGES_DROPBOX, null); }

    public void setImagesDropBox(String json) { put(IMAGES_DROPBOX, json); }

    /**
     * Removes every key, so afterwards the token and user id read null and the notification status
     * falls back to "1".
     */
    public void clear() {
        preferences.edit().clear().apply();
    }
}
