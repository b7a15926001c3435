/*
 * Unlike the other view models here, it extends plain ViewModel and takes no Application. On
 * creation it launches a CheckUserAgreeJob in viewModelScope with this instance, after both lazy
 * holders, state and accessToken, are assigned, so they exist before the job starts. The job is
 * cancelled if the view model is cleared.
 */
package cn.syvivia.translator.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.network.MainRepository;

import app.coroutine.CheckUserAgreeJob;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SplashM extends ViewModel {

    public final MainRepository repository;

    public final Lazy<MutableLiveData<Boolean>> state;
    public final Lazy<MutableLiveData<String>> accessToken;

    public SplashM(MainRepository repository) {
        this.repository = repository;

        state = LazyKt.lazy(MutableLiveData::new);
        accessToken = LazyKt.lazy(MutableLiveData::new);

        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new CheckUserAgreeJob(this).run(continuation));
    }
}
