/*
 * Trace getters shared by header, item and footer card data: article title, trace id, district id
 * and district name.
 */
package ctrip.android.destination.view.story.entity.v2;

public interface ICardTraceData {
    String getArticleTitle();

    long getTraceId();

    long getDistrictId();

    String getDistrictName();
}
