package cn.syvivia.translator.vm;

import android.app.Application;

import androidx.activity.result.d_2;

import cn.syvivia.translator.base.BaseSupplier;
import cn.syvivia.translator.base.BaseViewModel;

import data.Repository;

import lazy.LazyFactory;
import lazy.LazyValue;

/**
 * Exposes only state; the value from the LazyFactory call below is created but not kept in a
 * field.
 */
public final class PinYinShowVM extends BaseViewModel {

    public final Repository repository;

    public final LazyValue state;

    public PinYinShowVM(Application application, Repository repository) {
        super(application);
        this.repository = repository;

        state = d_2.q(16);
        LazyFactory.create(new BaseSupplier(13));
    }
}
