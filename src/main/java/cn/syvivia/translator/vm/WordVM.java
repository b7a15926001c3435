package cn.syvivia.translator.vm;

import android.app.Application;

import activity.MiscHelpers;

import cn.syvivia.translator.base.BaseViewModel;

import app.network.MainRepository;

/**
 * Keeps no fields. Construction only runs the base setup and one MiscHelpers.createAdapter call.
 */
public final class WordVM extends BaseViewModel {

    public WordVM(Application application, MainRepository repository) {
        super(application);

        MiscHelpers.createAdapter(21);
    }
}
