/*
 * Carries a theme category's id, name and url exactly as the JSON gives them, with no parsing or
 * validation. Any absent key leaves its field null, so a caller must check the url before using
 * it; Serializable allows passing the object in extras.
 */
package com.seldetor.soorty.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ThemeCategory implements Serializable {

    @SerializedName("themecat_id")
    @Expose
    private String themecat_id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("url")
    @Expose
    private String url;

    public String getThemecat_id() {
        return themecat_id;
    }

    public void setThemecat_id(String themecat_id) {
        this.themecat_id = themecat_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
