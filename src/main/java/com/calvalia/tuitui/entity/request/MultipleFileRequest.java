package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

/**
 * Body of the JSON upload call; no caller sets anything on it.
 */
public class MultipleFileRequest extends BaseRequest {
}
