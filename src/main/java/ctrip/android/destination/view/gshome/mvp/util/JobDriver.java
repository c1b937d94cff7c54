/*
 * setJob stores the job and its interval, and startJobNow posts the tick. Each tick runs the job
 * and then posts itself again. stopJob clears the running flag and removes any pending tick.
 */
package ctrip.android.destination.view.gshome.mvp.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Runs a job again and again on the main thread at a fixed interval until it is stopped, as the
 * headline switcher uses to show its next headline.
 */
public class JobDriver {

    public interface JobInterface {
        void nextTick(long markTick);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private JobInterface job;
    private long interval;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The flag keeps a tick that is already on its way from running the job after stopJob.
            if (!running) {
                return;
            }
            // Passes the uptime clock reading at the moment of the tick.
            job.nextTick(SystemClock.uptimeMillis());
            handler.postDelayed(this, interval);
        }
    };

    public JobDriver setJob(JobInterface job, long interval) {
        this.job = job;
        this.interval = interval;
        return this;
    }

    /** Starts ticking; the first tick comes one interval from now. */
    public JobDriver startJobNow() {
        // Stopping first keeps repeated starts from stacking two tick chains.
        stopJob();
        running = true;
        handler.postDelayed(tick, interval);
        return this;
    }

    public void stopJob() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
