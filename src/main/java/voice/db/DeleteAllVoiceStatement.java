/*
 * A shared statement that deletes every row of voice, since its SQL has no WHERE clause;
 * createQuery supplies the SQL that the base class compiles.
 */
package voice.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllVoiceStatement extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        final String _query = "DELETE FROM voice";
        return _query;
    }

    public DeleteAllVoiceStatement(final RoomDatabase __db) {
        super(__db);
    }
}
