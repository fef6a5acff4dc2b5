/*
 * Carries three identifiers, id, parent_id and cat_id, mapped from JSON keys; they are
 * package-private and have no accessors.
 */
package com.seldetor.soorty.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Orientation {

    @SerializedName("id")
    @Expose
    String id;

    @SerializedName("parent_id")
    @Expose
    String parent_id;

    @SerializedName("cat_id")
    @Expose
    String cat_id;
}
