/*
 * Holds a lazily created LiveData of a VipModel list and fetches nothing on construction. The list
 * is requested only when queryVipInfo is called, which launches the query in viewModelScope with
 * this instance.
 */
package cn.syvivia.translator.vm;

import android.app.Application;


import cn.syvivia.translator.base.BaseViewModel;

import app.network.MainRepository;

import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import app.coroutine.QueryVipInfoCoroutineKt;
import cn.syvivia.translator.model.VipModel;
import java.util.List;

public final class VIPVM extends BaseViewModel {

    public final MainRepository repository;

    public final Lazy<MutableLiveData<List<VipModel>>> state;

    public VIPVM(Application application, MainRepository repository) {
        super(application);
        this.repository = repository;

        state = LazyKt.lazy(MutableLiveData::new);
    }

    public void queryVipInfo() {
        // Each call starts another job and drops the returned Job, so overlapping calls are
        // neither merged nor cancelled here.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> QueryVipInfoCoroutineKt.queryVipInfoCoroutine(this, c));
    }
}
