/*
 * Holds one placed order as Gson decodes it, with each field tied to a snake_case response key
 * through @SerializedName. The getters and setters only store and return values; nothing is
 * computed or checked. Each paper option (style, binding, thickness, type, size), the theme and
 * the product size is kept as a name with a separate Integer price. The order also holds lists of
 * images, paper properties and input fields. The class fills no field itself, so anything missing
 * from the JSON stays null.
 */
package com.seldetor.soorty.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class implements Serializable, Java serialization of an Order also writes its three
 * lists. Their CartImage, PaperPropertyOrder and Inputfield elements must therefore be
 * serializable too, or writing fails with NotSerializableException.
 */
public class Order implements Serializable {
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("order_date")
    @Expose
    private String orderDate;
    /**
     * The total is a String, unlike the Integer prices around it, so adding or comparing it with
     * them needs a parse first, which throws NumberFormatException on non-numeric text.
     */
    @SerializedName("total")
    @Expose
    private String total;
    /**
     * This is a boxed Integer, like every price below: a missing key leaves it null, and
     * auto-unboxing that null into an int throws NullPointerException.
     */
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("paper_style_price")
    @Expose
    private Integer paperStylePrice;
    @SerializedName("paper_style_name")
    @Expose
    private String paperStyleName;
    @SerializedName("paper_binding_price")
    @Expose
    private Integer paperBindingPrice;
    @SerializedName("paper_binding_name")
    @Expose
    private String paperBindingName;
    @SerializedName("paper_thickness_name")
    @Expose
    private String paperThicknessName;
    @SerializedName("paper_thickness_price")
    @Expose
    private Integer paperThicknessPrice;
    @SerializedName("paper_type_name")
    @Expose
    private String paperTypeName;
    @SerializedName("paper_type_price")
    @Expose
    private Integer paperTypePrice;
    @SerializedName("paper_size_price")
    @Expose
    private Integer paperSizePrice;
    @SerializedName("paper_size_name")
    @Expose
    private String paperSizeName;
    @SerializedName("theme_price")
    @Expose
    private Integer themePrice;
    @SerializedName("theme_name")
    @Expose
    private String themeName;
    @SerializedName("prdct_name")
    @Expose
    private String prdctName;
    /**
     * Size name and price are stored flat here, while ViewCart holds size data as one nested
     * ProductSizePrice object.
     */
    @SerializedName("prdct_size_name")
    @Expose
    private String prdctSizeName;
    @SerializedName("prdct_size_price")
    @Expose
    private Integer prdctSizePrice;

    /**
     * Returns the boxed value as stored, or null when the JSON had no quantity.
     */
    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    /**
     * The JSON key is print_images while the field and its accessors say cartImages; the key, not
     * the field name, is what must match the response.
     */
    @SerializedName("print_images")
    @Expose
    private List<CartImage> cartImages = null;
    @SerializedName("paper_property")
    @Expose
    private List<PaperPropertyOrder> paperProperty = null;

    /**
     * Stays null until Gson finds an input_field array or setInputField is called, so callers that
     * iterate it must check for null first.
     */
    @SerializedName("input_field")
    @Expose
    private List<Inputfield> inputField = null;

    /**
     * Returns the same list object the order holds, so a caller's edits to it change the order.
     */
    public List<Inputfield> getInputField() {
        return inputField;
    }

    public void setInputField(List<Inputfield> inputField) {
        this.inputField = inputField;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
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

    public String getPrdctSizeName() {
        return prdctSizeName;
    }

    public void setPrdctSizeName(String prdctSizeName) {
        this.prdctSizeName = prdctSizeName;
    }

    public Integer getPrdctSizePrice() {
        return prdctSizePrice;
    }

    public void setPrdctSizePrice(Integer prdctSizePrice) {
        this.prdctSizePrice = prdctSizePrice;
    }

    public String getPaperTypeName() {
        return paperTypeName;
    }

    public void setPaperTypeName(String paperTypeName) {
        this.paperTypeName = paperTypeName;
    }

    public Integer getPaperTypePrice() {
        return paperTypePrice;
    }

    public void setPaperTypePrice(Integer paperTypePrice) {
        this.paperTypePrice = paperTypePrice;
    }

    public String getPaperBindingName() {
        return paperBindingName;
    }

    public void setPaperBindingName(String paperBindingName) {
        this.paperBindingName = paperBindingName;
    }

    public Integer getPaperBindingPrice() {
        return paperBindingPrice;
    }

    public void setPaperBindingPrice(Integer paperBindingPrice) {
        this.paperBindingPrice = paperBindingPrice;
    }

    public String getPaperStyleName() {
        return paperStyleName;
    }

    public void setPaperStyleName(String paperStyleName) {
        this.paperStyleName = paperStyleName;
    }

    public Integer getPaperStylePrice() {
        return paperStylePrice;
    }

    public void setPaperStylePrice(Integer paperStylePrice) {
        this.paperStylePrice = paperStylePrice;
    }

    public String getPaperSizeName() {
        return paperSizeName;
    }

    public void setPaperSizeName(String paperSizeName) {
        this.paperSizeName = paperSizeName;
    }

    public Integer getPaperSizePrice() {
        return paperSizePrice;
    }

    public void setPaperSizePrice(Integer paperSizePrice) {
        this.paperSizePrice = paperSizePrice;
    }

    public String getPaperThicknessName() {
        return paperThicknessName;
    }

    public void setPaperThicknessName(String paperThicknessName) {
        this.paperThicknessName = paperThicknessName;
    }

    public Integer getPaperThicknessPrice() {
        return paperThicknessPrice;
    }

    public void setPaperThicknessPrice(Integer paperThicknessPrice) {
        this.paperThicknessPrice = paperThicknessPrice;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public Integer getThemePrice() {
        return themePrice;
    }

    public void setThemePrice(Integer themePrice) {
        this.themePrice = themePrice;
    }

    public List<CartImage> getCartImages() {
        return cartImages;
    }

    public void setCartImages(List<CartImage> cartImages) {
        this.cartImages = cartImages;
    }

    public List<PaperPropertyOrder> getPaperProperty() {
        return paperProperty;
    }

    public void setPaperProperty(List<PaperPropertyOrder> paperProperty) {
        this.paperProperty = paperProperty;
    }
}
