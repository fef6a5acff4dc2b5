/*
 * Gson-mapped coupon record holding id, name, code, color, type, amount, free-shipping value and
 * start and end date-times, each bound to a JSON key spelled coupan. The accessors use the same
 * spelling, and renaming fields or methods leaves the mapping intact as long as the
 * @SerializedName values stay. Unlike ApplyCouponModel, this class does not implement
 * Serializable.
 */
package com.seldetor.soorty.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponDetailsModel  {

    /**
     * The boxed Integer id is null when the key is missing, unlike the primitive amount below.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("coupan_name")
    @Expose
    private String coupanName;
    @SerializedName("coupan_code")
    @Expose
    private String coupanCode;
    @SerializedName("coupan_color")
    @Expose
    private String coupanColor;
    @SerializedName("coupan_type")
    @Expose
    private String coupanType;
    /**
     * A primitive double, so an absent key leaves it at 0.0 and it cannot be told apart from a
     * real zero amount.
     */
    @SerializedName("coupan_amount")
    @Expose
    private double coupanAmount;
    /**
     * Kept as a string rather than a boolean, so any check has to compare its text.
     */
    @SerializedName("free_shipping")
    @Expose
    private String freeShipping;
    /**
     * Start and end times stay raw strings, so comparing them as moments requires parsing them
     * first.
     */
    @SerializedName("start_date_time")
    @Expose
    private String startDateTime;
    @SerializedName("end_date_time")
    @Expose
    private String endDateTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCoupanName() {
        return coupanName;
    }

    public void setCoupanName(String coupanName) {
        this.coupanName = coupanName;
    }

    public String getCoupanCode() {
        return coupanCode;
    }

    public void setCoupanCode(String coupanCode) {
        this.coupanCode = coupanCode;
    }

    public String getCoupanColor() {
        return coupanColor;
    }

    public void setCoupanColor(String coupanColor) {
        this.coupanColor = coupanColor;
    }

    public String getCoupanType() {
        return coupanType;
    }

    public void setCoupanType(String coupanType) {
        this.coupanType = coupanType;
    }

    public double getCoupanAmount() {
        return coupanAmount;
    }

    public void setCoupanAmount(double coupanAmount) {
        this.coupanAmount = coupanAmount;
    }

    public String getFreeShipping() {
        return freeShipping;
    }

    public void setFreeShipping(String freeShipping) {
        this.freeShipping = freeShipping;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

}
