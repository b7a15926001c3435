package cn.syvivia.translator.vm;

import coroutine.CoroutineLaunchKt;

import android.app.Application;

import androidx.activity.result.d_2;
import androidx.lifecycle.ViewModelKt;

import cn.syvivia.translator.base.BaseViewModel;

import data.Repository;

import app.coroutine.GetUserInfoContinuation;

import lazy.LazyValue;

/**
 * Starts loading user info as soon as the view model is created, so the screen needs no separate
 * load call.
 */
public final class AccountCenterVM extends BaseViewModel {

    public final Application application;
    public final Repository repository;

    public final LazyValue state;

    public AccountCenterVM(Application application, Repository repository) {
        super(application);

        this.application = application;
        this.repository = repository;

        // This runs in viewModelScope, so clearing the view model cancels it. It is launched
        // before state is assigned, so the job must not read state before its first suspension.
        CoroutineLaunchKt.launch(ViewModelKt.getViewModelScope(this), null, null, new GetUserInfoContinuation(this, null), 3);

        state = d_2.q(5);
    }
}
