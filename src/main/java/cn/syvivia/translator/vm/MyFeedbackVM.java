/*
 * Keeps the repository and a Lazy around a Boolean LiveData, built only when first read through
 * getValue; construction launches no work, so any request must be started elsewhere.
 */
package cn.syvivia.translator.vm;

import android.app.Application;


import cn.syvivia.translator.base.BaseViewModel;

import app.network.MainRepository;

import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.MutableLiveData;

public final class MyFeedbackVM extends BaseViewModel {

    public final MainRepository repository;

    public final Lazy<MutableLiveData<Boolean>> state;

    public MyFeedbackVM(Application application, MainRepository repository) {
        super(application);
        this.repository = repository;

        state = LazyKt.lazy(MutableLiveData::new);
    }
}
