package cn.syvivia.translator.vm;

import android.app.Application;

import androidx.activity.result.d_2;

import cn.syvivia.translator.base.BaseViewModel;

import app.network.MainRepository;

/**
 * Keeps no fields. Construction only runs the base setup and one d_2.q call.
 */
public final class WordVM extends BaseViewModel {

    public WordVM(Application application, MainRepository repository) {
        super(application);

        d_2.q(21);
    }
}
