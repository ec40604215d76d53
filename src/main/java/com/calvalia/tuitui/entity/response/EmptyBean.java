/*
 * A type with no fields or methods, so every instance carries no data.
 */
package com.calvalia.tuitui.entity.response;

public class EmptyBean {
}
