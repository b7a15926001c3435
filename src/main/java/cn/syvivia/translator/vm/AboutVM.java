package cn.syvivia.translator.vm;

import android.app.Application;

import androidx.activity.result.d_2;

import cn.syvivia.translator.base.BaseViewModel;

import data.Repository;

import lazy.LazyValue;

/**
 * Same shape as AIExplainVM: a repository and one state value built at construction.
 */
public final class AboutVM extends BaseViewModel {

    public final Repository repository;

    public final LazyValue state;

    public AboutVM(Application application, Repository repository) {
        super(application);
        this.repository = repository;

        state = d_2.q(4);
    }
}
