package voice.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import cn.syvivia.translator.model.TranslateVoiceEntity

/**
 * 翻译语音Dao
 */
@Dao
interface TranslateVoiceDao {

    /**
     * 插入翻译语音
     *
     * @param translateVoiceEntity 翻译语音实体类
     */
    @Insert
    suspend fun insertAll(vararg translateVoiceEntity: TranslateVoiceEntity)

    /**
     * 获取全部翻译语音
     */
    @Query("SELECT * FROM voice")
    suspend fun getAll(): List<TranslateVoiceEntity>

    /**
     * 修改翻译语音
     *
     * @param translateVoiceEntity 翻译语音
     */
    @Update
    suspend fun update(translateVoiceEntity: TranslateVoiceEntity)

    /**
     * 删除翻译语音
     */
    @Delete
    suspend fun delete(translateVoiceEntity: TranslateVoiceEntity)

    /**
     * 删除全部翻译语音
     */
    @Query("DELETE FROM voice")
    suspend fun deleteAll()
}
