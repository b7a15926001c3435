/*
 * Holds the repository, three LiveData holders created eagerly, and a DAO for stored
 * translated-voice entries taken from the app database instance. The constructor runs no query, so
 * translateResult, localHistory and voiceUrl stay without a value until other code posts to them.
 */
package cn.syvivia.translator.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import cn.syvivia.translator.base.BaseSupplier;
import cn.syvivia.translator.base.BaseViewModel;
import cn.syvivia.translator.room.AppDatabase;

import app.network.MainRepository;

import voice.db.TranslateVoiceDao;

import cn.syvivia.translator.model.TranslateVoiceEntity;
import java.util.List;

public final class HomeConversationVM extends BaseViewModel {

    public final MainRepository repository;

    public final MutableLiveData<TranslateVoiceEntity> translateResult;

    public final MutableLiveData<List<TranslateVoiceEntity>> localHistory;

    public final TranslateVoiceDao conversationDao;

    public final MutableLiveData<String> voiceUrl;

    /**
     * Both lazy values, localHistory and the DAO are all set before the constructor returns.
     */
    public HomeConversationVM(Application application, MainRepository repository) {
        super(application);
        this.repository = repository;

        translateResult = new MutableLiveData<>();
        localHistory = new MutableLiveData<>();

        // The DAO is obtained once per view model and kept in a final field, so every later use
        // goes through this same object.
        conversationDao = AppDatabase.Companion.getInstance(application).translateVoiceDao();

        voiceUrl = new MutableLiveData<>();
    }
}
