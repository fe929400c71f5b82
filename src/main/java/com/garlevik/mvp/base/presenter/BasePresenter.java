/*
 * Base presenter that holds a view and runs network Observables for it. attachView stores the view
 * and builds two ApiStores clients for ServerConfig.DEBUG_URL, one from AppClient.retrofit and one
 * from AppClient.retroLongfit, so it must run before either field is used. addSubscription runs an
 * Observable on the IO scheduler and hands items and errors to a Subscriber on the Android main
 * thread. Each subscription is tracked in a shared CompositeDisposable, which detachView disposes.
 */
package com.garlevik.mvp.base.presenter;

import com.garlevik.base.ServerConfig;
import com.garlevik.mvp.retrofit.ApiStores;
import com.garlevik.mvp.retrofit.AppClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;

public class BasePresenter<V> implements Presenter<V> {
    /**
     * Null after detachView until the next attachView.
     */
    public V mvpView;
    private CompositeDisposable mCompositeSubscription;
    public ApiStores apiStores;
    public ApiStores apiStoresLong;

    @Override
    public void attachView(V mvpView) {
        this.mvpView = mvpView;
        apiStores = AppClient.retrofit(ServerConfig.DEBUG_URL).create(ApiStores.class);
        apiStoresLong = AppClient.retroLongfit(ServerConfig.DEBUG_URL).create(ApiStores.class);
    }

    @Override
    public void detachView() {
        mvpView = null;
        // Disposing here stops pending requests from delivering to a view that is gone.
        onUnsubscribe();
    }

    public void onUnsubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.dispose();
        }
    }

    //向统一的管理类 CompositeSubscription中添加subscription对象
    public <T> void addSubscription(Observable observable, final Subscriber<T> subscriber) {
        // A disposed CompositeDisposable disposes anything added to it later, so a fresh one is
        // made after detachView.
        if (mCompositeSubscription == null || mCompositeSubscription.isDisposed()) {
            mCompositeSubscription = new CompositeDisposable();
        }
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) {
                        // Runs when subscription starts, before any item arrives, so onUnsubscribe
                        // can cancel a request midway.
                        mCompositeSubscription.add(disposable);
                    }
                })
                .map(new Function<T, T>() {
                    @Override
                    public T apply(T o) {
                        return o;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()) //pre在主线程中回调
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(@NonNull T o) {
                        // Only onNext and onError reach the Subscriber; its onSubscribe and
                        // onComplete are never called here.
                        subscriber.onNext(o);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) {
                        subscriber.onError(e);
                    }
                });
    }
}
