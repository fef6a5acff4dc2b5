/*
 * Holds one Gson-mapped string field behind a plain getter and setter; implementing Serializable
 * lets Java serialization carry it along with any Serializable object that holds it.
 */
package com.seldetor.soorty.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The {"name": ...} object of a paper property.
 */
public class PaperPropertyDetails implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
