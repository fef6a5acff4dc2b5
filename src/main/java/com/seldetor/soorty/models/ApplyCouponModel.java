/*
 * Serializable response wrapper that Gson maps from the JSON keys data, status and message, with
 * data parsed into an ApplyCoupon object.
 */
package com.seldetor.soorty.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApplyCouponModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ApplyCoupon applyCoupon;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * getData and getApplyCoupon both return the same applyCoupon field, and setData and
     * setApplyCoupon both write it, so either pair gives the same result.
     */
    public ApplyCoupon getData() {
        return applyCoupon;
    }

    public void setData(ApplyCoupon applyCoupon) {
        this.applyCoupon = applyCoupon;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ApplyCoupon getApplyCoupon() {
        return applyCoupon;
    }

    public void setApplyCoupon(ApplyCoupon applyCoupon) {
        this.applyCoupon = applyCoupon;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
