/*
 * Wraps one command's outcome as LiveData that emits itself: update stores a Status and
 * ResponseData, then pushes this same object to observers. When the first observer becomes active,
 * onActive sends the attached command through the view model once, guarded by commandSent. A
 * Response built without a view model never sends anything. Each observer given to observe is
 * wrapped so that it gets one value and then detaches.
 */
package com.ixvera.blesdk.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.model.ICommandViewModel;
import com.ixvera.blesdk.utils.LogUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class Response<V> extends LiveData<Response<V>> {
    /**
     * Status of a command response.
     */
    public enum Status {Success, Fail, Cancelled, Timeout, Busy, PermissionDeny, WrongData, Unsupported, Invalid}

    public Status status;
    public ResponseData<V> responseData;
    /**
     * Set to true by the first onActive, so later reactivations do not send the command again.
     */
    public final AtomicBoolean commandSent = new AtomicBoolean(false);
    public final @Nullable ICommandViewModel viewModel;
    public final @Nullable Command command;

    public Response() {
        this(null, null);
    }

    public Response(@Nullable ICommandViewModel vm, @Nullable Command<?, V> cmd) {
        viewModel = vm;
        command = cmd;
    }

    public void update(Status status, ResponseData<V> data) {
        this.status = status;
        responseData = data;
        // setValue is the main-thread LiveData path, and the emitted value is this object, so
        // observers read status and data from it directly.
        setValue(this);
    }

    public Status getStatus() {
        return status;
    }

    public ResponseData<V> getResponseData() {
        return responseData;
    }

    public V getData() {
        return responseData != null ? responseData.getData() : null;
    }

    public CommonResult getResult() {
        return responseData != null ? responseData.getResult() : null;
    }

    public boolean isCommonOK() {
        // Requires both a Success status and an OK result, so Success with a FAIL result gives
        // false.
        return status == Status.Success && responseData.getResult() == CommonResult.OK;
    }

    public boolean isStatusOK() {
        return status == Status.Success;
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super Response<V>> observer) {
        if (hasActiveObservers()) {
            LogUtils.w("Response should only observe once");
        }
        // deliver a single value, then detach
        super.observe(owner, response -> {
            observer.onChanged(response);
            // removeObservers(owner) drops every observer registered with this owner, not only
            // this wrapper, after the first value.
            removeObservers(owner);
        });
    }

    @Override
    public final void onActive() {
        super.onActive();
        // send the command only once, when the first observer becomes active
        if (viewModel != null && commandSent.compareAndSet(false, true)) {
            viewModel.sendCommand(command);
        }
    }

    @Override
    public final void onInactive() {
        super.onInactive();
    }

    @NonNull
    @Override
    public String toString() {
        return "Response{" +
                "status=" + status +
                ", rlt=" + (responseData != null ? responseData.getResult() : "null") +
                '}';
    }
}
