package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

/**
 * Body of the online-state call; no caller sets anything on it.
 */
public class OnlineStateRequest extends BaseRequest {
}
