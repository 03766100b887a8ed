/*
 * Carries one goods item tied to a live session, covering prices, stock, sales counts, images,
 * purchase links and an optional catering_info object, through plain getters and setters with no
 * checks. The isUpGoods flag has two accessor pairs over one field, so isUpGoods() and
 * isIsUpGoods() always return the same value and either setter affects both reads. Nested
 * CateringInfoBean holds three untyped lists.
 */
package com.ixvera.MicroSchool.view.live.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, and the nested CateringInfoBean implements Serializable as well, so a goods item
 * with a non-null catering_info can be serialized too.
 */
public class LiveGoodsBean implements Serializable {

    /**
     * goods_type, is_virtual, sold_status, buy_way and isLiveNow are ints kept as given; the class
     * neither interprets them nor limits them to a set of values.
     */
    private int goods_type;
    /**
     * image_id is a long while id is an int, so an id above 2147483647 cannot be stored in id.
     */
    private long image_id;
    private int total_sold_num;
    private int is_virtual;
    private String origin;
    private String biz_mark_code;
    private String title;
    private int total_stock;
    /**
     * Defaults to false; setUpGoods(true) followed by isIsUpGoods() returns true because both
     * accessor pairs touch this one field.
     */
    private boolean isUpGoods;
    private String goodsURL;

    /**
     * price and activity_price are separate ints; nothing picks between them, and an
     * activity_price never set reads 0.
     */
    private int price;
    private String alias;
    private int activity_price;
    private int id;
    private int sold_status;
    private String sub_title;
    private String buy_url;
    private int buy_way;
    /**
     * Null until setCatering_info is called, so a chain such as
     * getCatering_info().getCan_sold_dates() must check for null first.
     */
    private CateringInfoBean catering_info;
    private int isLiveNow;
    private String picture;
    /**
     * pre_sale and start_sold_time are set independently; start_sold_time is kept even when
     * pre_sale is false.
     */
    private boolean pre_sale;
    private int start_sold_time;
    private int postage;
    /**
     * height and width are Strings, so numeric use needs parsing, and neither is checked against
     * image_url or picture.
     */
    private String height;
    private String image_url;

    /**
     * Reads width, which is declared after these accessors; Java allows a field to be declared
     * below the methods that use it.
     */
    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    private String width;

    /**
     * goodsURL and buy_url are separate Strings, and setting one leaves the other unchanged.
     */
    public String getGoodsURL() {
        return goodsURL;
    }

    public void setGoodsURL(String goodsURL) {
        this.goodsURL = goodsURL;
    }

    public boolean isUpGoods() {
        return isUpGoods;
    }

    public void setUpGoods(boolean upGoods) {
        isUpGoods = upGoods;
    }

    public int getIs_virtual() {
        return is_virtual;
    }

    public void setIs_virtual(int is_virtual) {
        this.is_virtual = is_virtual;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getBiz_mark_code() {
        return biz_mark_code;
    }

    public void setBiz_mark_code(String biz_mark_code) {
        this.biz_mark_code = biz_mark_code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotal_stock() {
        return total_stock;
    }

    public void setTotal_stock(int total_stock) {
        this.total_stock = total_stock;
    }

    public boolean isIsUpGoods() {
        return isUpGoods;
    }

    public void setIsUpGoods(boolean isUpGoods) {
        this.isUpGoods = isUpGoods;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getActivity_price() {
        return activity_price;
    }

    public void setActivity_price(int activity_price) {
        this.activity_price = activity_price;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSold_status() {
        return sold_status;
    }

    public void setSold_status(int sold_status) {
        this.sold_status = sold_status;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getBuy_way() {
        return buy_way;
    }

    public void setBuy_way(int buy_way) {
        this.buy_way = buy_way;
    }

    public String getBuy_url() {
        return buy_url;
    }

    public void setBuy_url(String buy_url) {
        this.buy_url = buy_url;
    }

    public CateringInfoBean getCatering_info() {
        return catering_info;
    }

    public void setCatering_info(CateringInfoBean catering_info) {
        this.catering_info = catering_info;
    }

    public int getIsLiveNow() {
        return isLiveNow;
    }

    public void setIsLiveNow(int isLiveNow) {
        this.isLiveNow = isLiveNow;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public boolean isPre_sale() {
        return pre_sale;
    }

    public void setPre_sale(boolean pre_sale) {
        this.pre_sale = pre_sale;
    }

    public int getStart_sold_time() {
        return start_sold_time;
    }

    public void setStart_sold_time(int start_sold_time) {
        this.start_sold_time = start_sold_time;
    }

    public int getPostage() {
        return postage;
    }

    public void setPostage(int postage) {
        this.postage = postage;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public long getImage_id() {
        return image_id;
    }

    public void setImage_id(long image_id) {
        this.image_id = image_id;
    }

    public int getTotal_sold_num() {
        return total_sold_num;
    }

    public void setTotal_sold_num(int total_sold_num) {
        this.total_sold_num = total_sold_num;
    }

    /**
     * Serializing succeeds only when the runtime list objects and every element they hold are
     * serializable; otherwise Java throws NotSerializableException.
     */
    public static class CateringInfoBean implements Serializable {
        /**
         * Each list takes elements of any type and defaults to null; the setters store the list
         * reference given, so later changes made through that list show through the getters.
         */
        private List<?> ingredient_info_list;
        private List<?> catering_goods_details;
        private List<?> can_sold_dates;

        public List<?> getIngredient_info_list() {
            return ingredient_info_list;
        }

        public void setIngredient_info_list(List<?> ingredient_info_list) {
            this.ingredient_info_list = ingredient_info_list;
        }

        public List<?> getCatering_goods_details() {
            return catering_goods_details;
        }

        public void setCatering_goods_details(List<?> catering_goods_details) {
            this.catering_goods_details = catering_goods_details;
        }

        public List<?> getCan_sold_dates() {
            return can_sold_dates;
        }

        public void setCan_sold_dates(List<?> can_sold_dates) {
            this.can_sold_dates = can_sold_dates;
        }
    }
}
