/*
 * Runs a once-per-second countdown on a TextView, tied to a LifecycleView's lifecycle. While it
 * runs, the view is disabled, grey and shows the remaining seconds in a blue span. At zero it
 * shows the finish text, turns blue, is enabled again, calls the optional listener and stops. The
 * two shorter overloads only fill in default texts and flags.
 */
package com.cylero.mjb.util;

import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.cylero.framework.common.base.view.LifecycleView;
import com.cylero.framework.common.util.rx.transformer.SchedulerTransformer;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

/**
 * used for Countdown button
 */


public class CountDownHelper {
    /**
     * This length is shared by every countdown. Observable.interval sends 0 after the first
     * second, so the first tick shows 89 and the 91st second reaches 0 and finishes.
     */
    private static int totalSeconds = 90;

    public static void startCountDown(@NonNull final TextView view,LifecycleView lifecycle){
        // Defaults: the "%ds…" pattern, the retry text as the finish text, and a highlight that is
        // one character longer. For example, 89 becomes "89s后重新获取", and the span covers "89s".
        startCountDown(view,"%ds后重新获取","重新获取",lifecycle,true);
    }

    /**
     *  开始倒计时
     * @param retry 重试文字
     * @param lifecycle 绑定的生命周期
     */
    public static void startCountDown(@NonNull final TextView view, final String retry,String finish,LifecycleView lifecycle,boolean extendCount){
        startCountDown(view,retry,finish,lifecycle,extendCount,null);
    }
    /**
     *  开始倒计时
     * @param retry 重试文字
     * @param lifecycle 绑定的生命周期
     */
    public static void startCountDown(@NonNull final TextView view, final String retry, final String finish, LifecycleView lifecycle, final boolean extendCount, final CountDownFinishListener listener){
        // A null view throws here instead of starting a timer.
        if(view != null) {
            // The lifecycle binding ties the timer to the LifecycleView's lifecycle.
            Observable.interval(1L, TimeUnit.SECONDS)
                    .compose(lifecycle.bindToLifecycle())
                    .compose(SchedulerTransformer.create())
                    .subscribe(new DisposableObserver<Long>() {
                        @Override
                        public void onNext(Long t){
                            onTick(t);
                        }

                        public void onTick(Long elapsedSeconds) {
                            // elapsedSeconds starts at 0, so the remaining count runs from
                            // totalSeconds - 1 down to 0.
                            long currentSeconds = totalSeconds - elapsedSeconds;
                            if (currentSeconds > 0) {
                                String seconds = String.valueOf(currentSeconds);
                                String text = String.format( retry, currentSeconds);
                                //倒计时显示效果
                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
                                // The span starts at the first place the digits appear in the
                                // formatted text. extendCount adds one more character to the span
                                // after the digits.
                                spannableStringBuilder.setSpan(new ForegroundColorSpan(0xff077ef0), text.indexOf(seconds), text.indexOf(seconds) + seconds.length() + (extendCount?1:0), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                view.setText(spannableStringBuilder);
                                view.setTextColor(0xff999999);
                                view.setEnabled(false);
                            } else {
                                //恢复原样
                                view.setText(finish);
                                view.setTextColor(0xff077ef0);
                                view.setEnabled(true);
                                if(listener!=null){
                                    listener.onFinish();
                                }
                                // Disposing ends the interval, so no further ticks arrive after
                                // the finish text is shown.
                                dispose();
                            }
                        }


                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }else{
            throw new RuntimeException("this view must not be null");
        }
    }

    /**
     *  倒计时完成监听
     */
    public interface CountDownFinishListener{
        void onFinish();
    }
}
