/*
 * Gson model for one address record in AddressModel's list. Every field is a String, including
 * ids, pin code, contacts and flags, so values are compared and shown as text. Being Serializable,
 * a whole record can be passed between screens as a single extra. Field and accessor names follow
 * the JSON keys, underscores included, with one field per key.
 */
package com.seldetor.soorty.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One delivery address. id is a numeric string; default_add is "1" for the default address, else "0".
 * The country key keeps the server's "conutry" spelling.
 */
public class Datum implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The annotation alone fixes the JSON key, so the Java field can be renamed freely, but
     * editing the key string would stop the country from being read.
     */
    @SerializedName("conutry")
    @Expose
    private String conutry;
    @SerializedName("add1")
    @Expose
    private String add1;
    @SerializedName("add2")
    @Expose
    private String add2;
    /**
     * Kept as text, so a pin code with leading zeros is not altered as it would be by a numeric
     * type.
     */
    @SerializedName("pincode")
    @Expose
    private String pincode;
    /**
     * Phone numbers are text as well; like every field here, a contact is null when its key is
     * missing.
     */
    @SerializedName("primary_contact")
    @Expose
    private String primary_contact;
    @SerializedName("secondary_contact")
    @Expose
    private String secondary_contact;
    @SerializedName("landmark")
    @Expose
    private String landmark;
    @SerializedName("address_type")
    @Expose
    private String address_type;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("city")
    @Expose
    private String city;
    /**
     * Held as text, so callers test it with equals rather than as a boolean or number.
     */
    @SerializedName("default_add")
    @Expose
    private String default_add;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getConutry() {
        return conutry;
    }

    public void setConutry(String conutry) {
        this.conutry = conutry;
    }

    public String getAdd1() {
        return add1;
    }

    public void setAdd1(String add1) {
        this.add1 = add1;
    }

    public String getAdd2() {
        return add2;
    }

    public void setAdd2(String add2) {
        this.add2 = add2;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getPrimary_contact() {
        return primary_contact;
    }

    public void setPrimary_contact(String primary_contact) {
        this.primary_contact = primary_contact;
    }

    public String getSecondary_contact() {
        return secondary_contact;
    }

    public void setSecondary_contact(String secondary_contact) {
        this.secondary_contact = secondary_contact;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getAddress_type() {
        return address_type;
    }

    public void setAddress_type(String address_type) {
        this.address_type = address_type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDefault_add() {
        return default_add;
    }

    public void setDefault_add(String default_add) {
        this.default_add = default_add;
    }
}
