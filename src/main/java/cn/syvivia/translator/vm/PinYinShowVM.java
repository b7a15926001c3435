package cn.syvivia.translator.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import cn.syvivia.translator.base.BaseSupplier;
import cn.syvivia.translator.base.BaseViewModel;

import app.network.MainRepository;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Exposes only state; the value from the lazy call below is created but not kept in a
 * field.
 */
public final class PinYinShowVM extends BaseViewModel {

    public final MainRepository repository;

    public final Lazy<MutableLiveData<String>> state;

    public PinYinShowVM(Application application, MainRepository repository) {
        super(application);
        this.repository = repository;

        state = LazyKt.lazy(MutableLiveData::new);
        LazyKt.lazy(new BaseSupplier(13));
    }
}
