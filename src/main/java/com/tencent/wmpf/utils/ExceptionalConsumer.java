package com.tencent.wmpf.utils;

/**
 * A consumer whose accept may throw E.
 */
@FunctionalInterface
public interface ExceptionalConsumer<T, E extends Exception> {
    void accept(T t) throws E;
}
