/*
 * View callback contract: receives an error string or result data of type T.
 */
package io.dcloud.haichuang.presenter;

public interface IView<T> {

    void onFaile(String error);

    void onScuess(T data);
}
