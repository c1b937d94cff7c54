/*
 * Lists vacation city-list database kinds. Each kind carries a code name, a display description
 * and an int value that the IEnum accessors read and write.
 */
package ctrip.android.destination.business.database;

import ctrip.business.enumclass.IEnum;

/**
 * 度假数据库名称
 */
public enum VacationDBTypeEnum implements IEnum {
	/**
	 * 团队游出发城市列表
	 */
	VACATIONGROUP_DEPARTCITYLIST("VACATIONGROUP_DEPARTCITYLIST", "团队游出发城市", 0x0000400),

	/**
	 * 团队游目的地城市列表
	 */
	VACATIONGROUP_ARRIVECITYLIST("VACATIONGROUP_ARRIVECITYLIST", "团队游目的地城市", 0x0000040),
	/**
	 * 周边短途城市列表
	 */
	VACATIONNEARBY_CITYLIST("VACATIONNEARBY_CITYLIST", "周边短途城市", 0x0000800),
	/**
	 * 邮轮出发城市列表
	 */
	VACATIONCRUISE_CITYLIST("VACATIONCRUISE_CITYLIST", "邮轮出发城市", 0x0002000);

	/**
	 * Each constant's value is a single bit: 0x40, 0x400, 0x800 and 0x2000 are 2^6, 2^10, 2^11 and
	 * 2^13.
	 */
	public int value;
	public String name;
	public String dis;

	VacationDBTypeEnum(String name, String dis, int val) {
		this.name = name;
		this.dis = dis;
		this.value = val;
	}

	@Override
	public int getValue() {
		return value;
	}

	/**
	 * The write goes into the enum constant itself, so every user of that constant sees the new
	 * value for the rest of the process.
	 */
	@Override
	public void setValue(int value) {

		this.value = value;
	}
}
