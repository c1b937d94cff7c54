/*
 * Returns true only when the message-entry experiment result, which defaults to "A", equals "B"
 * ignoring case.
 */
package ctrip.android.destination.view.story.v2.helper

import ctrip.business.home.HomeABManager

/**
 * 消息入口的AB实验，命中B版时返回true
 */
fun isGsMsgABTestB(): Boolean {
    return "B".equals(
        HomeABManager.getAbResultByCode(
            "210608_BBZ_Messg",
            "A"
        ), ignoreCase = true
    )
}
