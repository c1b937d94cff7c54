/*
 * Routes every call on a sender interface. A method with no binding at all goes unchanged to
 * SenderProxy. Otherwise invoke creates the bound request beans in first-use order and writes the
 * arguments into their public fields by reflection. It also picks up the callback and its response
 * type. It then fills in screen sizes, wraps each bean as a BusinessRequestEntity, sends them all
 * with a CallbackSender and returns the SenderResultModel. Reflection failures while building
 * become IllegalArgumentException carrying the method name.
 */
package ctrip.android.destination.sender.destination.support;

import android.util.DisplayMetrics;

import ctrip.android.destination.sender.destination.annotation.RequestClassBinding;
import ctrip.android.destination.sender.destination.annotation.RequestFieldBinding;
import ctrip.android.destination.sender.destination.common.SenderProxy;
import ctrip.android.destination.sender.destination.core.DataEvent;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.controller.BusinessController;
import ctrip.business.util.CommEncodingType;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The invocation handler behind the sender interfaces. A method in the binding style
 * (RequestClassBinding on the method, RequestFieldBinding on its parameters, a ResponseCallback or
 * DataEvent argument) is built and sent here: one request bean per bound class, each argument
 * written into its field, and each reply read into the callback parameter's declared type (else the
 * request class named ...Response) and handed to the callback (a failure as onFail(errorCode,
 * ResponseModel)).
 * A method in the RequestParam/ProtcolParam style with a DataEvent goes to SenderProxy.
 */
public class SenderTransport extends SenderProxy {

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        RequestClassBinding classBinding = method.getAnnotation(RequestClassBinding.class);
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        // With no method binding and no parameter binding, the superclass handles the call
        // entirely.
        if (classBinding == null && !hasFieldBinding(parameterAnnotations)) {
            return super.invoke(proxy, method, args);
        }
        // A method with no arguments gets args as null. The empty array lets the loop below run
        // zero times.
        Object[] values = args == null ? new Object[0] : args;
        // requestClass wins over value. If both are left at CtripBusinessBean, no bean comes from
        // the method, and only parameters that name their own class can create beans.
        Class<? extends CtripBusinessBean> methodBean = classBinding == null ? CtripBusinessBean.class
                : classBinding.requestClass() != CtripBusinessBean.class ? classBinding.requestClass() : classBinding.value();
        // LinkedHashMap keeps the beans in first-use order, which fixes the order of the request
        // entities that are sent.
        Map<Class<?>, CtripBusinessBean> beans = new LinkedHashMap<Class<?>, CtripBusinessBean>();
        ResponseCallback callback = null;
        Class<?> responseClass = null;
        try {
            if (methodBean != CtripBusinessBean.class) {
                // The method's bean is created even when no argument reaches it. So a call whose
                // arguments are all null still sends a default request.
                bean(beans, methodBean);
            }
            for (int i = 0; i < values.length; i++) {
                if (values[i] instanceof ResponseCallback || values[i] instanceof DataEvent) {
                    // A later callback argument replaces an earlier one. For example,
                    // ResponseCallback<CyWikiSearchResponse> yields CyWikiSearchResponse, while a
                    // raw type yields null.
                    callback = callbackOf(values[i]);
                    responseClass = typeArgument(method.getGenericParameterTypes()[i]);
                }
                RequestFieldBinding binding = fieldBinding(parameterAnnotations[i]);
                // As in SenderProxy, a null argument or one whose text is empty leaves the field's
                // default.
                if (binding == null || values[i] == null || values[i].toString().length() == 0) {
                    continue;
                }
                // A binding without its own class writes into the method's bean. A parameter that
                // names another class starts, or reuses, a second bean of that class.
                CtripBusinessBean bean = bean(beans, binding.requestClass() != CtripBusinessBean.class ? binding.requestClass() : methodBean);
                String field = binding.fieldName().length() > 0 ? binding.fieldName()
                        : binding.field().length() > 0 ? binding.field() : binding.name();
                // getField finds only public fields, inherited ones included. The value is set
                // unchanged, so its runtime type must fit the field; otherwise set throws
                // IllegalArgumentException directly.
                bean.getClass().getField(field).set(bean, values[i]);
            }
        } catch (ReflectiveOperationException e) {
            // Missing fields, failed instantiation and blocked access all surface as
            // IllegalArgumentException with the method name as its message.
            throw new IllegalArgumentException(method.getName(), e);
        }

        BusinessRequestEntity[] entities = new BusinessRequestEntity[beans.size()];
        int index = 0;
        for (CtripBusinessBean bean : beans.values()) {
            fillScreenSize(bean);
            // The response class goes to the entity only when exactly one bean is sent. Example:
            // with two bound classes, both entities get null.
            entities[index++] = BusinessRequestEntity.getInstance(bean, CommEncodingType.None,
                    beans.size() == 1 ? responseClass : null);
        }
        SenderResultModel result = checkValueAndGetSenderResul(null, method.getName());
        // A CallbackSender is built even when the method had no callback argument, and replies are
        // then dropped.
        senderService(result, new CallbackSender(callback), entities);
        return result;
    }

    private static boolean hasFieldBinding(Annotation[][] parameterAnnotations) {
        for (Annotation[] annotations : parameterAnnotations) {
            if (fieldBinding(annotations) != null) {
                return true;
            }
        }
        return false;
    }

    private static RequestFieldBinding fieldBinding(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            if (annotation instanceof RequestFieldBinding) {
                return (RequestFieldBinding) annotation;
            }
        }
        return null;
    }

    private static CtripBusinessBean bean(Map<Class<?>, CtripBusinessBean> beans, Class<? extends CtripBusinessBean> type)
            throws ReflectiveOperationException {
        // Thrown instead of instantiating CtripBusinessBean itself; invoke turns it into
        // IllegalArgumentException.
        if (type == CtripBusinessBean.class) {
            throw new NoSuchFieldException("no request class bound");
        }
        CtripBusinessBean bean = beans.get(type);
        if (bean == null) {
            // Requires an accessible no-argument constructor. One instance per class then serves
            // every field bound to that class.
            bean = type.newInstance();
            beans.put(type, bean);
        }
        return bean;
    }

    private static ResponseCallback callbackOf(Object value) {
        if (value instanceof ResponseCallback) {
            return (ResponseCallback) value;
        }
        // invoke calls this only for the two callback types, so anything that is not a
        // ResponseCallback is a DataEvent. The adapter forwards both outcomes unchanged.
        final DataEvent event = (DataEvent) value;
        return new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                event.onSuccess(result);
            }

            @Override
            public void onFail(int errCode, ResponseModel result) {
                event.onFail(errCode, result);
            }
        };
    }

    /** X of a parameter declared ResponseCallback<X> or DataEvent<X>, when X is a class. */
    private static Class<?> typeArgument(Type type) {
        if (type instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            // A nested generic such as List<X>, a wildcard or a type variable yields null.
            return argument instanceof Class ? (Class<?>) argument : null;
        }
        return null;
    }

    /** Public screenWidth/screenHeight fields still at 0 get the display's size, in their own type. */
    private static void fillScreenSize(CtripBusinessBean bean) {
        DisplayMetrics metrics = BusinessController.getApplication().getResources().getDisplayMetrics();
        String[] names = {"screenWidth", "screenHeight"};
        int[] pixels = {metrics.widthPixels, metrics.heightPixels};
        for (int i = 0; i < names.length; i++) {
            try {
                Field field = bean.getClass().getField(names[i]);
                // The value's text must parse as an integer, so int, Integer and numeric String
                // fields all work. A null String gives the text "null", which throws and leaves
                // the field unchanged.
                if (Integer.parseInt(String.valueOf(field.get(bean))) == 0) {
                    // Example: on a 1080x2340 display an int screenWidth becomes 1080, and a
                    // String one becomes "1080".
                    field.set(bean, field.getType() == String.class ? (Object) String.valueOf(pixels[i]) : (Object) pixels[i]);
                }
            } catch (Exception absentOrNotNumber) {
                // the bean keeps what it has
            }
        }
    }

    /** Hands each reply of the send to the method's ResponseCallback, if it was given one. */
    private static class CallbackSender extends SenderCallBack {
        /**
         * Null when the method had no callback argument.
         */
        private final ResponseCallback callback;

        CallbackSender(ResponseCallback callback) {
            this.callback = callback;
        }

        @Override
        public boolean senderSuccess(SenderTask task, int position) {
            if (callback != null) {
                // The response bean at this position is handed over as is, typed by whatever
                // response class its entity was given.
                callback.onSuccess(task.getResponseEntityArr()[position].getResponseBean());
            }
            return true;
        }

        @Override
        public boolean senderFail(SenderTask task, int position) {
            BusinessResponseEntity reply = task.getResponseEntityArr()[position];
            // The failure model is built even without a callback. It carries the task's token as
            // the business code, the task type, and the entry's error code and text.
            ResponseModel model = new ResponseModel();
            model.setBusinessCode(task.getToken());
            model.setTaskType(task.getTaskType());
            model.setSuccess(false);
            model.setErrorCode(reply.getErrorCode());
            model.setErrorInfo(reply.getErrorInfo());
            if (callback != null) {
                callback.onFail(reply.getErrorCode(), model);
            }
            return false;
        }
    }
}
