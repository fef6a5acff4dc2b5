/*
 * Coupon list response: the inherited status and message plus the "data" array, deserialised into
 * a list of CouponDetailsModel entries.
 */
package com.seldetor.soorty.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CouponModel extends APIResponse {

    @SerializedName("data")
    @Expose
    private List<CouponDetailsModel> data;

    public List<CouponDetailsModel> getData() {
        return data;
    }

    public void setData(List<CouponDetailsModel> data) {
        this.data = data;
    }
}
