package cn.syvivia.translator.vm;

import android.app.Application;

import androidx.activity.result.d_2;

import cn.syvivia.translator.base.BaseSupplier;
import cn.syvivia.translator.base.BaseViewModel;
import cn.syvivia.translator.room.AppDatabase;

import data.Repository;

import voice.db.TranslateVoiceDao;

import lazy.LazyFactory;
import lazy.LazyValue;

/**
 * The only view model here that holds a DAO directly, next to its repository.
 */
public final class HomeConversationVM extends BaseViewModel {

    public final Repository repository;

    public final LazyValue lazyStateA;

    public final LazyValue state;

    public final TranslateVoiceDao conversationDao;

    public final LazyValue lazyStateB;

    /**
     * Both lazy values, state and the DAO are all set before the constructor returns.
     */
    public HomeConversationVM(Application application, Repository repository) {
        super(application);
        this.repository = repository;

        lazyStateA = LazyFactory.create(new BaseSupplier(5));
        state = d_2.q(8);

        // The DAO is bound to the Application, not to an Activity, so it can outlive configuration
        // changes together with this view model.
        conversationDao = AppDatabase.Companion.bind(application).translateVoiceDao();

        lazyStateB = LazyFactory.create(new BaseSupplier(6));
    }
}
