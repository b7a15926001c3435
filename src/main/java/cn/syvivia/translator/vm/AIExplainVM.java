/*
 * Holds the injected repository and one eagerly created String LiveData named state; the
 * constructor only stores these and starts no request, so state has no value until other code sets
 * it.
 */
package cn.syvivia.translator.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import cn.syvivia.translator.base.BaseViewModel;

import app.network.MainRepository;


public final class AIExplainVM extends BaseViewModel {

    public final MainRepository repository;

    public final MutableLiveData<String> state;

    public AIExplainVM(Application application, MainRepository repository) {
        super(application);
        this.repository = repository;

        state = new MutableLiveData<>();
    }
}
