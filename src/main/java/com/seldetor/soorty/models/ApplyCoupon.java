/*
 * Result of applying a coupon: the usage id as a string and the discount as a boxed Double, so a
 * missing "discount_price" gives null rather than zero. Being Serializable, it can be put into an
 * Intent or Bundle as an extra.
 */
package com.seldetor.soorty.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApplyCoupon implements Serializable {

    @SerializedName("coupon_usage_id")
    @Expose
    private String couponUsageId;
    @SerializedName("discount_price")
    @Expose
    private Double discountPrice;

    public String getCouponUsageId() {
        return couponUsageId;
    }

    public void setCouponUsageId(String couponUsageId) {
        this.couponUsageId = couponUsageId;
    }

    public Double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(Double discountPrice) {
        this.discountPrice = discountPrice;
    }
}
