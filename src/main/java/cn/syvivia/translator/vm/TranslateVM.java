package cn.syvivia.translator.vm;

import android.app.Application;

import cn.syvivia.translator.base.BaseSupplier;
import cn.syvivia.translator.base.BaseViewModel;

import app.network.MainRepository;

import lazy.LazyFactory;
import lazy.LazyValue;

/**
 * Holds a single lazy value and no d_2 state; the constructor launches nothing.
 */
public final class TranslateVM extends BaseViewModel {

    public final MainRepository repository;

    public final LazyValue lazyState;

    public TranslateVM(Application application, MainRepository repository) {
        super(application);
        this.repository = repository;

        lazyState = LazyFactory.create(new BaseSupplier(16));
    }
}
