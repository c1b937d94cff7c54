/*
 * Pairs a value with an optional untyped extra; hasValue only tests the value for null. wrapList
 * wraps each element, in order and with no extra, into a new list.
 */
package ctrip.android.destination.view.common;

import java.util.ArrayList;
import java.util.List;

public class Wrapper<T> {
    private T value;
    private Object extra;

    public Wrapper(T value){
        this.value = value;
    }

    public Wrapper(T value, Object extra){
        this.value = value;
        this.extra = extra;
    }

    public boolean hasValue(){
        return value != null;
    }

    public T getValue() {return value;}

    public Object getExtra(){
        return extra;
    }

    /**
     * real must be non-null; null elements are wrapped and report hasValue false.
     */
    public static <T> List<Wrapper<T>> wrapList(List<T> real){
        List<Wrapper<T>> wrappers = new ArrayList<>();
        for (T t : real){
            wrappers.add(new Wrapper<>(t));
        }

        return wrappers;
    }
}
