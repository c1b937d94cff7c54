/*
 * Serves as the InvocationHandler of a dynamic proxy, turning each call on a sender interface
 * method into a server request. invoke first validates the arguments through the method's
 * RequestValidator. If sending is allowed, it rebuilds requestMap from the arguments using
 * RequestParam and ProtcolParam, wraps each bean in a BusinessRequestEntity, and sends them. The
 * callback comes from ResponseCallBack, else from a DataEvent argument, else from the CacheBean
 * for the result token. requestMap is an instance field cleared on every call, so concurrent calls
 * on one instance overwrite each other's beans.
 */
package ctrip.android.destination.sender.destination.common;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;

import ctrip.android.destination.sender.destination.core.DataEvent;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.controller.BusinessController;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 一统中的发送器封装
 */
@SuppressLint("HandlerLeak")
public class SenderProxy extends Sender implements InvocationHandler {
    /**
     * 所有的requestBean都要putIntoMap
     */
    Map<String, CtripBusinessBean> requestMap = new HashMap<String, CtripBusinessBean>();

    public SenderProxy() {
        super();
    }

    /**
     * Fills zero-valued public screenWidth and screenHeight fields with the display size, as a
     * String or a number to match the field type; for example, "0" becomes "1080" on a
     * 1080-pixel-wide display. getField throws when either field is absent, so the method returns
     * false. A null or non-integer value also returns false.
     */
    boolean setHeightWidth(CtripBusinessBean request) {
        try {
            Field heightField = request.getClass().getField("screenHeight");
            Field widthField = request.getClass().getField("screenWidth");

            if (heightField != null && widthField != null) {
                DisplayMetrics dm = BusinessController.getApplication().getResources()
                        .getDisplayMetrics();

                try {
                    int width = Integer.parseInt(widthField.get(request).toString());
                    int height = Integer.parseInt(heightField.get(request).toString());

                    if (width == 0) {
                        if (widthField.getType() == String.class) {
                            widthField.set(request, String.valueOf(dm.widthPixels));
                        } else {
                            widthField.set(request, dm.widthPixels);
                        }
                    }
                    if (height == 0) {
                        if (heightField.getType() == String.class) {
                            heightField.set(request, String.valueOf(dm.heightPixels));

                        } else {
                            heightField.set(request, dm.heightPixels);
                        }
                    }
                } catch (Exception es) {
                    return false;
                }
            }
            return true;
        } catch (NoSuchFieldException e) {

        }
        return false;
    }

    /**
     * The method name becomes fromTag, and the SenderResultModel is returned whether or not the
     * request was sent. The validator receives the original argument array, which reflection
     * passes as null for a method with no parameters. Only after that is null replaced, so that
     * putArgsIntoMap and getCallback can iterate it.
     */
    public Object invoke(Object proxy, Method method, Object[] arg1) {
        String fromTag = method.getName();// 用方法名称作为模块名称.

        RequestValueChecker checker = new RequestValueChecker();
        checker.setMethod(method);
        checker.setArgs(arg1);
        SenderResultModel sr = checkValueAndGetSenderResul(checker, fromTag);

        if (sr.isCanSender()) {
            // put不同类型业务对象进map
            if (arg1 == null) {
                arg1 = new Object[0];
            }
            // Clearing drops the previous call's beans so that only this call's beans are sent.
            requestMap.clear();
            putArgsIntoMap(method, arg1);

            senderService(sr, getSenderCallBack(method, arg1, sr), getBusinessRequestEntities(requestMap));
        }
        return sr;
    }

    /**
     * 返回SenderCallBack,优先使用ResponseCallBack注解,其次使用DataEvent,都没有则把结果缓存到CacheBean
     */
    private SenderCallBack getSenderCallBack(Method method, final Object[] args, final SenderResultModel sr) {
        SenderCallBack senderCallBack = null;

        ResponseCallBack responseCallBack = method.getAnnotation(ResponseCallBack.class);
        if (responseCallBack != null) {
            try {
                // newInstance needs an accessible no-argument constructor, and its failure is
                // rethrown unwrapped.
                senderCallBack = responseCallBack.senderCallBackClazz().newInstance();
            } catch (Exception e) {
                throw sneakyThrow(e);
            }
        } else {
            final DataEvent callback = getCallback(args);
            if (callback == null) {
                CacheSenderCallBack cacheCallBack = new CacheSenderCallBack();
                senderCallBack = cacheCallBack;
                // Responses are cached under the token, so callers read them later with
                // CacheBean.get(token, ResponseClass).
                cacheCallBack.cache = CacheBean.get(sr.getToken());
            } else {
                // The Handler is bound to the thread that calls invoke, so that thread needs a
                // Looper. What 0 carries the response to onSuccess, and any other value carries a
                // ResponseModel to onFail, matching HandlerSenderCallBack.
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.what == 0) {
                            callback.onSuccess(msg.obj);
                        } else {
                            ResponseModel responseModel = (ResponseModel) msg.obj;
                            callback.onFail(responseModel.getErrorCode(), responseModel);
                        }
                    }

                };

                senderCallBack = new HandlerSenderCallBack(handler);
            }

        }
        return senderCallBack;
    }


    /**
     * Returns the single DataEvent argument, or null when there is none, and throws on a second
     * one.
     */
    public static DataEvent getCallback(Object[] arg1) {
        DataEvent callback = null;
        // Throws a NullPointerException when args is null; invoke passes an empty array for a
        // method with no parameters.
        for (Object a : arg1) {
            if (a instanceof DataEvent) {
                if (callback != null) {
                    throw new IllegalStateException("Only one DataEvent argument is allowed in Sender interface");
                }
                callback = (DataEvent) a;
            }
        }
        return callback;
    }

    /**
     * Builds one entity per bean class in requestMap, in HashMap order rather than parameter
     * order. An empty map gives an empty array.
     */
    private BusinessRequestEntity[] getBusinessRequestEntities(Map<String, CtripBusinessBean> requestMap) {
        BusinessRequestEntity[] resulr = new BusinessRequestEntity[requestMap.size()];
        Collection<CtripBusinessBean> values = requestMap.values();
        int i = 0;
        for (CtripBusinessBean request : values) {
            setHeightWidth(request);

            resulr[i] = BusinessRequestEntity.getInstance();
            resulr[i].setRequestBean(request);

            i++;

        }
        return resulr;
    }

    /**
     * Only the first annotation of a parameter is checked for ProtcolParam. Arguments that are
     * null or whose toString is empty leave the field unset. A default requestBean value is
     * dropped when the method has no RequestParam. The RequestParam bean is created and sent even
     * if no argument fills it. Field.set errors for a missing, non-public or mistyped field are
     * rethrown unwrapped.
     */
    private void putArgsIntoMap(Method method, Object[] args) {
        try {
            RequestParam requestParam = method.getAnnotation(RequestParam.class);
            CtripBusinessBean defaultBean = null;

            if (requestParam != null) {
                defaultBean = getBusinessBean(requestParam.requestBean());
            }

            Annotation[][] pass = method.getParameterAnnotations();
            for (int i = 0; i < args.length; i++) {
                if (args[i] != null && args[i].toString().length() > 0) {
                    Annotation[] ans = pass[i];
                    if (ans.length > 0 && ans[0] instanceof ProtcolParam) {
                        ProtcolParam protcolParam = (ProtcolParam) ans[0];
                        Class<? extends CtripBusinessBean> requestBean = protcolParam.requestBean();
                        String fieldName = protcolParam.fieldName();
                        if (toUseDefaultRequest(requestBean)) {
                            if (defaultBean != null) {
                                defaultBean.getClass().getField(fieldName).set(defaultBean, args[i]);
                            }
                        } else {
                            // put进相对应的requestBean对象
                            CtripBusinessBean getBusinessBean = getBusinessBean(requestBean);
                            Field field = requestBean.getField(fieldName);
                            field.set(getBusinessBean, args[i]);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }

    }

    /**
     * Keeps one bean per class for the current call, so several parameters that name the same
     * class fill the same instance.
     */
    private CtripBusinessBean getBusinessBean(Class<? extends CtripBusinessBean> requestBeanClass) throws IllegalAccessException, InstantiationException {
        CtripBusinessBean currentBusinessBean = null;
        String requestBeanClassName = requestBeanClass.getName();
        currentBusinessBean = requestMap.get(requestBeanClassName);
        if (currentBusinessBean == null) {
            currentBusinessBean = requestBeanClass.newInstance();
            requestMap.put(requestBeanClassName, currentBusinessBean);
        }
        return currentBusinessBean;
    }

    /**
     * True only for the annotation's default value, CtripBusinessBean itself.
     */
    private boolean toUseDefaultRequest(Class<? extends CtripBusinessBean> requestBeanClass) {
        return CtripBusinessBean.class.getName().equalsIgnoreCase(requestBeanClass.getName());
    }

    /**
     * 原样抛出异常(包括受检异常),不做包装
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the inferred T erases, so checked exceptions pass undeclared. The
        // RuntimeException return type only allows writing throw sneakyThrow(e).
        throw (T) thrown;
    }

    class RequestValueChecker implements CheckValueInterface {

        Method method;
        Object[] args;

        public void setMethod(Method method) {
            this.method = method;
        }

        public void setArgs(Object[] args) {
            this.args = args;
        }

        @Override
        public boolean checkValue(String action, StringBuilder errorInfoSb) {
            // If the validator cannot be created, the trace is printed and the check passes as if
            // none were declared.
            RequestValidator requestValidator = method.getAnnotation(RequestValidator.class);
            Validator generator = null;
            if (requestValidator != null) {
                try {
                    generator = requestValidator.validatorClazz().newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (generator != null) {
                StringBuilder error = generator.doValidated(args);
                if (error != null && error.length() > 0) {
                    errorInfoSb.append(error);
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Fallback callback that ignores the request. cache must be set by getSenderCallBack before a
     * response arrives.
     */
    class CacheSenderCallBack extends DefaultSenderCallBack {
        public CacheBean cache;

        @Override
        public void doSucess(Object requestObject, Object responseObject) {
            saveResponse((CtripBusinessBean) requestObject, (CtripBusinessBean) responseObject);
        }

        public void saveResponse(CtripBusinessBean request, CtripBusinessBean response) {
            // 只缓存response
            cache.putResponse(response);
        }
    }

    /**
     * Posts results to the Handler with what 0 and the response bean on success, and what 1 and a
     * ResponseModel on failure.
     */
    class HandlerSenderCallBack extends SenderCallBack {

        Handler handler;

        public HandlerSenderCallBack(Handler handler) {
            this.handler = handler;
        }

        @Override
        public boolean senderSuccess(SenderTask sendTask, int position) {
            CtripBusinessBean response = sendTask.getResponseEntityArr()[position].getResponseBean();
            handler.obtainMessage(0, response).sendToTarget();
            return true;
        }

        @Override
        public boolean senderFail(SenderTask sendTask, int position) {
            // The entity may be null, and then the model carries no error code or info.
            BusinessResponseEntity businessResponseEntity = sendTask.getResponseEntityArr()[position];

            ResponseModel responseModel = new ResponseModel();
            responseModel.setBusinessCode(sendTask.getToken());
            responseModel.setTaskType(sendTask.getTaskType());
            responseModel.setSuccess(false);

            if (sendTask.getTaskType() == 2) {
                responseModel.setChildTaskCount(sendTask.getChildTaskIndexArr().length);
                responseModel.setChildTaskIndexArr(sendTask.getChildTaskIndexArr());
            }

            if (businessResponseEntity != null) {
                responseModel.setErrorCode(businessResponseEntity.getErrorCode());
                responseModel.setErrorInfo(businessResponseEntity.getErrorInfo());
            }
            handler.obtainMessage(1, responseModel).sendToTarget();

            return false;
        }

    }
}
