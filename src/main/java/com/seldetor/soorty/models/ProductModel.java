/*
 * Maps a response whose "data" key is a JSON array of products onto an ArrayList, next to the
 * APIResponse fields; if the key is absent, Gson leaves the list null.
 */
package com.seldetor.soorty.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProductModel extends APIResponse {

    @SerializedName("data")
    @Expose
    private ArrayList<Product> productList;

    public ArrayList<Product> getProductList() {
        return productList;
    }

    public void setProductList(ArrayList<Product> productList) {
        this.productList = productList;
    }
}
