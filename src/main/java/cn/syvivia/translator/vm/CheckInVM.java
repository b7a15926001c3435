package cn.syvivia.translator.vm;

import android.app.Application;

import androidx.activity.result.d_2;

import cn.syvivia.translator.base.BaseSupplier;
import cn.syvivia.translator.base.BaseViewModel;

import data.Repository;

import lazy.LazyFactory;
import lazy.LazyValue;

/**
 * Holds two lazy values and a state value. No background work starts here.
 */
public final class CheckInVM extends BaseViewModel {

    public final Repository repository;

    public final LazyValue lazyStateA;

    public final LazyValue state;

    public final LazyValue lazyStateB;

    /**
     * The fields are assigned in declaration order. Each value keeps the argument it was created
     * with.
     */
    public CheckInVM(Application application, Repository repository) {
        super(application);
        this.repository = repository;

        lazyStateA = LazyFactory.create(new BaseSupplier(3));
        state = d_2.q(7);
        lazyStateB = LazyFactory.create(new BaseSupplier(4));
    }
}
