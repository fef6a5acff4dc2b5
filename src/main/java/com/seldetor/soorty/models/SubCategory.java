/*
 * Describes a sub-category: its id and name as strings, plus two integer settings read from
 * per_page and album_page. Unlike the String fields, which stay null when their keys are absent,
 * the int fields fall back to 0.
 */
package com.seldetor.soorty.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubCategory implements Serializable {

    @SerializedName("subcat_id")
    @Expose
    private String subcatId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Gson reads this key as a number; a missing key leaves 0, the int default, so 0 cannot be
     * told apart from an absent value.
     */
    @SerializedName("per_page")
    @Expose
    private int perPage;
    @SerializedName("album_page")
    @Expose
    private int albumPage;

    public String getSubcatId() {
        return subcatId;
    }

    public void setSubcatId(String subcatId) {
        this.subcatId = subcatId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPerPage() {
        return perPage;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public int getAlbumPage() {
        return albumPage;
    }

    public void setAlbumPage(int albumPage) {
        this.albumPage = albumPage;
    }
}
