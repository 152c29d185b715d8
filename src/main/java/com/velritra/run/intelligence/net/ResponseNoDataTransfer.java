package com.velritra.run.intelligence.net;

import com.velritra.run.intelligence.net.bean.ResponseNoDataBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class ResponseNoDataTransfer {
    public static <T> ObservableTransformer<ResponseNoDataBean<T>, String> handleResult() {
        return new ObservableTransformer<ResponseNoDataBean<T>, String>() {
            @Override
            public ObservableSource<String> apply(@NonNull Observable<ResponseNoDataBean<T>> upstream) {
                return upstream.onErrorResumeNext(new ErrorResumeFunction<T>())
                        .flatMap(new ResponseFunction<T>());
            }
        };
    }

    private static class ErrorResumeFunction<T> implements Function<Throwable, ObservableSource<? extends ResponseNoDataBean<T>>> {

        @Override
        public ObservableSource<? extends ResponseNoDataBean<T>> apply(@NonNull Throwable throwable) {
            //转换为自定义异常
            return Observable.error(CustomException.handleException(throwable));
        }
    }

    private static class ResponseFunction<T> implements Function<ResponseNoDataBean<T>, ObservableSource<String>> {
        @Override
        public ObservableSource<String> apply(@NonNull ResponseNoDataBean<T> response) throws Exception {
            String code = response.getCode();
            String msg = response.getMsg();
            if ("200".equals(code)) {
                //正常返回，没有数据时发出提示语
                return Observable.just(msg == null ? code : msg);
            }
            return Observable.error(new ApiException(code, msg));
        }
    }
}
