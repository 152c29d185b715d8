/*
 * Derives a Response of one type from a source Response by mapping the source payload with a
 * function, and copies the source's status and result code unchanged. Observing the derived
 * response also observes the source. Each source value is converted and passed to update, which
 * emits it to the derived observers.
 */
package com.ixvera.blesdk.common;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public class TransResponse<I, O> extends Response<O> {
    final public Response source;
    final public Function<I, O> mapper;

    public TransResponse(Response<I> src, Function<I, O> mapper) {
        this.source = src;
        this.mapper = mapper;
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super Response<O>> observer) {
        super.observe(owner, observer);
        // The source's observe detaches after one value, so only the first source value is mapped
        // here.
        source.observe(owner, (Observer<Response>) response -> {
            ResponseData<I> data = response.getResponseData();
            if (data == null) {
                update(response.getStatus(), null);
            } else {
                I input = data.getData();
                // A null payload skips the mapper and stays null, while the result code carries
                // over unchanged.
                update(response.getStatus(), new ResponseData<O>(data.getResult(), input != null ? mapper.apply(input) : null));
            }
        });
    }

    @Override
    public void observeForever(@NonNull Observer<? super Response<O>> observer) {
        super.observeForever(observer);
        source.observeForever(new Observer<Response<I>>() {
            @Override
            public void onChanged(Response<I> response) {
                ResponseData<I> data = response.getResponseData();
                if (data == null) {
                    update(response.getStatus(), null);
                } else {
                    I input = data.getData();
                    update(response.getStatus(), new ResponseData<O>(data.getResult(), input != null ? mapper.apply(input) : null));
                }
                // Removing itself keeps the forever observer from reacting to anything after the
                // first source value.
                source.removeObserver(this);
            }
        });
    }
}
