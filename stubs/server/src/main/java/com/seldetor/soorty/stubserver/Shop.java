package com.seldetor.soorty.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stub server part: the shop behind the Soorty stub REST server. It holds the seed data (stubs/server/seed.json)
 * and each user's state in memory, and does the work of every REST call: each method takes the call's
 * parameters and returns the reply {"status":"true"|"false","message":...,"data":...}. Not thread-safe on its
 * own; StubServer calls it while holding its lock.
 */
final class Shop {

    static final class User {
        String id, name, email, password, token;
        boolean notificationsOn = true;
        final List<CartRow> cart = new ArrayList<CartRow>();
        final List<JsonObject> addresses = new ArrayList<JsonObject>();
        final List<JsonObject> orders = new ArrayList<JsonObject>();
        final List<Note> notifications = new ArrayList<Note>();
        final List<JsonObject> enquiries = new ArrayList<JsonObject>();
        final Map<String, Usage> usages = new HashMap<String, Usage>();
    }

    static final class CartRow {
        int id, quantity;
        JsonObject product, size, theme;
        final List<JsonObject[]> options = new ArrayList<JsonObject[]>(); // {property, chosen value}
        final List<String> images = new ArrayList<String>();
        final List<Integer> copies = new ArrayList<Integer>();
        JsonArray inputs = new JsonArray();
        double unit;
        String createdAt, updatedAt;

        int prints() {
            int n = 0;
            for (int c : copies) n += c;
            return n;
        }

        double total() {
            return round2(unit * prints() * quantity);
        }
    }

    static final class Note {
        String type; // "order" or "other"
        boolean seen;
        JsonObject json;
    }

    static final class Usage {
        String id;
        int couponId;
        boolean used;
    }

    private final JsonObject seed;
    private final Map<String, User> users = new LinkedHashMap<String, User>();
    private final double shippingCharge, vat;
    private int cartSeq, addressSeq, orderSeq = 1000, usageSeq, noteSeq, enquirySeq;

    Shop(JsonObject seed) {
        this.seed = seed;
        JsonObject settings = seed.has("settings") ? seed.getAsJsonObject("settings") : new JsonObject();
        shippingCharge = settings.has("shipping_charge") ? settings.get("shipping_charge").getAsDouble() : 10.0;
        vat = settings.has("vat") ? settings.get("vat").getAsDouble() : 5.0;
        for (JsonElement e : arr(seed, "users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = str(o, "user_id");
            u.name = str(o, "name");
            u.email = str(o, "email");
            u.password = str(o, "password");
            u.token = java.util.UUID.randomUUID().toString().replace("-", "");
            for (JsonElement n : arr(o, "notifications")) addNote(u, "other", n.getAsJsonObject().deepCopy());
            users.put(u.id, u);
        }
    }

    User user(String id) {
        return id == null ? null : users.get(id.trim());
    }

    JsonObject seed() {
        return seed;
    }

    // ---- users ----

    JsonObject login(Map<String, String> p) {
        String email = val(p, "email").trim();
        for (User u : users.values()) {
            if (u.email.equalsIgnoreCase(email) && u.password.equals(val(p, "password"))) {
                JsonObject d = new JsonObject();
                d.addProperty("user_id", u.id);
                d.addProperty("access_token", u.token);
                d.addProperty("name", u.name);
                d.addProperty("email", u.email);
                return ok("Login successful", d);
            }
        }
        return fail("Invalid email or password");
    }

    JsonObject changePassword(Map<String, String> p) {
        User u = user(p.get("user_id"));
        if (u == null) return fail("User not found");
        if (!u.password.equals(val(p, "current_password"))) return fail("The current password is wrong");
        String pw = val(p, "new_password");
        if (pw.length() < 4) return fail("The password must have at least 4 characters");
        if (!pw.equals(val(p, "confirm_password"))) return fail("The passwords do not match");
        u.password = pw;
        return ok("Password changed", null);
    }

    JsonObject contactUs(User u, Map<String, String> p) {
        String subject = val(p, "subject").trim(), email = val(p, "email").trim(), text = val(p, "description").trim();
        if (subject.isEmpty() || text.isEmpty()) return fail("Please enter a subject and a description");
        if (!email.contains("@")) return fail("Please enter a valid email");
        JsonObject e = new JsonObject();
        e.addProperty("id", String.valueOf(++enquirySeq));
        e.addProperty("subject", subject);
        e.addProperty("name", val(p, "name").trim());
        e.addProperty("email", email);
        e.addProperty("description", text);
        e.addProperty("created_at", now());
        u.enquiries.add(e);
        return ok("Thank you for contacting us. We will get back to you soon.", e);
    }

    // ---- catalogue ----

    JsonObject categories(User u) {
        JsonObject r = ok("", arr(seed, "categories").deepCopy());
        r.add("banners", arr(seed, "banners").deepCopy());
        r.addProperty("unseen_count", unseen(u));
        r.addProperty("cart_count", u.cart.size());
        return r;
    }

    JsonObject products(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(seed, "products")) {
            if (str(e.getAsJsonObject(), "subcat_id").equals(val(p, "subcat_id"))) list.add(productOut(e.getAsJsonObject()));
        }
        return ok(list.size() == 0 ? "No products found" : "", list);
    }

    JsonObject productDetails(Map<String, String> p) {
        JsonObject prod = product(val(p, "prdct_id"));
        return prod == null ? fail("Product not found") : ok("", productOut(prod));
    }

    JsonObject themes(Map<String, String> p) {
        for (JsonElement e : arr(seed, "products")) {
            for (JsonElement c : arr(e.getAsJsonObject(), "theme_category")) {
                if (str(c.getAsJsonObject(), "themecat_id").equals(val(p, "themecat_id"))) {
                    JsonArray themes = arr(c.getAsJsonObject(), "themes").deepCopy();
                    for (JsonElement t : themes) {
                        if (!t.getAsJsonObject().has("images")) t.getAsJsonObject().add("images", new JsonArray());
                    }
                    return ok("", themes);
                }
            }
        }
        JsonObject r = fail("Theme category not found");
        r.add("data", new JsonArray());
        return r;
    }

    private JsonObject product(String id) {
        for (JsonElement e : arr(seed, "products")) {
            if (str(e.getAsJsonObject(), "prdct_id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject productOut(JsonObject prod) {
        JsonObject o = prod.deepCopy();
        String[] lists = {"prdct_image", "url", "prdct_detail", "prdct_property", "product_size_price", "theme_category", "input_field"};
        for (String k : lists) if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        for (JsonElement c : o.getAsJsonArray("theme_category")) c.getAsJsonObject().remove("themes");
        return o;
    }

    // ---- cart ----

    JsonObject addToCart(User u, Map<String, String> p) {
        JsonObject prod = product(val(p, "prdct_id"));
        if (prod == null) return fail("Product not found");
        JsonArray sizes = arr(prod, "product_size_price");
        if (sizes.size() == 0) return fail("This product cannot be ordered yet");
        CartRow row = new CartRow();
        row.product = prod;
        row.size = find(sizes, "size_price_id", val(p, "size_price_id"));
        if (row.size == null) return fail("Please choose a size");
        String themeId = val(p, "theme_id").trim();
        if (!themeId.isEmpty()) {
            for (JsonElement c : arr(prod, "theme_category")) {
                JsonObject t = find(arr(c.getAsJsonObject(), "themes"), "theme_id", themeId);
                if (t != null) row.theme = t;
            }
            if (row.theme == null) return fail("Invalid theme");
        }
        String[] copies = val(p, "print_copy").split(",", -1);
        String[] images = val(p, "cart_images").split(",", -1);
        for (int i = 0; i < images.length; i++) {
            if (images[i].trim().isEmpty()) continue;
            row.images.add(images[i].trim());
            int n = i < copies.length ? toInt(copies[i], 1) : 1;
            row.copies.add(Math.max(n, 1));
        }
        if (row.images.isEmpty()) return fail("Please choose at least one photo");
        String props = val(p, "property_ids").trim();
        if (!props.isEmpty()) {
            JsonElement e = parseOrNull(props);
            if (e == null || !e.isJsonObject() && !e.isJsonNull()) return fail("Invalid options");
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                    JsonObject prop = find(arr(prod, "prdct_property"), "prprty_key", en.getKey());
                    if (prop == null) return fail("Invalid option " + en.getKey());
                    String vid = en.getValue().isJsonPrimitive() ? en.getValue().getAsString() : "";
                    JsonObject v = find(arr(prop, "prprty_value"), "id", vid);
                    if (v == null) return fail("Invalid value for " + str(prop, "prprty_name"));
                    row.options.add(new JsonObject[]{prop, v});
                }
            }
        }
        String inputs = val(p, "input_field").trim();
        if (!inputs.isEmpty()) {
            JsonElement e = parseOrNull(inputs);
            if (e == null || !e.isJsonArray()) return fail("Invalid input fields");
            for (JsonElement f : e.getAsJsonArray()) {
                if (!f.isJsonObject()) return fail("Invalid input fields");
                String key = str(f.getAsJsonObject(), "attr_key");
                JsonObject def = find(arr(prod, "input_field"), "attr_key", key);
                JsonObject in = new JsonObject();
                in.addProperty("placeholder", def != null ? str(def, "placeholder") : key);
                in.addProperty("attr_key", key);
                in.addProperty("input_value", str(f.getAsJsonObject(), "attr_value"));
                row.inputs.add(in);
            }
        }
        row.unit = price(row.size);
        for (JsonObject[] o : row.options) row.unit += price(o[1]);
        if (row.theme != null) row.unit += price(row.theme);
        row.id = ++cartSeq;
        row.quantity = 1;
        row.createdAt = row.updatedAt = now();
        u.cart.add(row);
        JsonObject r = ok("Added to cart", rowOut(u, row));
        r.addProperty("cart_count", u.cart.size());
        return r;
    }

    JsonObject cart(User u) {
        JsonArray rows = new JsonArray();
        for (CartRow row : u.cart) rows.add(rowOut(u, row));
        JsonObject d = new JsonObject();
        d.add("cart", rows);
        d.addProperty("total_price", cartTotal(u));
        d.addProperty("shipping_charge", shipping(u));
        d.addProperty("vat", vat);
        return ok(rows.size() == 0 ? "Your cart is empty" : "", d);
    }

    JsonObject updateCart(User u, Map<String, String> p) {
        CartRow row = row(u, val(p, "cart_id"));
        if (row == null) return fail("Cart item not found");
        int q = toInt(val(p, "quantity"), 0);
        if (q < 1) return fail("The quantity must be at least 1");
        row.quantity = q;
        row.updatedAt = now();
        return ok("Cart updated", rowOut(u, row));
    }

    JsonObject removeCart(User u, Map<String, String> p) {
        CartRow row = row(u, val(p, "cart_id"));
        if (row == null) return fail("Cart item not found");
        u.cart.remove(row);
        return ok("Item removed from cart", null);
    }

    private static CartRow row(User u, String id) {
        for (CartRow r : u.cart) if (String.valueOf(r.id).equals(id.trim())) return r;
        return null;
    }

    private double cartTotal(User u) {
        double t = 0;
        for (CartRow r : u.cart) t += r.total();
        return round2(t);
    }

    private double shipping(User u) {
        return u.cart.isEmpty() ? 0.0 : shippingCharge;
    }

    private JsonObject rowOut(User u, CartRow row) {
        JsonObject o = new JsonObject();
        o.addProperty("id", row.id);
        o.addProperty("cart_id", String.valueOf(row.id));
        o.addProperty("customer_id", u.id);
        o.addProperty("prdct_id", str(row.product, "prdct_id"));
        o.addProperty("quantity", String.valueOf(row.quantity));
        o.addProperty("total", row.total());
        o.addProperty("discount_price", 0.0);
        o.addProperty("created_at", row.createdAt);
        o.addProperty("updated_at", row.updatedAt);
        o.addProperty("cart_type", "product");
        o.addProperty("prdct_name", str(row.product, "prdct_name"));
        o.addProperty("prdct_type", str(row.product, "prdct_type"));
        o.addProperty("prdct_desc", str(row.product, "prdct_desc"));
        o.add("prdct_detail", arr(row.product, "prdct_detail").deepCopy());
        o.add("product_size_price", row.size.deepCopy());
        o.add("paper_property", properties(row));
        o.add("cart_images", images(row));
        o.add("input_field", row.inputs.deepCopy());
        o.addProperty("theme_id", row.theme == null ? "" : str(row.theme, "theme_id"));
        o.addProperty("theme_name", row.theme == null ? "" : str(row.theme, "name"));
        o.addProperty("theme_price", row.theme == null ? "0" : str(row.theme, "price"));
        o.addProperty("unit_price", round2(row.unit));
        return o;
    }

    private static JsonArray properties(CartRow row) {
        JsonArray a = new JsonArray();
        for (JsonObject[] opt : row.options) {
            JsonObject d = new JsonObject();
            d.addProperty("name", str(opt[1], "name"));
            d.addProperty("price", str(opt[1], "price"));
            JsonObject o = new JsonObject();
            o.addProperty("property_name", str(opt[0], "prprty_name"));
            o.add("property_details", d);
            a.add(o);
        }
        return a;
    }

    private static JsonArray images(CartRow row) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < row.images.size(); i++) {
            String url = row.images.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("name", url.substring(url.lastIndexOf('/') + 1));
            o.addProperty("url", url);
            o.addProperty("print_copy", String.valueOf(row.copies.get(i)));
            a.add(o);
        }
        return a;
    }

    // ---- coupons ----

    JsonObject coupons() {
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(seed, "coupons")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.remove("min_amount");
            list.add(c);
        }
        return ok(list.size() == 0 ? "No coupons" : "", list);
    }

    JsonObject redeem(User u, Map<String, String> p) {
        JsonObject c = coupon(toInt(val(p, "coupon_id"), -1));
        if (c == null) return fail("Invalid coupon");
        double sub = toDouble(val(p, "sub_total"));
        if (Double.isNaN(sub) || sub <= 0) return fail("Your cart is empty");
        String problem = check(c, sub);
        if (problem != null) return fail(problem);
        Usage usage = new Usage();
        usage.id = String.valueOf(++usageSeq);
        usage.couponId = c.get("id").getAsInt();
        u.usages.put(usage.id, usage);
        JsonObject d = new JsonObject();
        d.addProperty("coupon_usage_id", usage.id);
        d.addProperty("discount_price", discount(c, sub));
        d.addProperty("coupon_id", usage.couponId);
        d.addProperty("coupan_code", str(c, "coupan_code"));
        return ok("Coupon applied", d);
    }

    private JsonObject coupon(int id) {
        for (JsonElement e : arr(seed, "coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("id") && c.get("id").getAsInt() == id) return c;
        }
        return null;
    }

    /** Why the coupon cannot be used on this subtotal, or null when it can. */
    private static String check(JsonObject c, double sub) {
        String now = now();
        if (!str(c, "start_date_time").isEmpty() && now.compareTo(str(c, "start_date_time")) < 0) return "This coupon is not active yet";
        if (!str(c, "end_date_time").isEmpty() && now.compareTo(str(c, "end_date_time")) > 0) return "This coupon has expired";
        double min = c.has("min_amount") ? c.get("min_amount").getAsDouble() : 0;
        if (sub < min) return "This coupon needs a minimum order of AED " + money(min);
        return null;
    }

    private static double discount(JsonObject c, double sub) {
        double amount = c.get("coupan_amount").getAsDouble();
        if (str(c, "coupan_type").equalsIgnoreCase("percentage")) return round2(sub * amount / 100.0);
        return round2(Math.min(amount, sub));
    }

    // ---- addresses ----

    private static final String[] ADDRESS_FIELDS = {"name", "add1", "add2", "pincode", "primary_contact", "secondary_contact",
            "landmark", "address_type", "state", "city"};

    JsonObject addAddress(User u, Map<String, String> p) {
        String problem = checkAddress(p);
        if (problem != null) return fail(problem);
        JsonObject a = new JsonObject();
        a.addProperty("id", String.valueOf(++addressSeq));
        fillAddress(a, p);
        a.addProperty("default_add", "0");
        u.addresses.add(a);
        // "status" true (the app always sends it) makes the address the default; the first address always is.
        if (u.addresses.size() == 1 || "true".equalsIgnoreCase(val(p, "status"))) makeDefault(u, a);
        return ok("Address added", a);
    }

    JsonObject updateAddress(User u, Map<String, String> p) {
        JsonObject a = address(u, val(p, "address_id"));
        if (a == null) return fail("Address not found");
        String problem = checkAddress(p);
        if (problem != null) return fail(problem);
        fillAddress(a, p);
        if ("true".equalsIgnoreCase(val(p, "status"))) makeDefault(u, a);
        return ok("Address updated", a);
    }

    JsonObject defaultAddress(User u, Map<String, String> p) {
        JsonObject a = address(u, val(p, "address_id"));
        if (a == null) return fail("Address not found");
        makeDefault(u, a);
        return ok("Default address updated", a);
    }

    JsonObject addresses(User u) {
        JsonArray list = new JsonArray();
        for (JsonObject a : u.addresses) list.add(a.deepCopy());
        return ok(list.size() == 0 ? "No address found" : "", list);
    }

    private static String checkAddress(Map<String, String> p) {
        if (val(p, "name").trim().isEmpty()) return "Please enter a name";
        if (val(p, "add1").trim().isEmpty() && val(p, "add2").trim().isEmpty()) return "Please enter an address";
        if (val(p, "city").trim().isEmpty()) return "Please choose a city";
        if (val(p, "primary_contact").trim().isEmpty()) return "Please enter a phone number";
        return null;
    }

    private static void fillAddress(JsonObject a, Map<String, String> p) {
        for (String k : ADDRESS_FIELDS) a.addProperty(k, val(p, k).trim());
        a.addProperty("conutry", val(p, "country").trim());
        a.addProperty("country", val(p, "country").trim());
    }

    private static void makeDefault(User u, JsonObject chosen) {
        for (JsonObject a : u.addresses) a.addProperty("default_add", a == chosen ? "1" : "0");
    }

    private static JsonObject address(User u, String id) {
        for (JsonObject a : u.addresses) if (str(a, "id").equals(id.trim())) return a;
        return null;
    }

    // ---- orders ----

    JsonObject placeOrder(User u, Map<String, String> p) {
        if (u.cart.isEmpty()) return fail("Your cart is empty");
        JsonObject addr = address(u, val(p, "address_id"));
        if (addr == null) return fail("Please choose a delivery address");
        double subTotal = cartTotal(u);
        double discount = 0;
        Usage usage = null;
        String usageId = val(p, "coupon_usage_id").trim();
        if (!usageId.isEmpty()) {
            usage = u.usages.get(usageId);
            JsonObject c = usage == null || usage.used ? null : coupon(usage.couponId);
            if (c == null) return fail("Invalid coupon");
            String problem = check(c, subTotal);
            if (problem != null) return fail(problem);
            discount = discount(c, subTotal);
        }
        double shipping = shipping(u);
        double grand = round2((subTotal + shipping - discount) * (1 + vat / 100.0));
        String id = String.valueOf(++orderSeq), date = now();

        JsonArray items = new JsonArray();
        for (CartRow row : u.cart) {
            JsonObject o = new JsonObject();
            o.addProperty("order_id", id);
            o.addProperty("order_date", date);
            o.addProperty("total", String.valueOf(row.total()));
            o.addProperty("quantity", row.quantity);
            o.addProperty("prdct_name", str(row.product, "prdct_name"));
            o.addProperty("prdct_size_name", str(row.size, "size"));
            o.addProperty("prdct_size_price", (int) Math.round(price(row.size)));
            o.addProperty("paper_size_name", str(row.size, "size"));
            o.addProperty("paper_size_price", (int) Math.round(price(row.size)));
            o.addProperty("theme_name", row.theme == null ? "" : str(row.theme, "name"));
            o.addProperty("theme_price", row.theme == null ? 0 : (int) Math.round(price(row.theme)));
            o.add("print_images", images(row));
            o.add("paper_property", properties(row));
            o.add("input_field", row.inputs.deepCopy());
            items.add(o);
        }
        JsonObject ship = new JsonObject();
        ship.addProperty("name", str(addr, "name"));
        ship.addProperty("primary_contact", str(addr, "primary_contact"));
        ship.addProperty("secondary_contact", str(addr, "secondary_contact"));
        ship.addProperty("address1", str(addr, "add1"));
        ship.addProperty("address2", str(addr, "add2"));
        ship.addProperty("city", str(addr, "city"));
        ship.addProperty("state", str(addr, "state"));
        ship.addProperty("landmark", str(addr, "landmark"));
        ship.addProperty("country", str(addr, "conutry"));
        JsonObject step = new JsonObject();
        step.addProperty("status", "Order Placed");
        step.addProperty("status_time", date);
        step.addProperty("reason", "");
        JsonArray history = new JsonArray();
        history.add(step);

        CartRow first = u.cart.get(0);
        JsonArray pics = arr(first.product, "prdct_image");
        JsonObject order = new JsonObject();
        order.addProperty("order_id", id);
        order.addProperty("prdct_name", str(first.product, "prdct_name")
                + (u.cart.size() > 1 ? " and " + (u.cart.size() - 1) + " more" : ""));
        order.addProperty("order_date", date);
        order.addProperty("product_image", pics.size() > 0 ? pics.get(0).getAsString() : first.images.get(0));
        order.addProperty("status", "Order Placed");
        order.addProperty("product_count", u.cart.size());
        order.addProperty("sub_total", subTotal);
        order.addProperty("grand_total", grand);
        order.addProperty("discount_price", discount);
        order.addProperty("shipping_charge", shipping);
        order.addProperty("vat", vat);
        order.addProperty("payment_id", val(p, "payment_id"));
        order.addProperty("payment_status", val(p, "payment_status"));
        order.addProperty("coupon_usage_id", usageId);
        order.add("shipping_address", ship);
        order.add("orders", items);
        order.add("orderhistory", history);
        u.orders.add(0, order);
        u.cart.clear();
        if (usage != null) usage.used = true;

        JsonObject n = new JsonObject();
        n.addProperty("heading", "Order Placed");
        n.addProperty("description", "Your order #" + id + " of AED " + money(grand) + " has been placed.");
        n.addProperty("url", order.get("product_image").getAsString());
        n.addProperty("created_at", date);
        n.addProperty("order_id", id);
        addNote(u, "order", n);
        return ok("Order placed", order);
    }

    JsonObject orders(User u) {
        JsonArray list = new JsonArray();
        for (JsonObject o : u.orders) list.add(o.deepCopy());
        return ok(list.size() == 0 ? "No orders yet" : "", list);
    }

    // ---- notifications ----

    JsonObject notifications(User u, String type) {
        JsonArray list = new JsonArray();
        for (int i = u.notifications.size() - 1; i >= 0; i--) {
            Note n = u.notifications.get(i);
            if (!n.type.equals(type)) continue;
            JsonObject o = n.json.deepCopy();
            o.addProperty("seen", n.seen ? "1" : "0");
            list.add(o);
        }
        return ok(list.size() == 0 ? "No notifications" : "", list);
    }

    JsonObject seen(User u) {
        for (Note n : u.notifications) n.seen = true;
        JsonObject r = ok("Notifications marked as seen", null);
        r.addProperty("unseen_count", 0);
        return r;
    }

    JsonObject notificationStatus(User u, Map<String, String> p) {
        String s = val(p, "status").trim();
        JsonObject r;
        if (s.equals("1") || s.equals("2")) {
            u.notificationsOn = s.equals("1");
            r = ok(u.notificationsOn ? "Notifications turned on" : "Notifications turned off", null);
        } else {
            r = fail("Invalid notification status");
        }
        r.addProperty("btn_status", u.notificationsOn ? "true" : "false");
        return r;
    }

    private int unseen(User u) {
        int n = 0;
        for (Note note : u.notifications) if (!note.seen) n++;
        return n;
    }

    private void addNote(User u, String type, JsonObject json) {
        Note n = new Note();
        n.type = type;
        n.json = json;
        json.addProperty("id", String.valueOf(++noteSeq));
        u.notifications.add(n);
    }

    // ---- content ----

    JsonObject faq() {
        return ok("", arr(seed, "faq").deepCopy());
    }

    JsonObject intro() {
        return ok("", arr(seed, "intro").deepCopy());
    }

    // ---- helpers ----

    static JsonObject ok(String message, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("status", "true");
        r.addProperty("message", message);
        r.add("data", data);
        return r;
    }

    static JsonObject fail(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("status", "false");
        r.addProperty("message", message);
        r.add("data", null);
        return r;
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    private static String val(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    private static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) {
            if (e.isJsonObject() && str(e.getAsJsonObject(), key).equals(value.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    private static double price(JsonObject o) {
        double d = toDouble(str(o, "price"));
        return Double.isNaN(d) ? 0 : d;
    }

    private static int toInt(String s, int dflt) {
        double d = toDouble(s);
        return Double.isNaN(d) || d != Math.floor(d) ? dflt : (int) d;
    }

    /** The JSON in s, or null when s is not JSON. */
    private static JsonElement parseOrNull(String s) {
        try {
            return JsonParser.parseString(s);
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    static double round2(double d) {
        return Math.round(d * 100.0) / 100.0;
    }

    static String money(double d) {
        return d == Math.floor(d) ? String.valueOf((long) d) : String.format(Locale.US, "%.2f", d);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
