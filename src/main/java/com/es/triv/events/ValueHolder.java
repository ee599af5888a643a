/*
 * Carries one value of any type to a callback; getValue returns whatever setValue last stored.
 */
package com.es.triv.events;

public class ValueHolder<T> {

    T value;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public void setMessage(String message) {

    }

    public void setFlag(boolean flag) {

    }
}
