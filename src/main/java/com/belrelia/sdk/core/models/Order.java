/*
 * Represents one order, mapped from the API response as a Gson tree map or read back from a
 * database row, and flattened for storage by toContentValues. Building from the response also
 * builds each Product, which in turn builds its events and tickets. Stored rows keep only the
 * products' ids, as a JSON list. The cursor constructor rebuilds neither products nor the
 * ticketing system, so products stays empty until setProducts fills it.
 */
package com.belrelia.sdk.core.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.belrelia.sdk.core.managers.ResourceManager;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Order extends BaseModel{
    private final static String TAG = "Order";

    private String orderId;
    private String orderNumber;
    private String userId;
    private String orderDate;
    private String orderStatus;
    private Boolean isMultiDay;
    private String ticketingSystem;
    private List<Product> products = new ArrayList<Product>();

    public Order(){}

    public Order(Cursor cursor){
        orderId = cursor.getString(cursor.getColumnIndex("order_id"));
        orderNumber = cursor.getString(cursor.getColumnIndex("order_number"));
        userId = cursor.getString(cursor.getColumnIndex("user_id"));
        orderDate = cursor.getString(cursor.getColumnIndex("order_date"));
        orderStatus = cursor.getString(cursor.getColumnIndex("order_status"));
        // Booleans are stored as integers, so only a stored 1 reads back as true.
        isMultiDay = cursor.getInt(cursor.getColumnIndex("is_multi_day")) == 1;
    }

    public Order(LinkedTreeMap treeMap){
        this.orderNumber = (String) treeMap.get("orderNumber");
        // The products list must be present. Each product is keyed by this order's orderNumber,
        // which is why orderNumber is read first.
        for (Object product : (ArrayList) treeMap.get("products")){
            Product orderProduct = new Product(this.orderNumber, (LinkedTreeMap) product);
            this.products.add(orderProduct);
        }
        this.orderId = (String) treeMap.get("uniqueOrderId");
        // The user id comes from the signed-in user's preferences, not from the response.
        this.userId = UserPreference.getInstance().getUserId();
        // The date is read from "dateCreated" only when that key is present.
        if ((Map) treeMap.get("dateCreated") != null){
            // The date is the scalar field of the nested dateCreated map.
            this.orderDate = (String) ((Map) treeMap.get("dateCreated")).get("scalar");
        }
        this.orderStatus = (String) treeMap.get("orderStateCode");
        this.isMultiDay = (Boolean) treeMap.get("isMultiDay");

        this.ticketingSystem = (String) treeMap.get("system");
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getUserId() {
        return userId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public Boolean getIsMultiDay() {
        return isMultiDay;
    }

    public String getTicketingSystem() {
        return ticketingSystem;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setIsMultiDay(Boolean isMultiDay){
        this.isMultiDay = isMultiDay;
    }

    public List<Product> getProducts() {
        return products;
    }

    @Override
    public ContentValues toContentValues() {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("order_id", orderId);
        contentValues.put("order_number", orderNumber);
        contentValues.put("user_id", userId);
        contentValues.put("order_date", orderDate);
        contentValues.put("order_status", orderStatus);
        contentValues.put("is_multi_day", isMultiDay);

        // Products are stored by id only, as a JSON array such as ["1234:EV1"].
        List<String> productIds = new ArrayList<String>();
        for(Product product : products){
            productIds.add(product.getProductId());
        }

        contentValues.put("product_ids", ResourceManager.getInstance().getGsonInstance().toJson(productIds));
        return contentValues;
    }
}
