package ctrip.android.destination.sender.destination.common;

/**
 * 通用数据校验接口 用来配合{@link RequestValidator}使用
 */
public interface Validator {
    /**
     * 校验数据,如果校验通过返回一null,失败返回错误信息
     */
    StringBuilder doValidated(Object[] args);

}
