package cn.syvivia.translator.vm;


import android.app.Application;

import androidx.lifecycle.ViewModelKt;

import cn.syvivia.translator.base.BaseViewModel;

import app.network.MainRepository;

import app.coroutine.GetUserInfoContinuationKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import cn.syvivia.translator.model.UserInfoModel;

/**
 * Starts loading user info as soon as the view model is created, so the screen needs no separate
 * load call.
 */
public final class AccountCenterVM extends BaseViewModel {

    public final Application application;
    public final MainRepository repository;

    public final Lazy<MutableLiveData<UserInfoModel>> state;

    public AccountCenterVM(Application application, MainRepository repository) {
        super(application);

        this.application = application;
        this.repository = repository;

        state = LazyKt.lazy(MutableLiveData::new);

        // This runs in viewModelScope, so clearing the view model cancels it. It is launched
        // after state is assigned: a quick answer can reach state before the launch returns.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> GetUserInfoContinuationKt.getUserInfo(this, c));
    }
}
