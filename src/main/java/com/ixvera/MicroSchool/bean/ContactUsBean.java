/*
 * Serializable holder for four String contact details: an image value, a service code, a service
 * phone and working hours, each with a getter and setter.
 */
package com.ixvera.MicroSchool.bean;

import java.io.Serializable;

public class ContactUsBean implements Serializable {

    private String contact_us_image;
    private String service_code;
    /**
     * The phone is kept as a String, so leading zeros and separators survive exactly as received.
     */
    private String service_phone;
    private String work_time;

    public String getWork_time() {
        return work_time;
    }

    public void setWork_time(String work_time) {
        this.work_time = work_time;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public String getService_code() {
        return service_code;
    }

    public void setService_code(String service_code) {
        this.service_code = service_code;
    }

    public String getContact_us_image() {
        return contact_us_image;
    }

    public void setContact_us_image(String contact_us_image) {
        this.contact_us_image = contact_us_image;
    }
}
