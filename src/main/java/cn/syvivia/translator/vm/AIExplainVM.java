package cn.syvivia.translator.vm;

import android.app.Application;

import androidx.activity.result.d_2;

import cn.syvivia.translator.base.BaseViewModel;

import data.Repository;

import lazy.LazyValue;

/**
 * Holds the repository and a state value that is built once in the constructor. Nothing is
 * launched here.
 */
public final class AIExplainVM extends BaseViewModel {

    public final Repository repository;

    public final LazyValue state;

    /**
     * This runs only the base setup and assigns state; it does no other work.
     */
    public AIExplainVM(Application application, Repository repository) {
        super(application);
        this.repository = repository;

        state = d_2.q(3);
    }
}
