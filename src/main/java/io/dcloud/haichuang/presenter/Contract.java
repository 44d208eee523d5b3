/*
 * Groups base view and presenter interfaces extending IView and IPresenter.
 */
package io.dcloud.haichuang.presenter;

public interface Contract {
    interface BaseView extends IView {
    }

    interface BasePresenter extends IPresenter {
    }
}
