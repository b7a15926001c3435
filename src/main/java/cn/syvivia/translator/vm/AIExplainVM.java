package cn.syvivia.translator.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import cn.syvivia.translator.base.BaseViewModel;

import data.Repository;


/**
 * Holds the repository and a state value that is built once in the constructor. Nothing is
 * launched here.
 */
public final class AIExplainVM extends BaseViewModel {

    public final Repository repository;

    public final MutableLiveData<String> state;

    /**
     * This runs only the base setup and assigns state; it does no other work.
     */
    public AIExplainVM(Application application, Repository repository) {
        super(application);
        this.repository = repository;

        state = new MutableLiveData<>();
    }
}
