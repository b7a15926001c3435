/*
 * Backs a check-in screen with three lazily created LiveData holders and three public methods,
 * each launching one suspending call in viewModelScope and passing this view model to it. Nothing
 * runs until a caller invokes currentMonth, checkIn or queryUserInfo. Each invocation starts a
 * fresh coroutine, so repeated or mixed calls can overlap, and every one of them is cancelled when
 * the view model is cleared.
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
import app.coroutine.ApiPointCurrentMonthContinuationKt;
import app.coroutine.ClockInContinuationKt;
import app.coroutine.CheckInQueryUserInfoKt;
import cn.syvivia.translator.model.UserInfoModel;
import java.util.Map;

public final class CheckInVM extends BaseViewModel {

    public final MainRepository repository;

    public final Lazy<MutableLiveData<Map<Long, Integer>>> monthlyPoints;

    public final Lazy<MutableLiveData<Boolean>> state;

    public final Lazy<MutableLiveData<UserInfoModel>> userInfoState;

    public CheckInVM(Application application, MainRepository repository) {
        super(application);
        this.repository = repository;

        monthlyPoints = LazyKt.lazy(MutableLiveData::new);
        state = LazyKt.lazy(MutableLiveData::new);
        userInfoState = LazyKt.lazy(MutableLiveData::new);
    }

    /**
     * The first call makes the lazy build userInfoState's LiveData; later calls return that same
     * cached instance, so observers and writers share one object.
     */
    public MutableLiveData<UserInfoModel> getUserInfo() {
        return userInfoState.getValue();
    }

    public void currentMonth() {
        // launch returns at once; the Job it gives back is dropped, so the caller cannot await or
        // cancel this one request.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ApiPointCurrentMonthContinuationKt.apiPointCurrentMonth(this, c));
    }

    public void checkIn() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ClockInContinuationKt.clockIn(this, c));
    }

    public void queryUserInfo() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> CheckInQueryUserInfoKt.queryUserInfo(this, c));
    }
}
