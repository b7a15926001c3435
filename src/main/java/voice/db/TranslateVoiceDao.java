package voice.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import coroutines.Continuation;

import cn.syvivia.translator.model.TranslateVoiceEntity;

import java.util.List;

import lang.Unit;

/**
 * 翻译语音Dao
 */
@Dao
public interface TranslateVoiceDao {

    /**
     * 插入翻译语音
     *
     * @param translateVoiceEntity 翻译语音实体类
     */
    @Insert
    Object insertAll(TranslateVoiceEntity[] translateVoiceEntity, Continuation<? super Unit> continuation);

    /**
     * 获取全部翻译语音
     */
    @Query("SELECT * FROM voice")
    Object getAll(Continuation<? super List<TranslateVoiceEntity>> continuation);

    /**
     * 修改翻译语音
     *
     * @param translateVoiceEntity 翻译语音
     */
    @Update
    Object update(TranslateVoiceEntity translateVoiceEntity, Continuation<? super Unit> continuation);

    /**
     * 删除翻译语音
     */
    @Delete
    Object delete(TranslateVoiceEntity translateVoiceEntity, Continuation<? super Unit> continuation);

    /**
     * 删除全部翻译语音
     */
    @Query("DELETE FROM voice")
    Object deleteAll(ContinuationRef continuationRef);
}
