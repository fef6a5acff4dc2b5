/*
 * Retrofit turns each declared method into an HTTP request against the base URL from ApiClient.
 * Methods returning Call are started with enqueue, and their callbacks run on the main thread
 * through ApiClient's executor. Methods returning Observable send nothing until subscribed, so the
 * caller picks the threads, as Home_Fragment does with Schedulers.io and the main thread.
 * Form-encoded methods send @Field values as a request body; GET methods send @Query values in the
 * URL, and a null query value is left out.
 */
package com.seldetor.soorty.REST;

import com.seldetor.soorty.helpScreen.Model.FaqMain;
import com.seldetor.soorty.mainScreens.model.IntroMain;
import com.seldetor.soorty.models.APIResponse;
import com.seldetor.soorty.models.AddressModel;
import com.seldetor.soorty.models.ApplyCouponModel;
import com.seldetor.soorty.models.CategoryModel;
import com.seldetor.soorty.models.CouponModel;
import com.seldetor.soorty.models.LoginModel;
import com.seldetor.soorty.models.NotificationModel;
import com.seldetor.soorty.models.NotificationStatus;
import com.seldetor.soorty.models.OrderListModel;
import com.seldetor.soorty.models.ProductDetailsModel;
import com.seldetor.soorty.models.ProductModel;
import com.seldetor.soorty.models.ResponseModel;
import com.seldetor.soorty.models.SeenNotification;
import com.seldetor.soorty.models.ThemeItemsData;
import com.seldetor.soorty.models.ViewCartModel;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * REST calls of the app. Paths are relative to ApiClient.getBaseUrl(); argument order follows
 * the call sites.
 */
public interface ApiInterface {

    /**
     * Returns a Call, so the caller runs it with enqueue and reads response codes itself, as the
     * address list screen does for getAddressList.
     */
    @GET("api/coupons")
    Call<CouponModel> getCouponList(@Header("Authorization") String auth, @Header("Access-Token") String token,
                                    @Query("user_id") String userId);

    /**
     * Sends only the Access-Token header, not Authorization; the id and sub-total are sent as form
     * text, for example a sub-total of 250.0 becomes "250.0".
     */
    @FormUrlEncoded
    @POST("api/coupon/redeem")
    Observable<ApplyCouponModel> redeemCoupon(@Header("Access-Token") String token, @Field("user_id") String userId,
                                              @Field("coupon_id") int couponId, @Field("sub_total") double subTotal);

    /**
     * Takes only the user id, so the server decides which notifications count as seen.
     */
    @FormUrlEncoded
    @POST("api/notifications/seen")
    Observable<SeenNotification> seenNotification(@Header("Authorization") String auth, @Header("Access-Token") String token,
                                                  @Field("user_id") String userId);

    @GET("api/product/details")
    Observable<ProductDetailsModel> getProductDetails(@Header("Authorization") String auth, @Header("Access-Token") String token,
                                                      @Query("user_id") String userId, @Query("prdct_id") String productId);

    /**
     * Products are requested per sub-category id, and theme items per theme category id below.
     */
    @GET("api/products")
    Observable<ProductModel> getProductData(@Header("Authorization") String auth, @Header("Access-Token") String token,
                                            @Query("user_id") String userId, @Query("subcat_id") String subCatId);

    @GET("api/themes")
    Observable<ThemeItemsData> getThemeData(@Header("Authorization") String auth, @Header("Access-Token") String token,
                                            @Query("user_id") String userId, @Query("themecat_id") String themeCatId);

    /**
     * Every address part is a separate form field; the boolean status is sent as the text true or
     * false.
     */
    @FormUrlEncoded
    @POST("api/address/add")
    Call<APIResponse> sendAddress(@Header("Access-Token") String token, @Field("user_id") String userId,
                                  @Field("pincode") String pincode, @Field("add1") String add1, @Field("add2") String add2,
                                  @Field("city") String city, @Field("state") String state, @Field("name") String name,
                                  @Field("landmark") String landmark, @Field("primary_contact") String primaryContact,
                                  @Field("secondary_contact") String secondaryContact, @Field("country") String country,
                                  @Field("address_type") String addressType, @Field("status") boolean status);

    /**
     * Same fields as sendAddress plus the int address_id of the address being replaced, which is
     * sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("api/address/update")
    Call<APIResponse> changeAddress(@Header("Access-Token") String token, @Field("user_id") String userId,
                                    @Field("address_id") int addressId,
                                    @Field("pincode") String pincode, @Field("add1") String add1, @Field("add2") String add2,
                                    @Field("city") String city, @Field("state") String state, @Field("name") String name,
                                    @Field("landmark") String landmark, @Field("primary_contact") String primaryContact,
                                    @Field("secondary_contact") String secondaryContact, @Field("country") String country,
                                    @Field("address_type") String addressType, @Field("status") boolean status);

    /**
     * Here address_id is a String, so callers pass the id as text; the address list screen passes
     * the item's id unchanged.
     */
    @FormUrlEncoded
    @POST("api/address/default")
    Call<APIResponse> updatedefaultaddress(@Header("Access-Token") String token, @Field("user_id") String userId,
                                           @Field("address_id") String addressId);

    /**
     * The total is sent as the caller computes it for the new quantity; the server receives it as
     * text, for example 2 items at 12.5 as "25.0".
     */
    @FormUrlEncoded
    @POST("api/cart/update")
    Observable<ResponseModel> updateCart(@Header("Authorization") String auth, @Header("Access-Token") String token,
                                         @Field("user_id") String userId, @Field("cart_id") int cartId,
                                         @Field("quantity") int quantity, @Field("total") double total);

    /**
     * Returns the cart contents for the user in the query.
     */
    @GET("api/cart")
    Observable<ViewCartModel> getCartValue(@Header("Authorization") String auth, @Header("Access-Token") String token,
                                           @Query("user_id") String userId);

    @FormUrlEncoded
    @POST("api/cart/remove")
    Observable<APIResponse> removeCartItem(@Header("Access-Token") String token, @Field("user_id") String userId,
                                           @Field("cart_id") int cartId);

    /**
     * Sends no headers; the user is identified only by the user_id field, alongside the three
     * password fields.
     */
    @FormUrlEncoded
    @POST("api/user/change-password")
    Observable<APIResponse> updatePassword(@Field("user_id") String userId, @Field("current_password") String currentPassword,
                                           @Field("new_password") String newPassword, @Field("confirm_password") String confirmPassword);

    /**
     * Form field order here does not match the parameter order: user_id is the last argument.
     */
    @FormUrlEncoded
    @POST("api/contact-us")
    Call<APIResponse> contactUs(@Header("Authorization") String auth, @Header("Access-Token") String token,
                                @Field("subject") String subject, @Field("name") String name, @Field("email") String email,
                                @Field("description") String description, @Field("user_id") String userId);

    @GET("api/address/list")
    Call<AddressModel> getAddressList(@Header("Authorization") String auth, @Header("Access-Token") String token,
                                      @Query("user_id") String userId);

    @GET("api/notifications/other")
    Observable<NotificationModel> getOtherNotification(@Header("Authorization") String auth, @Header("Access-Token") String token,
                                                       @Query("user_id") String userId);

    @GET("api/notifications/order")
    Observable<NotificationModel> getOrderNotification(@Header("Authorization") String auth, @Header("Access-Token") String token,
                                                       @Query("user_id") String userId);

    /**
     * Carries only the Access-Token header; all checkout values, including the payment id and
     * status, go as form fields.
     */
    @FormUrlEncoded
    @POST("api/order/place")
    Observable<APIResponse> orderPlace(@Header("Access-Token") String token, @Field("user_id") String userId,
                                       @Field("payment_id") String paymentId, @Field("total_amount") double totalAmount,
                                       @Field("coupon_usage_id") String couponUsageId, @Field("address_id") String addressId,
                                       @Field("discount_price") double discountPrice, @Field("payment_status") String paymentStatus);

    /**
     * Sends the on or off status string for notifications, the same "1"/"2" values MyAppPref
     * stores.
     */
    @FormUrlEncoded
    @POST("api/notification/status")
    Observable<NotificationStatus> setNotificationStatus(@Header("Authorization") String auth, @Header("Access-Token") String token,
                                                         @Field("user_id") String userId, @Field("status") String status);

    /**
     * FAQ and intro requests carry only the Authorization header, so they need no stored token or
     * user id.
     */
    @GET("api/faq")
    Observable<FaqMain> getFaqList(@Header("Authorization") String auth);

    @GET("api/intro")
    Observable<IntroMain> getIntroData(@Header("Authorization") String auth);

    @GET("api/orders")
    Observable<OrderListModel> getOrderList(@Header("Authorization") String auth, @Header("Access-Token") String token,
                                            @Query("user_id") String userId);

    /**
     * Login sends the Authorization header and the credentials in the form body; its reply is a
     * LoginModel.
     */
    @FormUrlEncoded
    @POST("api/user/login")
    Observable<LoginModel> signIn(@Header("Authorization") String auth, @Field("email") String email,
                                  @Field("password") String password);

    /**
     * One reply carries the categories, banners, cart count and unseen count used by
     * Home_Fragment.
     */
    @GET("api/categories")
    Observable<CategoryModel> getCategories(@Header("Authorization") String auth, @Header("Access-Token") String token,
                                            @Query("user_id") String userId);

    /**
     * Every field is text built by the caller, including the property ids and input field values;
     * the form sends each one exactly as given.
     */
    @FormUrlEncoded
    @POST("api/cart/add")
    Observable<APIResponse> addToCart(@Header("Authorization") String auth, @Header("Access-Token") String token,
                                      @Field("user_id") String userId, @Field("prdct_id") String prdctId,
                                      @Field("size_price_id") String sizePriceId, @Field("theme_id") String themeId,
                                      @Field("cart_images") String cartImages, @Field("print_copy") String printCopy,
                                      @Field("property_ids") String propertyIds, @Field("input_field") String inputField);
}
