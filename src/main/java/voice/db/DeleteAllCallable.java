/*
 * Clears the voice table for TranslateVoiceDaoImpl.deleteAll. It borrows the dao's shared
 * delete-all statement and its database, and returns Unit when done.
 */
package voice.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllCallable implements Callable {
    public final TranslateVoiceDaoImpl dao;

    public DeleteAllCallable(TranslateVoiceDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    @NonNull
    public final Object call() {
        final SharedSQLiteStatement deleteAllStatement = dao.deleteAllStatement;
        final RoomDatabase database = dao.database;
        // The statement is released in the outer finally, so it goes back to the shared statement
        // even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                // Reached only when the delete succeeded; otherwise endTransaction rolls the
                // delete back.
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAllStatement.release(_stmt);
        }
    }
}
