package cn.syvivia.translator.vm;

import android.app.Application;

import androidx.activity.result.d_2;

import cn.syvivia.translator.base.BaseViewModel;

import data.Repository;

import lazy.LazyValue;

/**
 * A repository plus one state value built in the constructor; nothing runs in the background.
 */
public final class VIPVM extends BaseViewModel {

    public final Repository repository;

    public final LazyValue state;

    public VIPVM(Application application, Repository repository) {
        super(application);
        this.repository = repository;

        state = d_2.q(20);
    }
}
