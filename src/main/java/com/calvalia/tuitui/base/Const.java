package com.calvalia.tuitui.base;

/**
 * App-wide constants that are not server addresses.
 */
public class Const {

    /** Verbal tricks (常用语): the system's entries. */
    public static final int VERBAL_TYPE_ONE = 1;
    /** Verbal tricks (常用语): the user's own entries. */
    public static final int VERBAL_TYPE_TWO = 2;
}
