package cn.syvivia.translator.vm;

import android.app.Application;

import androidx.activity.result.d_2;
import androidx.lifecycle.ViewModelKt;

import coroutine.CoroutineLaunchKt;

import cn.syvivia.translator.base.BaseSupplier;
import cn.syvivia.translator.base.BaseViewModel;

import data.Repository;

import app.coroutine.QueryAgentDataCoroutine;
import app.coroutine.QueryUserInfoCoroutine;

import lazy.LazyFactory;
import lazy.LazyValue;

/**
 * Loads agent data and user info as two independent jobs when the view model is created.
 */
public final class UserAgentVM extends BaseViewModel {

    public final Repository repository;

    public final LazyValue lazyState;
    public final LazyValue state;

    public UserAgentVM(Application application, Repository repository) {
        super(application);
        this.repository = repository;

        lazyState = LazyFactory.create(new BaseSupplier(17));
        state = d_2.q(19);

        // Both fields are assigned before this point. The two launches share viewModelScope but
        // have no order between them, and both are cancelled together.
        CoroutineLaunchKt.launch(ViewModelKt.getViewModelScope(this), null, null, new QueryAgentDataCoroutine(this, null), 3);
        CoroutineLaunchKt.launch(ViewModelKt.getViewModelScope(this), null, null, new QueryUserInfoCoroutine(this, null), 3);
    }
}
