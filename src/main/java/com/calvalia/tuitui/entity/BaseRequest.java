/*
 * Empty parent type shared by most request holders here; it adds no fields or behaviour.
 */
package com.calvalia.tuitui.entity;

public class BaseRequest {
}
