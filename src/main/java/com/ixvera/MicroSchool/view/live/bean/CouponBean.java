/*
 * Carries one coupon record as plain fields with a getter and setter each; nothing is computed,
 * validated or cross-checked, so counters and time bounds may disagree with each other. Times are
 * long and flags and amounts are int, so an absent value reads as 0 rather than null, while String
 * fields default to null. It does not implement Serializable, unlike CloseLiveBean and
 * LiveGoodsBean.
 */
package com.ixvera.MicroSchool.view.live.bean;

/**
 * No constructor is declared, so the default one leaves every int and long at 0 and every String
 * null until the setters run.
 */
public class CouponBean {

    /**
     * The only field whose name starts with an uppercase letter; its accessor pair is getIsTake
     * and setIsTake.
     */
    private int IsTake;
    private int date_type;
    /**
     * valid_start_time and valid_end_time are stored independently; no check keeps the start at or
     * before the end.
     */
    private long valid_start_time;
    private int is_sync_weixin;
    private int preferential_type;
    private int is_forbid_preference;
    /**
     * denominations, discount, condition and max_discount_amount are ints, so fractional amounts
     * cannot be held, and no sign or range is enforced.
     */
    private int denominations;
    private int discount;
    private String description;
    /**
     * created_at and updated_at change only through their setters; nothing refreshes updated_at
     * when other fields are set.
     */
    private long created_at;
    private int group_type;
    private String title;
    private int kdt_id;
    private int expire_notice;
    private long updated_at;
    /**
     * The counters total_take, stock_qty, total_qty, total_used and total_fans_taked are
     * independent, so raising total_take through its setter does not lower stock_qty.
     */
    private int total_take;
    private int stock_qty;
    private long valid_end_time;
    private int fixed_term;
    private int id;
    /**
     * The is_ prefixed fields are ints rather than booleans, and their setters accept any int, not
     * just two values.
     */
    private int is_invalid;
    private int max_discount_amount;
    private int is_limit;
    private int value_random_to;
    private int is_share;
    private int total_fans_taked;
    private String range_value;
    private int total_qty;
    private String range_type;
    private int total_used;
    private String url;
    private int condition;
    /**
     * fixed_term and fixed_begin_term are plain ints with no order enforced, and date_type is
     * never consulted to choose between them and the valid_*_time fields.
     */
    private int user_level;
    private int fixed_begin_term;

    public int getIsTake() {
        return IsTake;
    }

    /**
     * The parameter isTake differs from the field IsTake only by case, so the bare assignment
     * writes the field without this.
     */
    public void setIsTake(int isTake) {
        IsTake = isTake;
    }

    public int getDate_type() {
        return date_type;
    }

    public void setDate_type(int date_type) {
        this.date_type = date_type;
    }

    public long getValid_start_time() {
        return valid_start_time;
    }

    public void setValid_start_time(long valid_start_time) {
        this.valid_start_time = valid_start_time;
    }

    public int getIs_sync_weixin() {
        return is_sync_weixin;
    }

    public void setIs_sync_weixin(int is_sync_weixin) {
        this.is_sync_weixin = is_sync_weixin;
    }

    public int getPreferential_type() {
        return preferential_type;
    }

    public void setPreferential_type(int preferential_type) {
        this.preferential_type = preferential_type;
    }

    public int getIs_forbid_preference() {
        return is_forbid_preference;
    }

    public void setIs_forbid_preference(int is_forbid_preference) {
        this.is_forbid_preference = is_forbid_preference;
    }

    public int getDenominations() {
        return denominations;
    }

    public void setDenominations(int denominations) {
        this.denominations = denominations;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public int getGroup_type() {
        return group_type;
    }

    public void setGroup_type(int group_type) {
        this.group_type = group_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getKdt_id() {
        return kdt_id;
    }

    public void setKdt_id(int kdt_id) {
        this.kdt_id = kdt_id;
    }

    public int getExpire_notice() {
        return expire_notice;
    }

    public void setExpire_notice(int expire_notice) {
        this.expire_notice = expire_notice;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    public int getTotal_take() {
        return total_take;
    }

    public void setTotal_take(int total_take) {
        this.total_take = total_take;
    }

    public int getStock_qty() {
        return stock_qty;
    }

    public void setStock_qty(int stock_qty) {
        this.stock_qty = stock_qty;
    }

    public long getValid_end_time() {
        return valid_end_time;
    }

    public void setValid_end_time(long valid_end_time) {
        this.valid_end_time = valid_end_time;
    }

    public int getFixed_term() {
        return fixed_term;
    }

    public void setFixed_term(int fixed_term) {
        this.fixed_term = fixed_term;
    }

    public int getId() {
        return id;
    }

    /**
     * No equals or hashCode is declared, so two beans with the same id are still unequal in
     * collections, which compare by identity.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getIs_invalid() {
        return is_invalid;
    }

    public void setIs_invalid(int is_invalid) {
        this.is_invalid = is_invalid;
    }

    public int getMax_discount_amount() {
        return max_discount_amount;
    }

    public void setMax_discount_amount(int max_discount_amount) {
        this.max_discount_amount = max_discount_amount;
    }

    public int getIs_limit() {
        return is_limit;
    }

    public void setIs_limit(int is_limit) {
        this.is_limit = is_limit;
    }

    public int getValue_random_to() {
        return value_random_to;
    }

    public void setValue_random_to(int value_random_to) {
        this.value_random_to = value_random_to;
    }

    public int getIs_share() {
        return is_share;
    }

    public void setIs_share(int is_share) {
        this.is_share = is_share;
    }

    public int getTotal_fans_taked() {
        return total_fans_taked;
    }

    public void setTotal_fans_taked(int total_fans_taked) {
        this.total_fans_taked = total_fans_taked;
    }

    public String getRange_value() {
        return range_value;
    }

    public void setRange_value(String range_value) {
        this.range_value = range_value;
    }

    public int getTotal_qty() {
        return total_qty;
    }

    public void setTotal_qty(int total_qty) {
        this.total_qty = total_qty;
    }

    public String getRange_type() {
        return range_type;
    }

    public void setRange_type(String range_type) {
        this.range_type = range_type;
    }

    public int getTotal_used() {
        return total_used;
    }

    public void setTotal_used(int total_used) {
        this.total_used = total_used;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCondition() {
        return condition;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public int getUser_level() {
        return user_level;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    public int getFixed_begin_term() {
        return fixed_begin_term;
    }

    public void setFixed_begin_term(int fixed_begin_term) {
        this.fixed_begin_term = fixed_begin_term;
    }
}
