package cn.syvivia.translator.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import cn.syvivia.translator.base.BaseViewModel;

import app.network.MainRepository;

import app.coroutine.MyCollectQueryCollectionKt;
import cn.syvivia.translator.model.TransHistoryEntity;


/**
 * Queries the collection once on creation; both live data fields are set before that query starts.
 */
public final class MyCollectVM extends BaseViewModel {

    public final MainRepository repository;

    public final MutableLiveData<String> voiceUrl;
    public final MutableLiveData<List<TransHistoryEntity>> collectionList;

    public MyCollectVM(Application application, MainRepository repository) {
        super(application);
        this.repository = repository;

        voiceUrl = new MutableLiveData<>();
        collectionList = new MutableLiveData<>();

        // The query is launched last so the job sees voiceUrl and collectionList already assigned. It is
        // cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> MyCollectQueryCollectionKt.queryCollection(this, cont));
    }
}
