/*
 * Gson model for one named paper property: the name string from "property_name" and a nested
 * PaperPropertyDetails object from "property_details". Being Serializable, it needs the nested
 * details type to be Serializable too for an instance to be written out.
 */
package com.seldetor.soorty.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaperProperty implements Serializable {

    @SerializedName("property_name")
    @Expose
    private String propertyName;
    @SerializedName("property_details")
    @Expose
    private PaperPropertyDetails propertyDetails;

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public PaperPropertyDetails getPropertyDetails() {
        return propertyDetails;
    }

    public void setPropertyDetails(PaperPropertyDetails propertyDetails) {
        this.propertyDetails = propertyDetails;
    }
}
