/*
 * Wraps a single Product read from the response's "data" key, alongside the fields already mapped
 * by APIResponse.
 */
package com.seldetor.soorty.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductDetailsModel extends APIResponse {

    @SerializedName("data")
    @Expose
    private Product data;

    public Product getData() {
        return data;
    }

    public void setData(Product data) {
        this.data = data;
    }
}
