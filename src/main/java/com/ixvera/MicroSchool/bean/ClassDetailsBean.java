/*
 * Declares an empty class with no fields or methods.
 */
package com.ixvera.MicroSchool.bean;

public class ClassDetailsBean {
}
