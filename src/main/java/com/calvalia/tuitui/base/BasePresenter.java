package com.calvalia.tuitui.base;

/**
 * Common supertype of every screen's presenter: the view calls onDestroy when it goes away.
 */
public interface BasePresenter {

    void onDestroy();
}
