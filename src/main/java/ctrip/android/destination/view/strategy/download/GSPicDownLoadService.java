/*
 * Runs queued strategy-package downloads one GSDownFileTask at a time, inside a service that
 * clients bind to through DownloadBinder. Two static maps keyed by cyDestinationId hold the shared
 * state: mTaskMap for active tasks and mTaskModelMap for the latest model of each id.
 * ProgressHandler reads the same maps. Requests go through startDownLoad and processData into
 * downloadTasks, and processNextJob starts the head of the queue only while isDownloading is
 * false. Each task sends progress messages to ProgressHandler, which stores the model, saves
 * guide.json, copies cached files, sets the status and posts the model on EventBus. A completed
 * task starts the next one in the queue. Network-switch events arrive through onEventMainThread
 * once onCreate has registered with EventBus.
 */
package ctrip.android.destination.view.strategy.download;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import ctrip.android.destination.business.eventbus.EventBus;
import ctrip.android.destination.view.strategy.GSStrategyHelper;
import ctrip.android.destination.view.strategy.download.GSStrategyModel.GSStrategyDownLoadStatus;
import ctrip.android.destination.view.strategy.util.GSNetworkSwitch;
import ctrip.android.destination.view.strategy.util.GSStrategyUtil;
import ctrip.android.destination.view.util.GSNetworkStateChecker;
import ctrip.base.core.util.CommonUtil;
import ctrip.foundation.util.LogUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class GSPicDownLoadService extends Service {
	
	/**
	 * An id is present here from the moment it is queued until it is cancelled, paused, fails or
	 * completes, so containsKey serves as the "queued or running" test.
	 */
	public static ConcurrentHashMap<Long, GSDownFileTask> mTaskMap = new ConcurrentHashMap<Long, GSDownFileTask>();
	/**
	 * Entries can outlive the task entry. Pausing removes the id from mTaskMap but keeps its model
	 * here, and getDownLoadStatus reads that combination as Pause.
	 */
	public static ConcurrentHashMap<Long, GSStrategyModel> mTaskModelMap = new ConcurrentHashMap<Long, GSStrategyModel>();
	DownloadBinder mService;
	/**
	 * Set by processNextJob when it starts a task. Cleared when the running task completes, is
	 * cancelled or paused, or the network drops.
	 */
	boolean isDownloading = false;
	/**
	 * Holds only the tasks still waiting, because processNextJob polls the running task out of the
	 * queue.
	 */
	ConcurrentLinkedQueue<GSDownFileTask> downloadTasks = new ConcurrentLinkedQueue<GSDownFileTask>();
	/**
	 * Holds the last task polled and is not cleared on completion. Callers therefore compare its
	 * id instead of testing it for null alone.
	 */
	GSDownFileTask runningTask;
	
	@Override
	public IBinder onBind(Intent intent) {
		LogUtil.e("GSStrategyUtil", "\u7ed1\u5b9a\u670d\u52a1");
		mService = new DownloadBinder(this);
		return mService;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
    
	@Override
	public boolean onUnbind(Intent intent) {
		// Cancels every tracked task and empties both static maps, so the next binding sees no
		// active or paused ids.
		for (Map.Entry<Long, GSDownFileTask> entry : mTaskMap.entrySet()) {
			  GSDownFileTask task = entry.getValue();
			  task.onCancelled();
			  LogUtil.e("GSStrategyUtil-", task.cyDestinationId + "\u4efb\u52a1\u7ec8\u6b62");
		}
		mTaskMap.clear();
		mTaskModelMap.clear();
		return super.onUnbind(intent);
	}
	
	/**
	 * 开始下载
	 * @param model 下载的攻略和进度Model
	 */
	public void startDownLoad(GSStrategyModel model) {
		// Duplicate requests for an id already queued or running start no new task; they only
		// start the queue when nothing runs, as after cancelCurrentTaskFor4G.
		if (mTaskMap.containsKey(model.cyDestinationId)) {
			LogUtil.e("GSStrategyUtil-", model.JsonUrl + "\u5df2\u7ecf\u5728\u961f\u5217\u4e2d\u4e86");
			processNextJob();
		} else {
			GSDownFileTask task = new GSDownFileTask(model , new ProgressHandler(this));
			mTaskMap.put(model.cyDestinationId, task);
			mTaskModelMap.put(model.cyDestinationId, model);
			LogUtil.e("GSStrategyUtil-", model.NameZhCn + "\u5f00\u59cb\u4e0b\u8f7d");
			// processData queues the task only when JsonUrl is non-empty. An empty JsonUrl leaves
			// the id in both maps with nothing queued.
			processData("", task);
		}
	}
	
	/**
	 * Does nothing for an unknown id. The model stays in mTaskModelMap, and isDownloading is
	 * cleared only when the cancelled id is the running one, so cancelling a queued task leaves
	 * the current download alone.
	 */
	public void cancelTask(long id) {
		if (mTaskMap.containsKey(id)) {
			mTaskMap.get(id).cancel(true);
			downloadTasks.remove(mTaskMap.get(id));
			mTaskMap.remove(id);
			if(runningTask != null && runningTask.model.cyDestinationId == id){
				isDownloading = false;
			}
			processNextJob();
			LogUtil.e("GSStrategyUtil-", id + "\u4efb\u52a1\u7ec8\u6b62");
		}
	}
	
	public void pauseTask(long id) {
		if (mTaskMap.containsKey(id)) {

			GSStrategyModel model = mTaskModelMap.get(id);

			// Posts a fresh model carrying only the status, progress and id instead of the stored
			// one. Every other field keeps its default.
			GSStrategyModel tempModel = new GSStrategyModel();
			tempModel.downLoadStatus = GSStrategyDownLoadStatus.Pause;
			tempModel.progress = model.progress;
			tempModel.cyDestinationId = model.cyDestinationId;

			if (!mTaskMap.get(id).cancel(true)) {

				mTaskMap.get(id).cancel(true);
			}
			downloadTasks.remove(mTaskMap.get(id));
			mTaskMap.remove(id);
			// runningTask stays null until a task has been started.
			if (runningTask != null && runningTask.model.cyDestinationId == id)
				runningTask.cancel(true);

			LogUtil.e("GSStrategyUtil-", model.NameZhCn + "\u4efb\u52a1\u6682\u505c");
			EventBus.getDefault().post(tempModel);

			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.getDefault());
			LogUtil.e("GSStrategyUtil", id + "\u4efb\u52a1\u6536\u5230\u4e86\u6682\u505c\u8bf7\u6c42\uff0c\u53d1\u51fa\u6700\u540e\u4e00\u6b21\u7684message\uff1a"
					+ formatter.format(new Date(System.currentTimeMillis())));

			// Pausing a task that is still queued leaves isDownloading set, so the current
			// download continues and processNextJob starts nothing.
			if (runningTask != null && runningTask.model.cyDestinationId == id) {

				isDownloading = false;
			}
			processNextJob();
		}
	}
	 
	/**
	 * 判断是否正在下载队列中
	 * @param id cyDestinationId
	 * @return 是否在队列中
	 */
	public boolean isAllreadyInqueue(long id) {
		// Paused ids are not counted, because pausing removes them from mTaskMap even though their
		// model remains.
		boolean result = false;
		if (mTaskMap.containsKey(id)) {
			LogUtil.e("GSStrategyUtil-", id + "\u5df2\u7ecf\u5728\u4e0b\u8f7d");
			result = true; 
		} 
		return result;
	}
	
	/**
	 * 获取当前任务的Model
	 * @param id cyDestinationId
	 * @return model
	 */
	public GSStrategyModel getTaskModel(long id) {
		// Returns a new model holding only progress. It returns null whenever the id is not in
		// mTaskMap, including paused ids whose model is still stored.
		GSStrategyModel model = new GSStrategyModel();
		if (mTaskMap.containsKey(id)) {
			model.progress = mTaskModelMap.get(id).progress;
		} else {
			return null;
		}
		return model;
	}

	private void processData(String time, GSDownFileTask task) {
		if (!TextUtils.isEmpty(task.model.JsonUrl)) {
			downloadTasks.add(task);
			processNextJob();
		}
	}
	
    @Override  
    public void onCreate() {
        super.onCreate();
        mService = new DownloadBinder(this);
        // The tasks load the pictures through the image loader, whatever page opened the service.
        GSStrategyHelper.initImageLoader(this);
        EventBus.getDefault().register(this);
    }
    
    public void processNextJob(){
		// Starts a task only when the queue is non-empty, nothing is running and at least one task
		// is registered. For example, after a completion the handler clears isDownloading and
		// calls this, so the next queued task starts.
		if(downloadTasks.size() > 0 && !isDownloading && mTaskMap.size() > 0){
			runningTask = downloadTasks.poll();
			runningTask.execute();
			LogUtil.e("GSStrategyUtil", "isDownloading = " + isDownloading + runningTask.model.NameZhCn + "\u6b63\u5f0f\u542f\u52a8\u4e0b\u8f7d");
			isDownloading = true; 
		}
    }
    
    /**
     * Used before cancelTask on a download error. Afterwards the id falls through
     * getDownLoadStatus to ReadyToLoad unless partial files exist on disk.
     */
    public void removeTaskModelById(long id){
    	if(mTaskModelMap.containsKey(id)){
    		mTaskModelMap.remove(id);
    		LogUtil.e("GSStrategyUtil", "\u79fb\u9664\u4e0b\u8f7dModel--------" + id);
    	}
    }
    
	/**
	 * 网络切换接口。
	 * @param gsns
	 */
	public void onEventMainThread(GSNetworkSwitch gsns) {
		if(gsns == GSNetworkSwitch.WIFI_TO_MOBILE){
			//切换为4G，取消WIFI下载任务。
			cancelCurrentTaskFor4G();
		}else if(gsns == GSNetworkSwitch.WIFI_TO_NONE){
			//断开网络。停止一切下载任务 = pause
			cancelAllTask();
		}
	}
    
    /**
	 * 获取下载状态：已全部下载、暂停、下载中或未下载。
	 * @param cyDestinationId
	 * @return
	 */
	public GSStrategyDownLoadStatus getDownLoadStatus(long cyDestinationId){
		// The checks run in order. Complete files on disk give AllDownLoad. Partial files with no
		// active task give Pause. An id in both maps gives isDownLoading, a model without a task
		// gives Pause, and any other case gives ReadyToLoad, including a task whose model is
		// absent.
		GSStrategyDownLoadStatus status = GSStrategyUtil.hasAllDownLoad(cyDestinationId) ? GSStrategyDownLoadStatus.AllDownLoad : (
										  GSStrategyUtil.hasDownLoad(cyDestinationId) && !mTaskMap.containsKey(cyDestinationId) ? GSStrategyDownLoadStatus.Pause : 
										 (mTaskMap.containsKey(cyDestinationId) && mTaskModelMap.containsKey(cyDestinationId) ? GSStrategyDownLoadStatus.isDownLoading : 
										  !mTaskMap.containsKey(cyDestinationId) && mTaskModelMap.containsKey(cyDestinationId) ? GSStrategyDownLoadStatus.Pause : 
										  !mTaskMap.containsKey(cyDestinationId) && !mTaskModelMap.containsKey(cyDestinationId) ? GSStrategyDownLoadStatus.ReadyToLoad : 
										  GSStrategyDownLoadStatus.ReadyToLoad
										 ));
		return status;
	}
	
	/**
	 * Unlike pauseTask, this marks the stored model itself as Pause and posts that model, after
	 * cancelTask has removed the task.
	 */
	public void cancelAllTask() {
		for (Map.Entry<Long, GSDownFileTask> entry : mTaskMap.entrySet()) {
			Long cyDestinationId = entry.getKey();
			if(mTaskModelMap.containsKey(cyDestinationId)){
				GSStrategyModel model = mTaskModelMap.get(cyDestinationId);
				model.downLoadStatus = GSStrategyDownLoadStatus.Pause;
				cancelTask(model.cyDestinationId);
				EventBus.getDefault().post(model);
			}
		}
		// Cleared and the queue emptied after the loop, whatever the loop cancelled.
		isDownloading = false;
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.getDefault());
		LogUtil.e("GSStrategyUtil", "\u56e0\u7f51\u7edc\u5f02\u5e38,\u6240\u6709\u7f51\u7edc\u4e2d\u65ad\uff0c\u6240\u6709\u4efb\u52a1\u7ec8\u6b62"+formatter.format(new Date(System.currentTimeMillis())));
		downloadTasks.clear();
	}
	
	/**
	 * 切换为移动网络时，暂停正在执行的下载任务，并把它重新排到队首。
	 */
	public void cancelCurrentTaskFor4G(){
		// 暂停当前执行任务，传出的TaskModel标记为网络切换

		if (runningTask != null && mTaskMap.containsKey(runningTask.model.cyDestinationId)) {
			try {
				// Blocks the calling thread for 500 ms before the stored model is read. Through
				// onEventMainThread that thread is the main thread.
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			GSStrategyModel model = mTaskModelMap.get(runningTask.model.cyDestinationId);

			GSStrategyModel tempModel = new GSStrategyModel();
			tempModel.downLoadStatus = GSStrategyDownLoadStatus.Pause;
			tempModel.progress = model.progress;
			tempModel.cyDestinationId = model.cyDestinationId;
			// Lets subscribers tell a pause caused by a network switch from a pause the user asked
			// for.
			tempModel.netStatusChanged = true;

			if (!mTaskMap.get(runningTask.model.cyDestinationId).cancel(true)) {
				mTaskMap.get(runningTask.model.cyDestinationId).cancel(true);
			}
			downloadTasks.remove(mTaskMap.get(runningTask.model.cyDestinationId));
			mTaskMap.remove(runningTask.model.cyDestinationId);

			LogUtil.e("GSStrategyUtil-", runningTask.model.NameZhCn + "\u4efb\u52a1\u6682\u505c");
			EventBus.getDefault().post(tempModel);

			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.getDefault());
			LogUtil.e("GSStrategyUtil", runningTask.model.NameZhCn + "\u4efb\u52a1\u6536\u5230\u4e86\u6682\u505c\u8bf7\u6c42\uff0c\u53d1\u51fa\u6700\u540e\u4e00\u6b21\u7684message\uff1a"
					+ formatter.format(new Date(System.currentTimeMillis())));
			
			isDownloading = false;
			// The cancelled task is replaced with a new one built from the stored model and
			// registered in mTaskMap. processNextJob is not called, so it waits until something
			// calls processNextJob, such as a repeated startDownLoad for this id.
			GSDownFileTask task = new GSDownFileTask(model, new ProgressHandler(this));
			mTaskMap.put(model.cyDestinationId, task);
			downloadTasks.add(task);
			// 把新加入的任务轮转到队首
			for (int i = 0; i < downloadTasks.size() - 1; i ++) {
				downloadTasks.add(downloadTasks.poll());
			}

		}
	}

	/**
	 * getService hands the service object itself to a bound client, which then calls its public
	 * methods directly.
	 */
	public static class DownloadBinder extends Binder {

		final GSPicDownLoadService service;

		public DownloadBinder(GSPicDownLoadService service) {
			this.service = service;
		}

		public GSPicDownLoadService getService() {
			return service;
		}
	}

	@SuppressLint("HandlerLeak")
	public static class ProgressHandler extends Handler {
		
		/**
		 * Every task created by startDownLoad or cancelCurrentTaskFor4G gets its own handler
		 * pointing at the same service, so the callbacks act on that service's queue and flags.
		 */
		final GSPicDownLoadService service;
		
		public ProgressHandler(GSPicDownLoadService service){
			this.service = service;
		}

		@Override
		public void handleMessage(Message msg) {
			// Each message carries the task's current model, serialized under the key "TaskModel".
			GSStrategyModel updateModel = (GSStrategyModel) msg.getData().getSerializable("TaskModel");

			GSStrategyModel oldModel = new GSStrategyModel();
			// The stored model is replaced only while the id is still tracked. Otherwise oldModel
			// keeps the default progress of 0 for the throttle check below.
			if (GSPicDownLoadService.mTaskModelMap.containsKey(updateModel.cyDestinationId)) {
				oldModel = GSPicDownLoadService.mTaskModelMap.get(updateModel.cyDestinationId);
				GSPicDownLoadService.mTaskModelMap.remove(updateModel.cyDestinationId);
				GSPicDownLoadService.mTaskModelMap.put(updateModel.cyDestinationId, updateModel);
			}
			// Messages for ids no longer in mTaskMap, such as cancelled or paused ones, stop after
			// the model update.
			if (GSPicDownLoadService.mTaskMap.containsKey(updateModel.cyDestinationId)) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("TaskModel", updateModel);
				// guide.json is rewritten on every accepted message, before any throttling.
				GSStrategyUtil.saveModelToJsonFile(GSStrategyUtil.getGuideRootPath(), "guide.json", updateModel);
				
				// Once progress is between 1 and 100, the cached files named by the md5 of
				// ImageUrl and of JsonUrl are copied into this id's guide directory if they are
				// not already there.
				if (updateModel.progress >= 1 && updateModel.progress <= 100) {
					File json = new File(GSStrategyUtil.getGuidePath(updateModel.cyDestinationId + "") + GSStrategyUtil.getImageFileNameForMd5(updateModel.ImageUrl));
					if (!json.exists()) {
						GSStrategyUtil.copyFile(GSStrategyUtil.getCacheFilePath(), GSStrategyUtil.getGuidePath(updateModel.cyDestinationId + ""), GSStrategyUtil.getImageFileNameForMd5(updateModel.ImageUrl));
					}
					File add = new File(GSStrategyUtil.getGuidePath(updateModel.cyDestinationId + "") + GSStrategyUtil.getImageFileNameForMd5(updateModel.JsonUrl));
					if (!add.exists()) {
						GSStrategyUtil.copyFile(GSStrategyUtil.getCacheFilePath(), GSStrategyUtil.getGuidePath(updateModel.cyDestinationId + ""), GSStrategyUtil.getImageFileNameForMd5(updateModel.JsonUrl));
					}
				}
				
				// 下载出错时重新判断网络：网络正常则移除并取消当前任务，否则暂停所有任务。
				if(updateModel.isDownLoadError && GSPicDownLoadService.mTaskMap.containsKey(updateModel.cyDestinationId)){
					LogUtil.e("GSStrategyUtil", updateModel.NameZhCn + "\u653b\u7565\u4e0b\u8f7d\u51fa\u73b0\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
					if(GSNetworkStateChecker.isNetworkAvailable()){
						service.removeTaskModelById(updateModel.cyDestinationId);
						service.cancelTask(updateModel.cyDestinationId);
					}else {
						// With no network, every task is paused and cancelled and the method
						// returns early, so updateModel itself is never posted.
						service.isDownloading = false;
						CommonUtil.showToast(updateModel.NameZhCn+"\u653b\u7565\u4e0b\u8f7d\u5931\u8d25\uff0c\u8bf7\u5c1d\u8bd5\u91cd\u65b0\u4e0b\u8f7d");
						for (Map.Entry<Long, GSDownFileTask> entry : GSPicDownLoadService.mTaskMap.entrySet()) {
						    Long cyDestinationId = entry.getKey();
						    if (GSPicDownLoadService.mTaskModelMap.containsKey(cyDestinationId)) {
								GSStrategyModel model = GSPicDownLoadService.mTaskModelMap.get(cyDestinationId);
								model.downLoadStatus = GSStrategyDownLoadStatus.Pause;
								service.cancelTask(model.cyDestinationId);
								EventBus.getDefault().post(model);
							}
						}
						SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.getDefault());
						LogUtil.e("GSStrategyUtil", "\u6240\u6709\u7f51\u7edc\u4e2d\u65ad\uff0c\u6240\u6709\u4efb\u52a1\u7ec8\u6b62"+formatter.format(new Date(System.currentTimeMillis())));
						return;
					}
				}

				// 进度变化不足1%且未出错、未暂停时不发送通知
				if (updateModel.progress >= 1 && updateModel.progress - oldModel.progress < 1 && !updateModel.isDownLoadError && !updateModel.isPaused) {
					return;
				}

				if (updateModel.isDownLoadError) {
					// The failed task is removed from mTaskMap, so later messages for it are
					// ignored.
					updateModel.downLoadStatus = GSStrategyDownLoadStatus.Canceled;
					CommonUtil.showToast(updateModel.NameZhCn+"\u653b\u7565\u4e0b\u8f7d\u5931\u8d25\uff0c\u8bf7\u5c1d\u8bd5\u91cd\u65b0\u4e0b\u8f7d");
					// 下载错误，不允许继续下载
					if (GSPicDownLoadService.mTaskMap.containsKey(updateModel.cyDestinationId)) {
						// 删除任务
						GSPicDownLoadService.mTaskMap.remove(updateModel.cyDestinationId);
					}
				} else if (updateModel.isPaused) {
					updateModel.downLoadStatus = GSStrategyDownLoadStatus.Pause;

					if (GSPicDownLoadService.mTaskMap.containsKey(updateModel.cyDestinationId)) {
						// 删除任务
						GSPicDownLoadService.mTaskMap.remove(updateModel.cyDestinationId);
					}
				} else if (updateModel.progress == 100) {
					// On completion the task leaves the queue and the map while its model stays
					// stored. The flag is then cleared and the next queued task starts.
					updateModel.downLoadStatus = GSStrategyDownLoadStatus.AllDownLoad;
					CommonUtil.showToast(updateModel.NameZhCn+"\u653b\u7565\u4e0b\u8f7d\u5b8c\u6210\uff0c\u8bf7\u5728\u201d\u5df2\u4e0b\u8f7d\u201c\u5217\u8868\u4e2d\u67e5\u770b\u3001\u7ba1\u7406");
					// 下载完成移除当前任务，启动下一个任务
					if (GSPicDownLoadService.mTaskMap.containsKey(updateModel.cyDestinationId)) {
						service.downloadTasks.remove(GSPicDownLoadService.mTaskMap.get(updateModel.cyDestinationId));
					}
					GSPicDownLoadService.mTaskMap.remove(updateModel.cyDestinationId);

					service.isDownloading = false;
					service.processNextJob();
				} else {
					updateModel.downLoadStatus = GSStrategyDownLoadStatus.isDownLoading;
				}
				
				// Posted after downLoadStatus is set, so subscribers receive the final status for
				// this update.
				EventBus.getDefault().post(updateModel);
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.getDefault());
				LogUtil.e("GSStrategyUtil", "eventBus \u53d1\u9001:"+formatter.format(new Date(System.currentTimeMillis())));
			}
		}

	}
	
}
