package com.calvalia.tuitui.entity.response;

/**
 * Answer of the radar query call; no caller reads a field.
 */
public class RadarBean {
}
