/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.ixvera.MicroSchool.bean;

public class DetailsCommentBean {

}
