/*
 * Lists the three qualification kinds, each with a code from 1 to 3 and a title; the fragment
 * subtracts one from the code to find a list index.
 */
package ctrip.android.destination.view.merchant.acquirer.quality;

/**
 * 资质认证类型
 */
public enum QualityType {
	/** 企业信息 */
	COMPANY(1, "企业认证"),
	/** 导游证信息 */
	GUIDE(2, "导游证认证"),
	/** 驾驶证信息 */
	DRIVER(3, "驾驶证认证");

	int code;
	String title;

	QualityType(int code, String title) {
		this.code = code;
		this.title = title;
	}
}
