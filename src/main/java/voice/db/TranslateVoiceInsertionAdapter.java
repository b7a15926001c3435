/*
 * Writes a TranslateVoiceEntity as one voice row. createQuery gives the INSERT with eleven
 * placeholders, and bind fills them from the entity's getters, position for position.
 */
package voice.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.syvivia.translator.model.TranslateVoiceEntity;

public final class TranslateVoiceInsertionAdapter extends EntityInsertionAdapter<TranslateVoiceEntity> {
    @Override
    public final void bind(
            @NonNull final SupportSQLiteStatement statement,
            @NonNull final TranslateVoiceEntity entity) {
        // Positions 1 to 11 follow the column list in createQuery; a getter bound at the wrong
        // index would store its value under another column.
        statement.bindLong(1, entity.getUid());
        statement.bindLong(2, entity.getId());
        // Nullable text fields bind NULL explicitly rather than passing null to bindString.
        if (entity.getTransCont() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getTransCont());
        }
        if (entity.getTransRes() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getTransRes());
        }
        if (entity.getTransFrom() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getTransFrom());
        }
        if (entity.getTransTo() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getTransTo());
        }
        if (entity.getVoiceSourTransUrl() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getVoiceSourTransUrl());
        }
        if (entity.getSpeechSynthesisFromUrl() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getSpeechSynthesisFromUrl());
        }
        if (entity.getSpeechSynthesisToUrl() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getSpeechSynthesisToUrl());
        }
        // is_collect and trans_time are bound as integers with no null handling.
        statement.bindLong(10, entity.isCollect());
        statement.bindLong(11, entity.getTransTime());
    }

    @Override
    @NonNull
    public final String createQuery() {
        // nullif(?, 0) stores a uid of 0 as NULL; with an INTEGER PRIMARY KEY uid, SQLite then
        // picks the key. For example, uid 0 gets a new key, while uid 7 is stored as 7. OR ABORT
        // makes a conflicting row fail the statement with an exception.
        return "INSERT OR ABORT INTO `voice` (`uid`,`id`,`trans_cont`,`trans_res`,`trans_from`,`trans_to`,`voice_source_trans_url`,`speech_synthesis_from_url`,`speech_synthesis_to_url`,`is_collect`,`trans_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    public TranslateVoiceInsertionAdapter(final RoomDatabase __db) {
        super(__db);
    }
}
