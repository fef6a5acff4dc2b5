/*
 * Holds one cart entry decoded by Gson, with each field tied to a response key by @SerializedName.
 * It covers ids, quantity, totals, timestamps, product text, and nested size-price, paper
 * property, image and input field data; the accessors only store and return values. Unlike Order,
 * it does not implement Serializable, so ObjectOutputStream rejects it with
 * NotSerializableException. Its numbers also use different types: quantity is a String, while
 * total and discount price are Double.
 */
package com.seldetor.soorty.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ViewCart {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("cart_id")
    @Expose
    private String cartId;
    @SerializedName("customer_id")
    @Expose
    private String customerId;
    @SerializedName("prdct_id")
    @Expose
    private String prdctId;
    /**
     * Quantity arrives as text here, so arithmetic with total needs a parse first, which throws
     * NumberFormatException on non-numeric input.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;
    /**
     * This is a boxed Double: it is null when the key is missing, and unboxing that null throws
     * NullPointerException.
     */
    @SerializedName("total")
    @Expose
    private Double total;

    public List<Inputfield> getInputField() {
        return inputField;
    }

    public void setInputField(List<Inputfield> inputField) {
        this.inputField = inputField;
    }

    @SerializedName("discount_price")
    @Expose
    private Double discountPrice;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("cart_type")
    @Expose
    private String cartType;
    @SerializedName("prdct_name")
    @Expose
    private String prdctName;
    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives: a String, a Double for
     * numbers, a Boolean, a List, a map for objects, or null. Callers must check the runtime type
     * before casting.
     */
    @SerializedName("prdct_type")
    @Expose
    private Object prdctType;
    @SerializedName("prdct_desc")
    @Expose
    private String prdctDesc;
    @SerializedName("prdct_detail")
    @Expose
    private List<String> prdctDetail = null;
    /**
     * This is a single nested object, not a list, so the entry carries one size-price record or
     * null.
     */
    @SerializedName("product_size_price")
    @Expose
    private ProductSizePrice productSizePrice;
    @SerializedName("paper_property")
    @Expose
    private List<PaperProperty> paperProperty = null;
    /**
     * The images here come from the cart_images key, while Order reads its CartImage list from
     * print_images.
     */
    @SerializedName("cart_images")
    @Expose
    private List<CartImage> cartImages = null;

    /**
     * Declared after its accessors, which matters neither to Java nor to Gson. Like the other
     * lists, it stays null when the key is absent.
     */
    @SerializedName("input_field")
    @Expose
    private List<Inputfield> inputField = null;

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getPrdctId() {
        return prdctId;
    }

    public void setPrdctId(String prdctId) {
        this.prdctId = prdctId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public Double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(Double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getCartType() {
        return cartType;
    }

    public void setCartType(String cartType) {
        this.cartType = cartType;
    }

    public String getPrdctName() {
        return prdctName;
    }

    public void setPrdctName(String prdctName) {
        this.prdctName = prdctName;
    }

    public Object getPrdctType() {
        return prdctType;
    }

    public void setPrdctType(Object prdctType) {
        this.prdctType = prdctType;
    }

    public String getPrdctDesc() {
        return prdctDesc;
    }

    public void setPrdctDesc(String prdctDesc) {
        this.prdctDesc = prdctDesc;
    }

    public List<String> getPrdctDetail() {
        return prdctDetail;
    }

    public void setPrdctDetail(List<String> prdctDetail) {
        this.prdctDetail = prdctDetail;
    }

    public ProductSizePrice getProductSizePrice() {
        return productSizePrice;
    }

    public void setProductSizePrice(ProductSizePrice productSizePrice) {
        this.productSizePrice = productSizePrice;
    }

    public List<PaperProperty> getPaperProperty() {
        return paperProperty;
    }

    public void setPaperProperty(List<PaperProperty> paperProperty) {
        this.paperProperty = paperProperty;
    }

    public List<CartImage> getCartImages() {
        return cartImages;
    }

    public void setCartImages(List<CartImage> cartImages) {
        this.cartImages = cartImages;
    }
}
