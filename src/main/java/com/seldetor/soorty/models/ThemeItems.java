/*
 * Describes one theme: its id, name, price string and a list of Images read from the "images" JSON
 * array. The price stays a string that a caller must parse. The list is null when the key is
 * missing and empty when the array is empty, so callers that iterate it must handle both cases.
 */
package com.seldetor.soorty.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ThemeItems implements Serializable {

    @SerializedName("theme_id")
    @Expose
    private String theme_id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("images")
    @Expose
    private List<Images> images;

    public String getTheme_id() {
        return theme_id;
    }

    public void setTheme_id(String theme_id) {
        this.theme_id = theme_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<Images> getImages() {
        return images;
    }

    public void setImages(List<Images> images) {
        this.images = images;
    }
}
