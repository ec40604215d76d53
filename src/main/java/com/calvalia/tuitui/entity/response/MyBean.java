package com.calvalia.tuitui.entity.response;

/**
 * Answer of the "my" data call; no caller reads a field.
 */
public class MyBean {
}
