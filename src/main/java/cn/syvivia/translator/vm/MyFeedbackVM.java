package cn.syvivia.translator.vm;

import android.app.Application;

import androidx.activity.result.d_2;

import cn.syvivia.translator.base.BaseViewModel;

import data.Repository;

import lazy.LazyValue;

/**
 * A repository and one state value, both set in the constructor; nothing is launched.
 */
public final class MyFeedbackVM extends BaseViewModel {

    public final Repository repository;

    public final LazyValue state;

    public MyFeedbackVM(Application application, Repository repository) {
        super(application);
        this.repository = repository;

        state = d_2.q(15);
    }
}
