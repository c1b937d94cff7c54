package ctrip.android.destination.view.comment.mvp.draft.model;

import java.io.Serializable;

/**
 * <des>
 * <p>
 * 目的地范围点评创作页面草稿接口通用基类,网络请求仅向 json 转换,因此只需要使用 Serializable 接口,一变量名为标记
 *
 */
public abstract class BaseDraftRequest implements Serializable {


}
