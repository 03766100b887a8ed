/*
 * Empty interface in the api package that declares no requests.
 */
package com.ixvera.MicroSchool.api;

public interface MineApi {
}
