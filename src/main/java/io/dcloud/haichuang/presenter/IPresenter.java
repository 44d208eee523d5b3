/*
 * Declares a presenter contract with one parameterless start method.
 */
package io.dcloud.haichuang.presenter;

public interface IPresenter {
    void start();
}
