/*
 * Rewrites one voice row from a TranslateVoiceEntity. createQuery gives an UPDATE that sets all
 * eleven columns and selects the row by uid, and bind fills its twelve placeholders.
 */
package voice.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.syvivia.translator.model.TranslateVoiceEntity;

public final class TranslateVoiceUpdateAdapter extends EntityDeletionOrUpdateAdapter<TranslateVoiceEntity> {
    @Override
    public final void bind(
            @NonNull final SupportSQLiteStatement statement,
            @NonNull final TranslateVoiceEntity entity) {
        // Placeholders 1 to 11 follow the SET list in order. Since placeholders 1 and 12 both take
        // the entity's uid, the key itself is never changed.
        statement.bindLong(1, entity.getUid());
        statement.bindLong(2, entity.getId());
        // A null text field binds NULL, clearing the stored value rather than keeping it.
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
        statement.bindLong(10, entity.isCollect());
        statement.bindLong(11, entity.getTransTime());
        // Binds the WHERE key: an entity with uid 5 updates only the row whose uid is 5, and
        // updates nothing if that row is absent.
        statement.bindLong(12, entity.getUid());
    }

    @Override
    @NonNull
    public final String createQuery() {
        // OR ABORT: a constraint failure ends the statement with an exception, and the caller's
        // transaction then rolls back.
        return "UPDATE OR ABORT `voice` SET `uid` = ?,`id` = ?,`trans_cont` = ?,`trans_res` = ?,`trans_from` = ?,`trans_to` = ?,`voice_source_trans_url` = ?,`speech_synthesis_from_url` = ?,`speech_synthesis_to_url` = ?,`is_collect` = ?,`trans_time` = ? WHERE `uid` = ?";
    }

    public TranslateVoiceUpdateAdapter(final RoomDatabase __db) {
        super(__db);
    }
}
