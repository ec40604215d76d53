package com.calvalia.tuitui.entity.response;

/**
 * Answer of the workbench call; no caller reads a field.
 */
public class WorkbenchBean {
}
