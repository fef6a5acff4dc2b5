package com.seldetor.soorty.utills;

public class AppConstant {

    /** Sent as the "Authorization" header of the API calls. */
    public static final String AUTHORIZATION = "soorty-android";
    /** Bundle/Intent key of the ArrayList<SelectModel> of chosen photos. */
    public static final String IMAGES_LIST = "images_list";
    public static final int PAPER_BINDING_BODY = 1;

    /** Set from the product details screen. */
    public static String PRODUCT_NAME;
    public static String DELIVERY_DATE;
}
