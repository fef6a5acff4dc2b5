/*
 * Gson-mapped cart line item: each field binds to a snake_case JSON key through @SerializedName,
 * and plain getters and setters expose it. Number-like values are split between boxed Integer
 * fields (id, discountPrice) and String fields (quantity, total, paperSizePrice), so callers must
 * convert the strings themselves. Nested values arrive as a ProductSizePrice object, string lists
 * and a list of CartImage entries.
 */
package com.seldetor.soorty.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Cart {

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
     * Quantity arrives as text, so arithmetic needs Integer.parseInt, which throws
     * NumberFormatException on empty or non-numeric values.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;
    /**
     * discountPrice is an Integer but total is a String, so combining or comparing them requires
     * converting one side first.
     */
    @SerializedName("discount_price")
    @Expose
    private Integer discountPrice;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("cart_type")
    @Expose
    private String cartType;
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("prdct_name")
    @Expose
    private String prdctName;
    @SerializedName("prdct_type")
    @Expose
    private String prdctType;
    @SerializedName("prdct_desc")
    @Expose
    private String prdctDesc;
    /**
     * Lists start null and stay null when the JSON omits the key, so callers must check for null
     * before iterating instead of expecting an empty list.
     */
    @SerializedName("prdct_detail")
    @Expose
    private List<String> prdctDetail = null;
    /**
     * Parsed as a nested ProductSizePrice object, and null when the key is absent.
     */
    @SerializedName("product_size_price")
    @Expose
    private ProductSizePrice productSizePrice;
    @SerializedName("paper_type")
    @Expose
    private String paperType;
    @SerializedName("paper_binding")
    @Expose
    private String paperBinding;
    @SerializedName("paper_style")
    @Expose
    private String paperStyle;
    /**
     * Unlike productSizePrice, paper_size_price is kept as a raw string.
     */
    @SerializedName("paper_size_price")
    @Expose
    private String paperSizePrice;
    @SerializedName("paper_thickness")
    @Expose
    private String paperThickness;
    @SerializedName("themes")
    @Expose
    private List<String> themes = null;
    @SerializedName("cart_images")
    @Expose
    private List<CartImage> cartImages = null;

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

    public Integer getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(Integer discountPrice) {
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

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPrdctName() {
        return prdctName;
    }

    public void setPrdctName(String prdctName) {
        this.prdctName = prdctName;
    }

    public String getPrdctType() {
        return prdctType;
    }

    public void setPrdctType(String prdctType) {
        this.prdctType = prdctType;
    }

    public String getPrdctDesc() {
        return prdctDesc;
    }

    public void setPrdctDesc(String prdctDesc) {
        this.prdctDesc = prdctDesc;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that modifies it also changes this
     * Cart.
     */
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

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public String getPaperBinding() {
        return paperBinding;
    }

    public void setPaperBinding(String paperBinding) {
        this.paperBinding = paperBinding;
    }

    public String getPaperStyle() {
        return paperStyle;
    }

    public void setPaperStyle(String paperStyle) {
        this.paperStyle = paperStyle;
    }

    public String getPaperSizePrice() {
        return paperSizePrice;
    }

    public void setPaperSizePrice(String paperSizePrice) {
        this.paperSizePrice = paperSizePrice;
    }

    public String getPaperThickness() {
        return paperThickness;
    }

    public void setPaperThickness(String paperThickness) {
        this.paperThickness = paperThickness;
    }

    public List<String> getThemes() {
        return themes;
    }

    public void setThemes(List<String> themes) {
        this.themes = themes;
    }

    /**
     * Same as the other list getters: the returned list is this Cart's own list and may be null.
     */
    public List<CartImage> getCartImages() {
        return cartImages;
    }

    public void setCartImages(List<CartImage> cartImages) {
        this.cartImages = cartImages;
    }

}
