package cn.syvivia.translator.vm;

import androidx.activity.result.d_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import cn.syvivia.translator.base.BaseSupplier;

import data.Repository;

import app.coroutine.CheckUserAgreeJob;

import lazy.LazyFactory;
import lazy.LazyValue;

/**
 * Extends the plain ViewModel rather than BaseViewModel, so it is built from a repository alone,
 * with no Application.
 */
public final class SplashM extends ViewModel {

    public final Repository repository;

    public final LazyValue state;
    public final LazyValue lazyState;

    public SplashM(Repository repository) {
        this.repository = repository;

        state = d_2.q(18);
        lazyState = LazyFactory.create(new BaseSupplier(15));

        // This is launched after both fields are assigned, so the agreement check may use them. It
        // is cancelled with viewModelScope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new CheckUserAgreeJob(this).run(continuation));
    }
}
