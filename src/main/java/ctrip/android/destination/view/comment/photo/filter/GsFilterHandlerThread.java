/*
 * Runs a queue of filter-and-save jobs on a background looper, one image at a time, and reports
 * the outcome to a UI handler. Starting the thread triggers onLooperPrepared, which creates
 * workHandler and posts START_APPLY_FILTER_AND_SAVE. applyFilterAndSave then queues each item
 * whose ImageInfo needs a saved filtered image, gives each queued render workHandler, and launches
 * the first. Each FILTER_TASK_SUCCESS launches the next job until the queue is empty, a
 * FILTER_TASK_FAILURE aborts the whole run, and a 35-second CountDownTimer ends a run still going
 * with FILTER_TASK_TIME_OUT. These end paths call quitSafely, which clears uiHandler.
 */
package ctrip.android.destination.view.comment.photo.filter;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import ctrip.android.destination.view.comment.photo.GsFilterViewItem;
import ctrip.android.destination.view.common.bigpicture.ImageInfo;

import java.util.ArrayList;

public class GsFilterHandlerThread extends HandlerThread implements Handler.Callback {
    private Handler workHandler;
    private Handler uiHandler;
    /**
     * Items not yet launched. launchFilterTask takes them from the head.
     */
    private volatile ArrayList<GsFilterViewItem> toAddFilterImageDisplays = new ArrayList<>();
    /**
     * Items already launched, in launch order. The last one may not have reported back yet, which
     * is why setFilterSuccessWithOutLast leaves it out.
     */
    private volatile ArrayList<GsFilterViewItem> filterSuccessImageDisplays = new ArrayList<>();
    private volatile ArrayList<GsFilterViewItem> gsFilterViewItems = new ArrayList<>();

    private boolean firstTick = true;

    public GsFilterHandlerThread(ArrayList<GsFilterViewItem> data, Handler uiHandler, int currentItem) {
        super("GsFilterHandlerThread");
        this.uiHandler = uiHandler;
        this.currentDisplayIndex = currentItem;
        gsFilterViewItems = data;
        // Ticks every 22 s within the 35 s limit. The tick at start is skipped through firstTick,
        // so FILTER_TASK_WAIT is sent once, at about 22 s, before onFinish times out at 35 s.
        timerOutTask = new CountDownTimer(TASK_TIME_OUT_LIMIT, 22000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (uiHandler != null && !firstTick) {
                    uiHandler.sendEmptyMessage(FILTER_TASK_WAIT);
                }
                firstTick = false;
            }

            @Override
            public void onFinish() {
                onTimeOutFinish();
            }

        };
    }

    public static final int FILTER_TASK_ALL_SUCCESS = 2;
    public static final int FILTER_TASK_ALL_FAILURE = 3;
    public static final int FILTER_TASK_TIME_OUT = 4;
    public static final int FILTER_TASK_WAIT = 5;

    public static final int START_APPLY_FILTER_AND_SAVE = 0;
    public static final int STOP_APPLAY_FILTER_AND_SAVE = 1;
    private static final long TASK_TIME_OUT_LIMIT = 35000L;

    CountDownTimer timerOutTask;

    private final int currentDisplayIndex;


    private void onTimeOutFinish() {
        // The last launched item is dropped before the rest are marked successful. The work looper
        // is then stopped and workHandler cleared.
        setFilterSuccessWithOutLast();
        timeOut = true;
        if (workHandler != null) {
            Looper looper = workHandler.getLooper();
            if (looper != null) {
                looper.quitSafely();
            }
            workHandler = null;
        }
        // Renders that were queued but never launched have the handler they were given reset.
        for (GsFilterViewItem displayRender : toAddFilterImageDisplays) {
            displayRender.imageDisplay().resetHandler();
        }
        if (uiHandler != null) {
            Message message = new Message();
            message.what = FILTER_TASK_TIME_OUT;
            Bundle bundle = new Bundle();
            // The count is the unlaunched items plus the dropped in-flight one. For example, two
            // still queued gives num 3.
            bundle.putInt("num", toAddFilterImageDisplays.size() + 1);
            message.setData(bundle);
            uiHandler.sendMessage(message);
        }
        quitSafely();
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();
        // The handler can only be built once this thread's looper exists. Its first message starts
        // the work on that looper.
        workHandler = new Handler(getLooper(), this);
        workHandler.sendEmptyMessage(START_APPLY_FILTER_AND_SAVE);
    }

    @Override
    public boolean quitSafely() {
        uiHandler = null;
        return super.quitSafely();
    }

    /**
     * Set only by the timer's finish. Once it is true, success messages no longer launch further
     * jobs.
     */
    private boolean timeOut = false;

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case START_APPLY_FILTER_AND_SAVE:
                applyFilterAndSave();
                break;
            // 11：继续执行下一个滤镜任务
            case GsImageDisplayRender.FILTER_TASK_SUCCESS:
                if (!timeOut) {
                    launchFilterTask();
                }
                break;

            // 12：滤镜任务失败
            case GsImageDisplayRender.FILTER_TASK_FAILURE:

                // On failure the in-flight item is not counted as done, and every item's save path
                // is cleared.
                setFilterSuccessWithOutLast();
                if (gsFilterViewItems != null) {
                    for (GsFilterViewItem data : gsFilterViewItems) {
                        data.setSavePath(null);
                    }
                }
                toAddFilterImageDisplays.clear();
                // uiHandler is null if quitSafely already ran, so a late failure message here
                // is not forwarded.
                if (uiHandler != null) {
                    uiHandler.sendEmptyMessage(FILTER_TASK_ALL_FAILURE);
                }

                quitSafely();
                break;
        }
        return false;
    }

    private void applyFilterAndSave() {
        toAddFilterImageDisplays.clear();
        filterSuccessImageDisplays.clear();
        if (null == this.gsFilterViewItems) {
            uiHandler.sendEmptyMessage(12);
            quitSafely();
            return;
        }
        for (int index = 0; index < gsFilterViewItems.size(); index++) {
            GsFilterViewItem data = gsFilterViewItems.get(index);
            /**
             * 1. 获取渲染器(当前的不用回收)，
             * 2.判断是否需要重新生成滤镜
             * 3.设置图片回调
             * 4.加入任务序列*/
            if (data.imageInfo() != null && data.imageDisplay() != null) {
                ImageInfo imageInfo = data.imageInfo();
                GsImageDisplayRender imageDisplay = data.imageDisplay();
                // Only the page at currentDisplayIndex keeps its bitmap.
                if (currentDisplayIndex != index) {
                    imageDisplay.recycleImageBitmap();
                }
                if ((imageInfo.needSaveFilterImage())) {
                    String filterSavePath = GsFilterUtils.getFilterSavePath();
                    if (TextUtils.isEmpty(filterSavePath)) {
                        // Sent to the work handler as a failure, which reports it to the UI and
                        // stops the run.
                        workHandler.sendEmptyMessage(GsImageDisplayRender.FILTER_TASK_FAILURE);
                        return;
                    }
                    imageDisplay.setHandler(workHandler);
                    imageDisplay.setFilterImageSavePath(filterSavePath);
                    imageDisplay.setFilterStyle(imageInfo.filterInfo.getModel());
                    toAddFilterImageDisplays.add(data);
                }
            }
        }
        // With nothing to save, success is reported at once and the timer is never started.
        if (toAddFilterImageDisplays.size() == 0) {
            uiHandler.sendEmptyMessage(FILTER_TASK_ALL_SUCCESS);
            quitSafely();
            return;
        }
        // The first job is launched directly here. Later ones follow from FILTER_TASK_SUCCESS
        // messages.
        timerOutTask.start();
        launchFilterTask();
    }

    private synchronized void launchFilterTask() {
        // Reached on the success message after the last job. Every launched item, the last
        // included, is marked successful, and the timer is cancelled before it can report a
        // timeout.
        if (toAddFilterImageDisplays.isEmpty()) {
            if (timerOutTask != null) {
                timerOutTask.cancel();
            }
            setFilterSuccessTag();
            filterAllSuccess();
        } else {

            GsFilterViewItem data = toAddFilterImageDisplays.get(0);
            // The item moves to the success list when it is launched, before its result arrives.
            toAddFilterImageDisplays.remove(data);
            filterSuccessImageDisplays.add(data);
            // The render redraws with saving enabled, and its result is expected on the
            // workHandler set in applyFilterAndSave.
            data.imageDisplay().enableSave(true);
            data.imageDisplay().refreshDisplay();
        }
    }

    private void filterAllSuccess() {
        uiHandler.sendEmptyMessage(FILTER_TASK_ALL_SUCCESS);
        toAddFilterImageDisplays.clear();
        quitSafely();
    }

    private void setFilterSuccessWithOutLast() {
        if (filterSuccessImageDisplays.size() > 0) {
            // The last launched item has not reported back. Its render's handler is reset and it
            // is left out of the success marking.
            filterSuccessImageDisplays.get(filterSuccessImageDisplays.size() - 1).imageDisplay().resetHandler();
            filterSuccessImageDisplays.remove(filterSuccessImageDisplays.size() - 1);
        }
        setFilterSuccessTag();
    }

    private void setFilterSuccessTag() {
        for (GsFilterViewItem display : filterSuccessImageDisplays) {
            display.filterSuccess();
        }
    }
}
