package cn.syvivia.translator.vm;

import android.app.Application;

import androidx.activity.result.d_2;
import androidx.lifecycle.ViewModelKt;

import coroutine.CoroutineLaunchKt;

import cn.syvivia.translator.base.BaseSupplier;
import cn.syvivia.translator.base.BaseViewModel;

import data.Repository;

import app.coroutine.MyCollectQueryCollection;

import lazy.LazyFactory;
import lazy.LazyValue;

/**
 * Queries the collection once on creation; both lazy fields are set before that query starts.
 */
public final class MyCollectVM extends BaseViewModel {

    public final Repository repository;

    public final LazyValue lazyState;
    public final LazyValue state;

    public MyCollectVM(Application application, Repository repository) {
        super(application);
        this.repository = repository;

        lazyState = LazyFactory.create(new BaseSupplier(12));
        state = d_2.q(14);

        // The query is launched last so the job sees lazyState and state already assigned. It is
        // cancelled when the view model is cleared.
        CoroutineLaunchKt.launch(ViewModelKt.getViewModelScope(this), null, null, new MyCollectQueryCollection(this, null), 3);
    }
}
