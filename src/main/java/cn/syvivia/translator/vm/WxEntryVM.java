/*
 * Holds the repository and two eager LiveData holders, and exposes fetchAccessToken as a
 * continuation-taking entry point. Under Kotlin's calling convention, its return value may be the
 * suspension marker rather than a finished result.
 */
package cn.syvivia.translator.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.coroutine.WechatAccessTokenContinuationKt;
import app.network.MainRepository;

import cn.syvivia.translator.base.BaseViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class WxEntryVM extends BaseViewModel {

    public final MainRepository repository;

    public final MutableLiveData<Object> state;
    public final MutableLiveData<Integer> lazyState;

    public WxEntryVM(Application application, MainRepository repository) {
        super(application);
        this.repository = repository;

        state = new MutableLiveData<>();
        lazyState = new MutableLiveData<>();
    }

    /** Exchanges WeChat's auth code for a token, then reads the user info into state. */
    public Object fetchAccessToken(String code, Continuation<? super Unit> continuation) {
        // This view model is passed along with the code, so the call works against this instance's
        // repository and holders.
        return WechatAccessTokenContinuationKt.wechatAccessToken(this, code, continuation);
    }
}
