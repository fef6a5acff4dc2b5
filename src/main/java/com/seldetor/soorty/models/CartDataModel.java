/*
 * Top-level cart response that Gson maps from data into a CartData and status into a string. The
 * getData and setData accessors follow the JSON key, while the field they use is named cartData.
 */
package com.seldetor.soorty.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartDataModel {

    @SerializedName("data")
    @Expose
    private CartData cartData;
    @SerializedName("status")
    @Expose
    private String status;

    public CartData getData() {
        return cartData;
    }

    public void setData(CartData cartData) {
        this.cartData = cartData;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
