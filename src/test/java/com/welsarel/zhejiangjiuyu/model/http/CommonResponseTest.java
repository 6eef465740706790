/*
 * Parses backend JSON with Gson into a CommonResponse<LoginBean>, passes it through
 * RxTransformers.handleCommonResponse, and subscribes a CommonSubscriber bound to a RecordingView.
 * The tests then read what reached onNext and what the view was given. A code of 1 hands the data
 * on with no error or message. Either login-error constant ends as an ApiException that carries
 * that code. Any other code also ends as an ApiException, and its msg is shown.
 */
package com.welsarel.zhejiangjiuyu.model.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.http.exception.ApiException;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A backend answer, parsed as Retrofit's Gson converter does, goes through the app's
 * handleCommonResponse and CommonSubscriber to a view.
 */
public class CommonResponseTest {

    /** Records what the subscriber hands to its view. */
    static class RecordingView implements MvpView {
        /**
         * Every showMessage text, in arrival order; a test may read only the last one.
         */
        final List<String> messages = new ArrayList<>();
        /**
         * Only the latest showError value is kept; null means no error reached the view.
         */
        Throwable error;

        @Override
        public void showMessage(String message) {
            messages.add(message);
        }

        @Override
        public void showError(Throwable error) {
            this.error = error;
        }

        @Override
        public void onRefreshComplete() {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void onEmpty() {
        }
    }

    /**
     * JUnit builds a new instance for each test method, so these two start empty in every test.
     */
    private final RecordingView view = new RecordingView();
    private final List<LoginBean> received = new ArrayList<>();

    private void deliver(String json) {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds data as a
        // LoginBean rather than a generic map.
        CommonResponse<LoginBean> response = new Gson().fromJson(json,
                new TypeToken<CommonResponse<LoginBean>>() { }.getType());
        Flowable.just(response)
                .compose(RxTransformers.<LoginBean>handleCommonResponse())
                .subscribeWith(new CommonSubscriber<LoginBean>(view) {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        // The superclass call comes first, so CommonSubscriber still does its own
                        // handling of the item before the test records it.
                        super.onNext(loginBean);
                        received.add(loginBean);
                    }
                });
    }

    @Test
    public void code1HandsItsDataOn() {
        // The JSON uid 42 comes back as a Long because of LoginBean's getter type, which is why
        // the assertion compares with Long.valueOf(42).
        deliver("{\"code\":1,\"msg\":\"ok\",\"data\":{\"uid\":42,\"username\":\"13800000000\",\"cash_deposit\":10.5}}");

        assertEquals(1, received.size());
        assertEquals(Long.valueOf(42), received.get(0).getUid());
        assertEquals("13800000000", received.get(0).getUsername());
        assertNull(view.error);
        assertTrue(view.messages.isEmpty());
    }

    @Test
    public void codes1000And1001EndAsTheApiExceptionThatLogsOut() {
        // Both constants are run through the same checks, one after the other, in a single test.
        for (int code : new int[]{CommonSubscriber.LOGIN_ERROR, CommonSubscriber.SINGLE_LOGIN}) {
            // Cleared on each pass so the instanceof check sees this code's error and not the one
            // left by the previous code.
            view.error = null;
            deliver("{\"code\":" + code + ",\"msg\":\"请先登录\",\"data\":null}");

            assertTrue(view.error instanceof ApiException);
            // BaseActivity and BaseFragment log out on exactly these codes.
            assertEquals(code, ((ApiException) view.error).getCode());
        }
        // Neither login-error code reaches onNext.
        assertTrue(received.isEmpty());
    }

    @Test
    public void anotherCodeShowsItsMessage() {
        deliver("{\"code\":0,\"msg\":\"余额不足\",\"data\":null}");

        assertTrue(received.isEmpty());
        // Code 0 fails the same way, as an ApiException carrying 0, but the test also expects its
        // msg to reach the view.
        assertEquals(0, ((ApiException) view.error).getCode());
        assertEquals("余额不足", view.messages.get(view.messages.size() - 1));
    }
}
