/*
 * Keeps the repository and a Lazy wrapping a Boolean LiveData. The LiveData object is built on the
 * first Lazy.getValue call, not in the constructor, and nothing is launched at construction.
 */
package cn.syvivia.translator.vm;

import android.app.Application;


import cn.syvivia.translator.base.BaseViewModel;

import app.network.MainRepository;

import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.MutableLiveData;

public final class AboutVM extends BaseViewModel {

    public final MainRepository repository;

    public final Lazy<MutableLiveData<Boolean>> state;

    public AboutVM(Application application, MainRepository repository) {
        super(application);
        this.repository = repository;

        state = LazyKt.lazy(MutableLiveData::new);
    }
}
