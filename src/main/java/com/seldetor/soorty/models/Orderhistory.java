/*
 * Gson model for one step in an order's status history, as listed in OrderDatum: the status
 * reached, its time as a raw string and a reason. It is Serializable because OrderDatum's history
 * list is written out with the rest of the order.
 */
package com.seldetor.soorty.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Orderhistory implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("status_time")
    @Expose
    private String statusTime;
    @SerializedName("reason")
    @Expose
    private String reason;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusTime() {
        return statusTime;
    }

    public void setStatusTime(String statusTime) {
        this.statusTime = statusTime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
