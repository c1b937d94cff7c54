/*
 * Acts as the invocation handler behind a dynamic proxy of a request interface. Each call turns
 * annotated method parameters into request beans, wraps them in business request entities and
 * hands them to the inherited sender, returning the result model at once. The beanCache map is
 * cleared at the start of every invoke and collects one bean per bean class, so fillRequestParams
 * must run before buildRequestEntities reads it. createCallBack decides how the response is
 * delivered: an annotated callback class, a DataEvent argument notified on the main thread, or
 * storage in a CacheBean keyed by the result token.
 */
package ctrip.android.destination.repository.remote.old.sender.common;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.destination.sender.destination.common.RequestConfig;
import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.destination.repository.remote.old.sender.core.DataEvent;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.foundation.FoundationContextHolder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@SuppressLint({"HandlerLeak"})
public class SenderProxy extends Sender implements InvocationHandler {
    // Maps a bean class name to its bean for the call in progress; getOrCreateBean fills it, and
    // buildRequestEntities makes one request entity per entry.
    Map<String, CtripBusinessBean> beanCache = new HashMap();

    // Used when there is neither a ResponseCallBack annotation nor a DataEvent argument;
    // createCallBack sets cacheBean from the result token, so a successful response is stored in
    // the CacheBean for that token.
    class CacheCallBack extends DefaultSenderCallBack {
        public CacheBean cacheBean;

        @Override
        public void doSucess(Object requestBean, Object responseBean) {
            saveResponse((CtripBusinessBean) requestBean, (CtripBusinessBean) responseBean);
        }

        public void saveResponse(CtripBusinessBean requestBean, CtripBusinessBean responseBean) {
            this.cacheBean.putResponse(responseBean);
        }
    }

    // Passes sender outcomes to a Handler, as message 0 with the response bean on success or
    // message 1 with a ResponseModel on failure.
    class HandlerCallBack extends SenderCallBack {
        Handler handler;

        public HandlerCallBack(Handler handler) {
            this.handler = handler;
        }

        public boolean senderSuccess(SenderTask senderTask, int index) {
            this.handler.obtainMessage(0, senderTask.getResponseEntityArr()[index].getResponseBean()).sendToTarget();
            return true;
        }

        /**
         * The failure model carries the task token as its business code; the error code and info
         * are copied only when a response entity exists at that index.
         */
        public boolean senderFail(SenderTask senderTask, int index) {
            BusinessResponseEntity businessResponseEntity = senderTask.getResponseEntityArr()[index];
            ResponseModel responseModel = new ResponseModel();
            responseModel.setBusinessCode(senderTask.getToken());
            responseModel.setSuccess(false);
            if (businessResponseEntity != null) {
                responseModel.setErrorCode(businessResponseEntity.getErrorCode());
                responseModel.setErrorInfo(businessResponseEntity.getErrorInfo());
            }
            this.handler.obtainMessage(1, responseModel).sendToTarget();
            return false;
        }
    }

    // Fills public screenWidth and screenHeight fields that hold 0 with the display's pixel size,
    // writing a String or an Integer to match the field type. For example, a String width of "0"
    // on a display 1080 pixels wide becomes "1080", and non-zero values are kept. Returns false
    // when either field is missing or when reading, parsing or setting throws.
    boolean fillScreenSize(CtripBusinessBean ctripBusinessBean) {
        boolean succeeded = false;
        try {
            Class<?> beanClass = ctripBusinessBean.getClass();
            Field heightField = beanClass.getField("screenHeight");
            Field widthField = beanClass.getField("screenWidth");
            if (!(heightField == null || widthField == null)) {
                DisplayMetrics displayMetrics = FoundationContextHolder.getApplication().getResources().getDisplayMetrics();
                try {
                    // Both values are parsed before either is written, so a null, empty or
                    // non-numeric value in either field returns false and leaves both fields
                    // untouched.
                    int width = Integer.parseInt(widthField.get(ctripBusinessBean).toString());
                    int height = Integer.parseInt(heightField.get(ctripBusinessBean).toString());
                    if (width == 0) {
                        if (widthField.getType() == String.class) {
                            widthField.set(ctripBusinessBean, String.valueOf(displayMetrics.widthPixels));
                        } else {
                            widthField.set(ctripBusinessBean, Integer.valueOf(displayMetrics.widthPixels));
                        }
                    }
                    if (height == 0) {
                        if (heightField.getType() == String.class) {
                            heightField.set(ctripBusinessBean, String.valueOf(displayMetrics.heightPixels));
                        } else {
                            heightField.set(ctripBusinessBean, Integer.valueOf(displayMetrics.heightPixels));
                        }
                    }
                } catch (Exception e) {
                    return succeeded;
                }
            }
            succeeded = true;
        } catch (NoSuchFieldException e2) {
        }
        return succeeded;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        SenderResultModel senderResult = createSenderResult(method.getName());
        if (args == null) {
            args = new Object[0];
        }
        // Clearing first keeps beans from an earlier call on this proxy out of the new request.
        this.beanCache.clear();
        fillRequestParams(method, args);
        SenderCallBack callBack = createCallBack(method, args, senderResult);
        BusinessRequestEntity[] entityArr = buildRequestEntities(this.beanCache);
        senderService(senderResult, callBack, entityArr);
        return senderResult;
    }

    // A ResponseCallBack annotation takes precedence, and its class is created through its
    // no-argument constructor. Otherwise a DataEvent argument gets a HandlerCallBack on the main
    // looper, and with neither the response is cached under the result token.
    private SenderCallBack createCallBack(Method method, Object[] args, SenderResultModel senderResultModel) throws InstantiationException, IllegalAccessException {
        ResponseCallBack annotation = method.getAnnotation(ResponseCallBack.class);
        if (annotation != null) {
            return (SenderCallBack) annotation.senderCallBackClazz().newInstance();
        }
        final DataEvent callback = getCallback(args);
        if (callback == null) {
            CacheCallBack cacheCallBack = new CacheCallBack();
            cacheCallBack.cacheBean = CacheBean.get(senderResultModel.getToken());
            return cacheCallBack;
        }
        // Bound to the main looper, so the DataEvent's onSuccess and onFail run on the main thread
        // whichever thread the sender reports from.
        return new HandlerCallBack(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    callback.onSuccess(msg.obj);
                } else {
                    ResponseModel responseModel = (ResponseModel) msg.obj;
                    callback.onFail(responseModel.getErrorCode(), responseModel);
                }
            }
        });
    }

    // Returns null when no argument is a DataEvent, and throws IllegalStateException when a second
    // one is found.
    public static DataEvent getCallback(Object[] args) {
        DataEvent dataEvent = null;
        for (Object arg : args) {
            if (arg instanceof DataEvent) {
                if (dataEvent != null) {
                    throw new IllegalStateException("Only one DataEvent argument is allowed in Sender interface");
                }
                dataEvent = (DataEvent) arg;
            }
        }
        return dataEvent;
    }

    private BusinessRequestEntity[] buildRequestEntities(Map<String, CtripBusinessBean> requestBeans) {
        Collection<CtripBusinessBean> values = requestBeans.values();
        BusinessRequestEntity[] entityArr = new BusinessRequestEntity[values.size()];
        int i = 0;
        Iterator it = values.iterator();
        while (true) {
            int index = i;
            if (!it.hasNext()) {
                return entityArr;
            }
            CtripBusinessBean requestBean = (CtripBusinessBean) it.next();
            fillScreenSize(requestBean);
            entityArr[index] = BusinessRequestEntity.getInstance();
            entityArr[index].setRequestBean(requestBean);
            // per-service timeout overrides
            for (Map.Entry<String, Integer> entry : RequestConfig.requestMap.entrySet()) {
                String serviceCode = entry.getKey();
                Object value = entry.getValue();
                // A bean whose real service code equals a key in RequestConfig.requestMap gets
                // that entry's value as its timeout; beans with no matching key keep the entity's
                // default.
                if (requestBean.getRealServiceCode().equals(serviceCode)) {
                    entityArr[index].setTimeoutInterval(((Integer) value).intValue());
                }
            }
            i = index + 1;
        }
    }

    // A parameter is copied into the public field its annotation names only if its first
    // annotation is ProtcolParam and its value is non-null with a non-empty toString. When
    // requestBean is the base CtripBusinessBean class, the value goes into the method-level
    // RequestParam bean and is dropped if the method has none. Otherwise it goes into the bean of
    // that class, so parameters that name the same class fill one shared bean.
    private void fillRequestParams(Method method, Object[] args) throws InstantiationException, IllegalAccessException, NoSuchFieldException {
        RequestParam requestParam = method.getAnnotation(RequestParam.class);
        CtripBusinessBean bean = null;
        // The RequestParam bean is registered even when no parameter fills it, so it is still
        // sent.
        if (requestParam != null) {
            bean = getOrCreateBean(requestParam.requestBean());
        }
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            if (!(args[i] == null || args[i].toString().length() <= 0 || parameterAnnotations[i].length <= 0 || !(parameterAnnotations[i][0] instanceof ProtcolParam))) {
                ProtcolParam protcolParam = (ProtcolParam) parameterAnnotations[i][0];
                Class requestBean = protcolParam.requestBean();
                String fieldName = protcolParam.fieldName();
                if (isBaseBean(requestBean)) {
                    if (bean != null) {
                        bean.getClass().getField(fieldName).set(bean, args[i]);
                    }
                } else {
                    CtripBusinessBean orCreateBean = getOrCreateBean(requestBean);
                    requestBean.getField(fieldName).set(orCreateBean, args[i]);
                }
            }
        }
    }

    // Each bean class yields one instance per call, created through its no-argument constructor.
    private CtripBusinessBean getOrCreateBean(Class<? extends CtripBusinessBean> clazz) throws InstantiationException, IllegalAccessException {
        CtripBusinessBean ctripBusinessBean = this.beanCache.get(clazz.getName());
        if (ctripBusinessBean != null) {
            return ctripBusinessBean;
        }
        ctripBusinessBean = (CtripBusinessBean) clazz.newInstance();
        this.beanCache.put(clazz.getName(), ctripBusinessBean);
        return ctripBusinessBean;
    }

    // Compares class names ignoring case, so only the base bean class itself counts, not a
    // subclass.
    private boolean isBaseBean(Class<? extends CtripBusinessBean> clazz) {
        return CtripBusinessBean.class.getName().equalsIgnoreCase(clazz.getName());
    }
}
