/*
 * Pairs a size with its price and an id, all kept as the raw strings Gson reads from the JSON. No
 * parsing or validation happens here, so a caller must convert price itself before doing
 * arithmetic, and any absent key leaves its field null.
 */
package com.seldetor.soorty.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductSizePrice implements Serializable {

    @SerializedName("size_price_id")
    @Expose
    private String size_price_id;
    @SerializedName("size")
    @Expose
    private String size;
    @SerializedName("price")
    @Expose
    private String price;

    public String getSize_price_id() {
        return size_price_id;
    }

    public void setSize_price_id(String size_price_id) {
        this.size_price_id = size_price_id;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
