/*
 * Declares no fields or methods, so instances carry nothing beyond what Object gives.
 */
package com.ixvera.MicroSchool.bean;

public class SignUpBean {
}
