/*
 * Serializable bundle of package-private string fields plus a list of image strings, with no
 * accessors, so only same-package code can read or set them.
 */
package com.seldetor.soorty.models;

import java.io.Serializable;
import java.util.List;

public class AddCartModel implements Serializable {

    String user_id;
    String prdct_id;
    String quantity;
    String print_copy;
    String size_price_id;
    List<String> cart_images;

}
