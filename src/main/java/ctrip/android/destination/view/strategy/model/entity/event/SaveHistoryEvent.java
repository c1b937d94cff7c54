/*
 * Event type with no fields; only its type carries meaning.
 */
package ctrip.android.destination.view.strategy.model.entity.event;

/**
 * 保存用户历史记录事件
 */
public class SaveHistoryEvent {
    public SaveHistoryEvent() {}
}
