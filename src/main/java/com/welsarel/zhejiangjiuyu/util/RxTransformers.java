/*
 * Reusable RxJava 2 FlowableTransformers for network results. One moves subscription to the io
 * scheduler and delivery to the Android main thread. The other two unwrap a CommonResponse: code 1
 * passes on its data or message, and any other code fails the stream with an ApiException.
 * Successful values are re-emitted through just, which wraps a single value in a buffered
 * Flowable.
 */
package com.welsarel.zhejiangjiuyu.util;

import android.util.Log;

import com.welsarel.zhejiangjiuyu.model.http.exception.ApiException;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;

import org.reactivestreams.Publisher;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava2的实用Transformers。
 *
 */
public class RxTransformers {
    public static <T> FlowableTransformer<T,T> applySchedulers() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                // apply delegates to transform so the result is typed as Flowable rather than
                // Publisher.
                return transform(upstream);
            }

            public Flowable<T> transform(Flowable<T> upstream) {
                // Subscription, and so the upstream work, happens on Schedulers.io(). onNext,
                // onError and onComplete reach subscribers on the main thread, so UI code can use
                // them directly.
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 根据返回的Bean进行处理
     */
    public static <T> FlowableTransformer<CommonResponse<T>,T> handleCommonResponse(){
        return new FlowableTransformer<CommonResponse<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<CommonResponse<T>> upstream) {
                return transform(upstream);
            }

            public Flowable<T> transform(Flowable<CommonResponse<T>> upstream) {
                return upstream.flatMap(new Function<CommonResponse<T>, Flowable<T>>() {
                    @Override
                    public Flowable<T> apply(CommonResponse<T> response) throws Exception {
                        // Code 1 is the only success case. For example, code 1 with data X emits X
                        // and completes, while code 0 with message m ends the stream with
                        // ApiException(m, 0).
                        if (response.getCode() == 1){
                            return RxTransformers.just(response.getData());
                        }
                        else{
                            return Flowable.error(new ApiException(response.getMsg(),response.getCode()));
                        }
                    }
                });
            }
        };
    }

    public static FlowableTransformer<CommonResponse,String> handleCommonResponseString(){
        return new FlowableTransformer<CommonResponse, String>() {
            @Override
            public Publisher<String> apply(Flowable<CommonResponse> upstream) {
                return transform(upstream);
            }

            public Flowable<String> transform(Flowable<CommonResponse> upstream) {
                return upstream.flatMap(new Function<CommonResponse, Flowable<String>>() {
                    @Override
                    public Flowable<String> apply(CommonResponse response) throws Exception {
                        // Same rule as handleCommonResponse, but a successful response emits its
                        // message instead of its data.
                        if (response.getCode() == 1){
                            return RxTransformers.just(response.getMsg());
                        }
                        else{
                            return Flowable.error(new ApiException(response.getMsg(),response.getCode()));
                        }
                    }
                });
            }
        };

    }


    /**
     * Emits value once and then completes. An exception escaping onNext or onComplete is routed to
     * onError and logged under this anonymous class's name.
     */
    public static <T> Flowable<T> just(final T value){
        return Flowable.create(new FlowableOnSubscribe<T>(){
            @Override
            public void subscribe(FlowableEmitter<T> emitter) throws Exception {
                try {
                    emitter.onNext(value);
                    emitter.onComplete();
                }catch (Exception e){
                    emitter.onError(e);
                    Log.e(this.getClass().getName(),e.getMessage());
                }
            }
        }, BackpressureStrategy.BUFFER);
    }
}
