/* Host stand-in: the host's vacation city lists. */
package ctrip.business.database.model;

public enum VacationDBTypeEnum {
    VACATIONGROUP_ARRIVECITYLIST, VACATIONNEARBY_CITYLIST
}
