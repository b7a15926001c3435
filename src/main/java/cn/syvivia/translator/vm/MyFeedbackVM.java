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
import app.coroutine.FeedbackSendJob;

/**
 * A repository and one state value, both set in the constructor; nothing is launched.
 */
public final class MyFeedbackVM extends BaseViewModel {

    public final MainRepository repository;

    public final Lazy<MutableLiveData<Boolean>> state;

    public MyFeedbackVM(Application application, MainRepository repository) {
        super(application);
        this.repository = repository;

        state = LazyKt.lazy(MutableLiveData::new);
    }

    public void submitFeedback(String content, String contact) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new FeedbackSendJob(this, content, contact).run(c));
    }
}
