package com.velritra.run.intelligence.net;

import com.velritra.run.intelligence.net.bean.ResponseBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class ResponseTransfer {
    public static <T> ObservableTransformer<ResponseBean<T>, T> handleResult() {
        return new ObservableTransformer<ResponseBean<T>, T>() {
            @Override
            public ObservableSource<T> apply(@NonNull Observable<ResponseBean<T>> upstream) {
                return upstream.onErrorResumeNext(new ErrorResumeFunction<T>())
                        .flatMap(new ResponseFunction<T>());
            }
        };
    }

    private static class ErrorResumeFunction<T> implements Function<Throwable, ObservableSource<? extends ResponseBean<T>>> {

        @Override
        public ObservableSource<? extends ResponseBean<T>> apply(@NonNull Throwable throwable) {
            //转换为自定义异常
            return Observable.error(CustomException.handleException(throwable));
        }
    }

    private static class ResponseFunction<T> implements Function<ResponseBean<T>, ObservableSource<T>> {
        @Override
        public ObservableSource<T> apply(@NonNull ResponseBean<T> response) throws Exception {
            String code = response.getCode();
            String msg = response.getMsg();
            switch (code) {
                case "200":
                    //正常返回并且有数据
                    return Observable.just(response.getData());
                default:
                    return Observable.error(new ApiException(code, msg));
            }
        }
    }
}
