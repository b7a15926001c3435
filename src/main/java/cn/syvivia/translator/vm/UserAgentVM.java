/*
 * On creation, launches two independent coroutines in viewModelScope, one for agent data and one
 * for user info, each given this view model. They run with no ordering between them, so either
 * result may arrive first. queryAgentList repeats only the agent query on demand; each run is a
 * new job, and all are cancelled when the view model is cleared.
 */
package cn.syvivia.translator.vm;

import android.app.Application;

import androidx.lifecycle.ViewModelKt;


import cn.syvivia.translator.base.BaseViewModel;

import app.network.MainRepository;

import app.coroutine.QueryAgentDataCoroutineKt;
import app.coroutine.QueryUserInfoCoroutineKt;
import cn.syvivia.translator.model.AgentInfoModel;
import cn.syvivia.translator.model.UserInfoModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class UserAgentVM extends BaseViewModel {

    public final MainRepository repository;

    public final Lazy<MutableLiveData<AgentInfoModel>> agentInfo;
    public final Lazy<MutableLiveData<UserInfoModel>> state;

    public UserAgentVM(Application application, MainRepository repository) {
        super(application);
        this.repository = repository;

        agentInfo = LazyKt.lazy(MutableLiveData::new);
        state = LazyKt.lazy(MutableLiveData::new);

        // Both lazy holders are assigned above before these launches, so they already exist when
        // either job starts.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> QueryAgentDataCoroutineKt.queryAgentDataCoroutine(this, c));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> QueryUserInfoCoroutineKt.queryUserInfoCoroutine(this, c));
    }

    public void queryAgentList() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> QueryAgentDataCoroutineKt.queryAgentDataCoroutine(this, c));
    }
}
