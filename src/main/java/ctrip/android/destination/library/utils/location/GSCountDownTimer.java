/*
 * Abstract countdown that calls onTick at intervals and onFinish once a deadline passes, driven by
 * messages on a Handler and timed with SystemClock.elapsedRealtime, which is unaffected by
 * wall-clock changes. start fixes the deadline and posts the first message; each handled message
 * computes the time left and either finishes or schedules the next one; cancel sets a flag and
 * removes pending messages. start, cancel and the handler all synchronize on the timer. The
 * no-argument Handler binds to the constructing thread's looper, so the timer must be built on a
 * looper thread and its callbacks run there.
 */
package ctrip.android.destination.library.utils.location;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class GSCountDownTimer {

    /**
     * 表示停止的时间，以毫秒为单位
     */
    private long stopTimeMillis;

    /**
     * 考虑停止计时器
     */
    private boolean cancelled = false;

    /**
     * 在未来的毫秒中计数( millis)
     */
    private final long millisInFuture;

    /**
     * 要减计数的时间间隔
     */
    private final long countDownInterval;

    /**
     * @param millisInFuture    CountDownTimer计数的时间，单位为毫秒
     * @param countDownInterval 间隔时间，单位为毫秒
     */
    public GSCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * 取消计数
     */
    public final synchronized void cancel() {
        // The flag covers a message already being dispatched, which removeMessages cannot
        // withdraw.
        cancelled = true;
        handler.removeMessages(WHAT);
    }

    /**
     * 从millisInFuture开始，向后计算，在countDownInterval表示的时间间隔中调用onTick()，直到计算到0，调用onFinish()方法
     *
     * @return 计数器对象自身
     */
    public final synchronized GSCountDownTimer start() {
        // Cleared so a cancelled timer can be started again.
        cancelled = false;
        // A zero or negative duration calls onFinish synchronously on the caller's thread with no
        // tick.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTimeMillis = SystemClock.elapsedRealtime() + millisInFuture;
        // Sent with no delay, so the first onTick reports close to the full millisInFuture.
        handler.sendMessage(handler.obtainMessage(WHAT));
        return this;
    }


    /**
     * 间隔时间调用一次
     *
     * @param millisUntilFinished 还剩下的毫秒数
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * 完成时调用
     */
    public abstract void onFinish();

    /**
     * 消息
     */
    private static final int WHAT = 1;

    /**
     * 处理数据
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {

            synchronized (GSCountDownTimer.this) {
                if (cancelled) {
                    return;
                }

                // Recomputed from the fixed deadline on each message, so late messages do not
                // accumulate drift.
                final long millisLeft = stopTimeMillis - SystemClock.elapsedRealtime();

                // With interval 1000 and 400 ms left, the middle branch waits 400 ms and the next
                // message finishes without another tick.
                if (millisLeft <= 0) {
                    onFinish();
                } else if (millisLeft < countDownInterval) {
                    // no tick, just delay until done
                    sendMessageDelayed(obtainMessage(WHAT), millisLeft);
                } else {
                    // With interval 1000 and an onTick of 300 ms the delay is 700; an onTick of
                    // 2500 ms gives -1500, raised by 1000 twice to 500.
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0)
                        delay += countDownInterval;

                    // Delay is between 0 and countDownInterval here, so the next tick lands on the
                    // interval grid.
                    sendMessageDelayed(obtainMessage(WHAT), delay);
                }
            }
        }
    };

}
