/*
 * Proxy handler that turns a call on a sender interface into a SOTP request. invoke finds the
 * single DataEvent argument and reads the response class from that event's first generic
 * interface. It then builds the request bean from RequestParam and ProtcolParam annotations,
 * applies any timeout listed for the bean's service code, tags the request with a token and sends
 * it through GSSOTPClient. invoke returns at once with a SenderResultModel that holds only the
 * token; the response later reaches the DataEvent.
 */
package ctrip.android.destination.repository.remote.old.sender.common;

import android.util.DisplayMetrics;

import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.destination.library.utils.GSLogUtil;
import ctrip.android.destination.library.utils.communication.GSCallback;
import ctrip.android.destination.library.utils.communication.GSSOTPClient;
import ctrip.android.destination.repository.remote.old.sender.core.DataEvent;
import ctrip.android.destination.sender.destination.common.RequestConfig;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.util.CommEncodingType;
import ctrip.foundation.FoundationContextHolder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class SenderProxyCompat implements InvocationHandler {

    @Override
    public SenderResultModel invoke(Object proxy, Method method, Object[] parameters) throws Throwable {
        String requestTag;
        SenderResultModel senderCallBack = new SenderResultModel();
        DataEvent dataEvent = null;
        Class<? extends CtripBusinessBean> responseClass = null;

        try {
            // Two DataEvent arguments make the lookup throw, and a no-argument method gives a null
            // array that also throws; both are logged, and the request still goes out with no
            // event.
            dataEvent = findDataEvent(parameters);
        } catch (Exception e) {
            GSLogUtil.e("comm_log(gs_sotp)", "parse callback failure", e);
        }
        if (dataEvent != null) {
            try {

                // For an event class declared as implementing DataEvent<PoiResponse>, this yields
                // PoiResponse. If the first interface is not parameterized, as with a lambda, the
                // cast fails and responseClass stays null.
                responseClass = (Class<? extends CtripBusinessBean>) ((ParameterizedType) dataEvent.getClass().getGenericInterfaces()[0])
                        .getActualTypeArguments()[0];
            } catch (Exception e) {
                GSLogUtil.e("comm_log(gs_sotp)", "parse responseClass failure", e);

            }
        }
        CtripBusinessBean requestBean = buildRequestBean(method, parameters);

        final BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance(requestBean, CommEncodingType.None, responseClass);

        // if service has different time out setting, means use setting as request's parameter
        for (Map.Entry<String, Integer> timeOut : RequestConfig.requestMap.entrySet()) {
            String serviceCode = timeOut.getKey();
            Integer second = timeOut.getValue();
            // Codes missing from the map keep the entity's default timeout; map keys are unique,
            // so at most one entry matches.
            if (requestEntity.getRequestBean().getRealServiceCode().equals(serviceCode)) {
                requestEntity.setTimeoutInterval(second);
            }
        }

        // token
        requestTag = method.getName() + "_" + System.nanoTime();
        // Method name plus nanoTime, for example getPoi_81234567, is shared by the entity and the
        // returned model so the caller can match the result to this request.
        requestEntity.setToken(requestTag);
        senderCallBack.setToken(requestTag);

        GSLogUtil.w("comm_log(gs_sotp)", "responseClass:" +
                (responseClass == null ? "null" : responseClass.getCanonicalName()));
        // Copied into a final local because dataEvent is reassigned above and the anonymous
        // callback can capture only final or effectively final variables.
        DataEvent finalDataEvent = dataEvent;

        GSSOTPClient.sendRequest(requestEntity, new GSCallback<Object>() {
            @Override
            public void onSuccess(@Nullable Object responseBean) {
                // Without a DataEvent the response is dropped.
                if (finalDataEvent != null) {
                    finalDataEvent.onSuccess(responseBean);
                }
            }

            @Override
            public void onFailure(@Nullable Integer errCode, @Nullable String errMsg) {
                if (finalDataEvent != null) {
                    // A null error code becomes 0, and the error message is not passed on.
                    finalDataEvent.onFail(errCode == null ? 0 : errCode, null);
                }
            }
        });

        // Returned before any response arrives.
        return senderCallBack;
    }


    /**
     * The bean class comes from the method's RequestParam, or else from the first ProtcolParam
     * argument that is not skipped. Each annotated argument is then set into the public field it
     * names.
     */
    private CtripBusinessBean buildRequestBean(Method method, Object[] parameters)
            throws InstantiationException, IllegalAccessException, NoSuchFieldException {
        RequestParam methodRequestBeanAnn = method.getAnnotation(RequestParam.class);
        Annotation[][] parameterAnn = method.getParameterAnnotations();

        CtripBusinessBean request = null;
        if (methodRequestBeanAnn != null) {
            request = methodRequestBeanAnn.requestBean().newInstance();
        }

        for (int i = 0; parameters != null && i < parameters.length; i++) {
            Object parameter = parameters[i];
            // Null arguments, and arguments whose toString is empty such as "", are skipped, so
            // their fields keep the bean's constructor defaults.
            if (parameter == null) {
                continue;
            }
            if (parameter.toString().length() <= 0) {
                continue;
            }

            // Only a parameter's first annotation is checked, so ProtcolParam must come first when
            // a parameter has several.
            Annotation[] annotation = parameterAnn[i];
            if (annotation.length > 0 && annotation[0] instanceof ProtcolParam) {
                ProtcolParam item = (ProtcolParam) annotation[0];
                if (request == null) {
                    request = item.requestBean().newInstance();
                }
                // A wrong field name throws NoSuchFieldException out of invoke, since this step is
                // not caught.
                Field field = request.getClass().getField(item.fieldName());
                field.set(request, parameters[i]);
            }
        }


        if (request != null) {
            try {
                // Beans without public screenHeight and screenWidth fields throw here, and the
                // empty catch absorbs that, so the request goes out unchanged.
                Field screenHeightField = request.getClass().getField("screenHeight");
                Field screenWidthField = request.getClass().getField("screenWidth");
                if (screenHeightField != null && screenWidthField != null) {
                    DisplayMetrics dm = FoundationContextHolder.getApplication().getResources().getDisplayMetrics();
                    // Works for int fields and numeric String fields by parsing toString. For
                    // example, a width of 0 on a 1080-pixel-wide display becomes 1080, or "1080"
                    // for a String field. A non-numeric value throws and skips the rest of the
                    // fill.
                    if (Integer.parseInt(screenWidthField.get(request).toString()) == 0) {
                        screenWidthField.set(request, (screenWidthField.getType() == String.class ? String.valueOf(dm.widthPixels)
                                : dm.widthPixels));
                    }
                    if (Integer.parseInt(screenHeightField.get(request).toString()) == 0) {
                        screenHeightField.set(request, (screenHeightField.getType() == String.class ? String.valueOf(dm.heightPixels)
                                : dm.heightPixels));
                    }
                }
            } catch (Exception e) {

            }
        }
        return request;
    }


    /**
     * Returns null when no argument is a DataEvent; null arguments fail instanceof and are
     * ignored.
     */
    private static DataEvent findDataEvent(Object[] parameters) {
        DataEvent result = null;

        for (Object parameter : parameters) {
            if (parameter instanceof DataEvent) {
                if (result != null) {
                    throw new IllegalStateException("Only one DataEvent argument is allowed in Sender interface");
                }
                result = (DataEvent) parameter;
            }
        }

        return result;
    }
}
