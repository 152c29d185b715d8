/*
 * A command whose result is published through a Response instead of being handled directly. getRsp
 * creates a Response bound to a view model and keeps it, and every later result call is forwarded
 * to it through updateRsp.
 */
package com.ixvera.blesdk.common;

import com.ixvera.blesdk.model.ICommandViewModel;
import com.ixvera.blesdk.utils.LogUtils;

/**
 * 可观察统一返回值的命令实体
 */
public class LiveCommand<T, V> extends Command<T, V> {

    public Response rsp;

    public LiveCommand(final Tag tag) {
        this(tag, null);
    }

    public Response<V> getRsp(ICommandViewModel viewModel) {
        // Each call replaces rsp with a new Response, so only the most recent one receives
        // updates; call it before any result arrives.
        return rsp = new Response<>(viewModel, this);
    }

    @Override
    public void result(Response.Status status, ResponseData<V> data) {
        updateRsp(status, data);
    }

    public LiveCommand(final Tag tag, final T request) {
        super(tag, request);

    }

    public void updateRsp(Response.Status status, ResponseData<V> data) {
        // Without an earlier getRsp there is no Response, so the update is logged and dropped.
        if (rsp == null) {
            LogUtils.e("LiveCommand", "fatal error, rsp not null");
            return;
        }
        rsp.update(status, data);
    }


}
