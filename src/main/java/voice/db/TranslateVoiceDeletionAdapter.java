/*
 * Deletes one voice row matched by uid, using a statement Room compiles from createQuery; bind
 * fills its only placeholder.
 */
package voice.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.syvivia.translator.model.TranslateVoiceEntity;

public final class TranslateVoiceDeletionAdapter extends EntityDeletionOrUpdateAdapter<TranslateVoiceEntity> {
    @Override
    public final void bind(@NonNull final SupportSQLiteStatement statement,
                        @NonNull final TranslateVoiceEntity entity) {
        // Only uid is bound, so the entity's other fields have no effect; a uid with no matching
        // row deletes nothing.
        statement.bindLong(1, entity.getUid());
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM `voice` WHERE `uid` = ?";
    }

    public TranslateVoiceDeletionAdapter(final RoomDatabase __db) {
        super(__db);
    }
}
