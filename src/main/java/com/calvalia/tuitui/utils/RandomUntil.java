package com.calvalia.tuitui.utils;

import java.util.Random;

public class RandomUntil {

    private static final Random RANDOM = new Random();

    /** A random number from 0 to max inclusive. */
    public static int getNum(int max) {
        return RANDOM.nextInt(max + 1);
    }
}
