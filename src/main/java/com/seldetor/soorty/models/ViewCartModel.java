/*
 * Wraps a cart response: a status string and a ViewCartData payload decoded from the data key.
 */
package com.seldetor.soorty.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewCartModel {
    @SerializedName("data")
    @Expose
    private ViewCartData cartData;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * getData and setData read and write the cartData field, so the accessor names follow the JSON
     * key rather than the field name.
     */
    public ViewCartData getData() {
        return cartData;
    }

    public void setData(ViewCartData cartData) {
        this.cartData = cartData;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
