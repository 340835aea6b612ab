/*
 * Callback that hands a single success flag to its receiver.
 */
package com.quavoto.plugins.callbacks;

/**
 * 结果回调
 */
public interface BooleanResultCB {
    void OnResult(boolean ret);
}
