/*
 * Serializable cart image entry that Gson maps from the JSON keys name, url and print_copy into
 * string fields.
 */
package com.seldetor.soorty.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CartImage implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * printCopy is stored as text and is null when the key is absent, so any numeric use needs a
     * null check and parsing.
     */
    @SerializedName("print_copy")
    @Expose
    private String printCopy;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrintCopy() {
        return printCopy;
    }

    public void setPrintCopy(String printCopy) {
        this.printCopy = printCopy;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
