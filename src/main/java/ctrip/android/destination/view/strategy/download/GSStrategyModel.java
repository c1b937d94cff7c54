package ctrip.android.destination.view.strategy.download;

import java.io.Serializable;

/**
 * 下载攻略的model
 */
public class GSStrategyModel implements Serializable {
	
	/**
	 * Kept at 1 so saved or bundled models stay readable while the fields are compatible.
	 */
	private static final long serialVersionUID = (long) 1;
	/**
	 * 城市名称
	 */
	public String NameZhCn = "";
	public String NameEn = "";
	/**
	 * 图片链接
	 */
	public String ImageUrl = "";
	/**
	 * 包文件的md5
	 */
	public String JsonHash="";
	/**
	 * 下载到本地的包数据json链接
	 */
	public String JsonUrl = "";
	/**
	 * 下载包的版本号
	 */
	public String downLoadDate = "";
	/**
	 * 是否有最新数据需要更新
	 */
	public boolean isNeedUpdate;
	/**
	 * 是否有攻略下载已完成
	 */
	public boolean hasAlreadyDownLoad;
	/**
	 * 目的地ID
	 */
	public long cyDestinationId;
	
	public GSStrategyDownLoadStatus downLoadStatus = GSStrategyDownLoadStatus.ReadyToLoad;
	/**
	 * 攻略包大小
	 */
	public String wikiSize = "";
	/**
	 * 是否是暂停状态
	 */
	public boolean isPaused = false;
	/**
	 * 当前的总进度
	 */
	public int progress;
	/**
	 * 是否下载错误，要停止当前任务的下载
	 */
	public boolean isDownLoadError;
	public boolean isNew = false;
	public int goodCount = 0;
	/**
	 * Row kind in a list grouped by district (a district title or a book), and the district's name
	 * for a title row.
	 */
	public int viewType;
	public String parentDistrictName;
	/**
	 * 网络是否发生切换
	 */
	public boolean netStatusChanged = false;

	/**
	 * 下载状态
	 * 1.准备下载2.下载中3.停止下载4.下载完成5.已取消
	 */
	public enum GSStrategyDownLoadStatus {
		ReadyToLoad,
		isDownLoading,
		Pause,
		AllDownLoad,
		Canceled
	}

}
