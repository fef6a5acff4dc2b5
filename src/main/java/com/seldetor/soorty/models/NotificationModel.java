/*
 * Notification list response: inherited status and message plus the "data" array deserialised as a
 * list of Notification entries, null when absent.
 */
package com.seldetor.soorty.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationModel extends APIResponse {

    @SerializedName("data")
    @Expose
    private List<Notification> data;

    public List<Notification> getData() {
        return data;
    }

    public void setData(List<Notification> data) {
        this.data = data;
    }
}
