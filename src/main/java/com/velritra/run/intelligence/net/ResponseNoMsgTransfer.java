package com.velritra.run.intelligence.net;

import com.velritra.run.intelligence.net.bean.ResponseNoMsgBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class ResponseNoMsgTransfer {
    public static <T> ObservableTransformer<ResponseNoMsgBean<T>, T> handleResult() {
        return new ObservableTransformer<ResponseNoMsgBean<T>, T>() {
            @Override
            public ObservableSource<T> apply(@NonNull Observable<ResponseNoMsgBean<T>> upstream) {
                return upstream.onErrorResumeNext(new ErrorResumeFunction<T>())
                        .flatMap(new ResponseFunction<T>());
            }
        };
    }

    private static class ErrorResumeFunction<T> implements Function<Throwable, ObservableSource<? extends ResponseNoMsgBean<T>>> {

        @Override
        public ObservableSource<? extends ResponseNoMsgBean<T>> apply(@NonNull Throwable throwable) {
            //转换为自定义异常
            return Observable.error(CustomException.handleException(throwable));
        }
    }

    private static class ResponseFunction<T> implements Function<ResponseNoMsgBean<T>, ObservableSource<T>> {
        @Override
        public ObservableSource<T> apply(@NonNull ResponseNoMsgBean<T> response) throws Exception {
            String code = response.getCode();
            switch (code) {
                case "200":
                    return Observable.just(response.getData());
                default:
                    return Observable.error(new ApiException(code, null));
            }
        }
    }
}
