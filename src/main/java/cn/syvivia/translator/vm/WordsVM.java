/*
 * Keeps the repository and an eagerly created LiveData for a dictionary response. The constructor
 * requests nothing, so state has no value until other code posts one.
 */
package cn.syvivia.translator.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import cn.syvivia.translator.base.BaseViewModel;

import app.network.MainRepository;

import cn.syvivia.translator.model.DictResponseModel;

public final class WordsVM extends BaseViewModel {

    public final MainRepository repository;

    public final MutableLiveData<DictResponseModel> state;

    public WordsVM(Application application, MainRepository repository) {
        super(application);
        this.repository = repository;

        state = new MutableLiveData<>();
    }
}
