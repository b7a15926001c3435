package cn.syvivia.translator.vm;

import android.app.Application;

import androidx.activity.result.d_2;

import cn.syvivia.translator.base.BaseSupplier;
import cn.syvivia.translator.base.BaseViewModel;

import data.Repository;

import lazy.LazyFactory;
import lazy.LazyValue;

/**
 * Holds state and a lazy value, both created in the constructor. No jobs are launched.
 */
public final class WxEntryVM extends BaseViewModel {

    public final Repository repository;

    public final LazyValue state;
    public final LazyValue lazyState;

    public WxEntryVM(Application application, Repository repository) {
        super(application);
        this.repository = repository;

        state = d_2.q(23);
        lazyState = LazyFactory.create(new BaseSupplier(18));
    }
}
