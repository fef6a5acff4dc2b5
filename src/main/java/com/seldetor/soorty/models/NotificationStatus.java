/*
 * Carries the notification switch state next to the inherited status and message; btnStatus is a
 * string, so it is tested with equals, never as a boolean.
 */
package com.seldetor.soorty.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * btn_status is "true" when notifications are on.
 */
public class NotificationStatus extends APIResponse {

    @SerializedName("btn_status")
    @Expose
    private String btnStatus;

    public String getBtnStatus() {
        return btnStatus;
    }

    public void setBtnStatus(String btnStatus) {
        this.btnStatus = btnStatus;
    }
}
