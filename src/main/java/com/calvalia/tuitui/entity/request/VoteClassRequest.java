package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

/**
 * Body of the class vote publish call; no caller sets anything on it.
 */
public class VoteClassRequest extends BaseRequest {
}
