/*
 * Receives the HTTP response from fetchPush and, when it is not empty, posts it as message 11 to
 * the service's resultHandler for parsing.
 */
package com.example.ailpro.push;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.util.AppUtils;

/**
 * 回调
 */
final class PushCallback implements ResponseCallback {
    final BindService service;

    PushCallback(BindService service) {
        super();
        this.service = service;
    }

    @Override
    public void onResponse(String result) {
        if(!AppUtils.isEmpty(result)) {
            service.resultHandler.obtainMessage(11, result).sendToTarget();
        }
    }
}
