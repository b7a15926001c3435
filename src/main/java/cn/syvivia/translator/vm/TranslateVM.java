/*
 * Pairs the injected repository with a single voiceUrl value, which the screen reads through the
 * LazyValue type rather than through a LiveData.
 */
package cn.syvivia.translator.vm;

import android.app.Application;

import cn.syvivia.translator.base.BaseSupplier;
import cn.syvivia.translator.base.BaseViewModel;

import app.network.MainRepository;

import lazy.LazyFactory;
import lazy.LazyValue;

/**
 * Holds one lazy value, the synthesised speech URL; the constructor launches nothing.
 */
public final class TranslateVM extends BaseViewModel {

    public final MainRepository repository;

    public final LazyValue voiceUrl;

    public TranslateVM(Application application, MainRepository repository) {
        super(application);
        this.repository = repository;

        // Built once per view model in a final field, so every read of voiceUrl goes through this
        // same LazyValue.
        voiceUrl = LazyFactory.create(new BaseSupplier(16));
    }
}
