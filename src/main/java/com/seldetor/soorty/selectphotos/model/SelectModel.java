package com.seldetor.soorty.selectphotos.model;

import java.io.Serializable;

/**
 * One chosen photo: its URL or file path, its print count (1 by default) and a selection flag.
 * Travels in Bundles (Serializable) and in prefs as Gson.
 */
public class SelectModel implements Serializable {

    private String imageUrl;
    private int count = 1;
    private boolean selected;

    public SelectModel() {
    }

    public SelectModel(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
