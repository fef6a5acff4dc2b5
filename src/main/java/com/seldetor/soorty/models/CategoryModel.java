/*
 * Category-screen response: the inherited status and message, the category list from "data",
 * banner entries as plain strings, and two counters held as boxed Integers, so callers must check
 * for null before unboxing them.
 */
package com.seldetor.soorty.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryModel extends APIResponse {

    @SerializedName("data")
    @Expose
    private List<Category> data;
    @SerializedName("banners")
    @Expose
    private List<String> banners;

    public List<Category> getData() {
        return data;
    }

    public void setData(List<Category> data) {
        this.data = data;
    }

    public List<String> getBanners() {
        return banners;
    }

    public void setBanners(List<String> banners) {
        this.banners = banners;
    }

    /**
     * Declared after the accessors but mapped like any other field; with no setters, only Gson
     * fills these, by reflection.
     */
    @SerializedName("cart_count")
    @Expose
    private Integer cartCount;
    @SerializedName("unseen_count")
    @Expose
    private Integer unseenCount;

    public Integer getCartCount() {
        return cartCount;
    }

    public Integer getUnseenCount() {
        return unseenCount;
    }
}
