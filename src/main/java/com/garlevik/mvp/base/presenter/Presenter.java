package com.garlevik.mvp.base.presenter;

/**
 * Base presenter, the parent of all presenters
 */
public interface Presenter<V> {
    /*** View接口类型 */
    void attachView(V t);
    /**
     * BasePresenter drops the view here and cancels any pending requests.
     */
    void detachView();
}
