/*
 * Provides Room data access for the voice table, turning each DAO method into a suspend call
 * through CoroutinesRoom.execute. Each write runs a Callable that opens a transaction and
 * delegates to the insertion, update or deletion adapter or to the shared delete-all statement. It
 * then marks success and ends the transaction, so a throw rolls the work back. getAll runs a fixed
 * SELECT, maps each cursor row to a TranslateVoiceEntity by column name, and afterwards releases
 * the cursor and the query. Every adapter and statement is built once in the constructor on the
 * same database and reused for each call.
 */
package voice.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import cn.syvivia.translator.model.TranslateVoiceEntity;
import cn.syvivia.translator.room.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TranslateVoiceDaoImpl implements TranslateVoiceDao {
    /**
     * Shared by every Callable here and by DeleteAllCallable, which reads this field and
     * deleteAllStatement directly.
     */
    public final RoomDatabase database;

    public final TranslateVoiceInsertionAdapter insertionAdapter;

    public final TranslateVoiceDeletionAdapter deletionAdapter;

    public final TranslateVoiceUpdateAdapter updateAdapter;

    public final DeleteAllVoiceStatement deleteAllStatement;

    /**
     * All adapters are bound to this same database, so their statements run inside the transaction
     * that each Callable opens.
     */
    public TranslateVoiceDaoImpl(@NonNull final AppDatabase database) {
        super();
        this.database = database;
        this.insertionAdapter = new TranslateVoiceInsertionAdapter(database);
        this.deletionAdapter = new TranslateVoiceDeletionAdapter(database);
        this.updateAdapter = new TranslateVoiceUpdateAdapter(database);
        this.deleteAllStatement = new DeleteAllVoiceStatement(database);
    }

    @Override
    public Object insertAll(final TranslateVoiceEntity[] translateVoiceEntity,
                            final Continuation<? super Unit> __continuation) {
        // true tells Room that the Callable performs a transaction, which the Callable opens and
        // ends itself. The result is Unit or a coroutine suspension marker, hence the return type
        // Object.
        return CoroutinesRoom.execute(database, true,
                new Callable<Unit>() {
                    @Override
                    @NonNull
                    public Unit call() {
                        TranslateVoiceDaoImpl.this.database.beginTransaction();
                        try {
                            // Inserts the array elements in order. An empty array inserts nothing
                            // and still commits. If one row fails, for example on an INSERT OR
                            // ABORT conflict, the exception skips setTransactionSuccessful, and
                            // the rows already inserted by this call are rolled back.
                            TranslateVoiceDaoImpl.this.insertionAdapter.insert(translateVoiceEntity);
                            TranslateVoiceDaoImpl.this.database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            // endTransaction sits in finally so the transaction is closed on every
                            // path; without setTransactionSuccessful it rolls back.
                            TranslateVoiceDaoImpl.this.database.endTransaction();
                        }
                    }
                }, __continuation);
    }

    @Override
    public Object getAll(final Continuation<? super List<TranslateVoiceEntity>> __continuation) {
        final String _sql = "SELECT * FROM voice";
        // Acquires a pooled query with zero bound arguments; it is released together with the
        // cursor once mapping ends.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Lets cancelling the calling coroutine cancel the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false: a plain read, and the Callable opens no transaction around the query.
        return CoroutinesRoom.execute(database, false, _cancellationSignal,
                new Callable<List<TranslateVoiceEntity>>() {
                    @Override
                    @NonNull
                    public List<TranslateVoiceEntity> call() {
                        final Cursor _cursor = DBUtil.query(TranslateVoiceDaoImpl.this.database, _statement, false, null);
                        try {
                            // Column indices are looked up by name once, before the loop, so the
                            // column order of SELECT * does not matter; a missing column throws.
                            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfTransCont = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_cont");
                            final int _cursorIndexOfTransRes = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_res");
                            final int _cursorIndexOfTransFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_from");
                            final int _cursorIndexOfTransTo = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_to");
                            final int _cursorIndexOfVoiceSourTransUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_source_trans_url");
                            final int _cursorIndexOfSpeechSynthesisFromUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "speech_synthesis_from_url");
                            final int _cursorIndexOfSpeechSynthesisToUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "speech_synthesis_to_url");
                            final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect");
                            final int _cursorIndexOfTransTime = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_time");
                            // Sized from the row count; an empty table yields an empty list, never
                            // null.
                            final List<TranslateVoiceEntity> _result = new ArrayList<TranslateVoiceEntity>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final TranslateVoiceEntity _item;
                                final int _tmpUid;
                                // uid and id, like is_collect and trans_time below, are read as
                                // numbers with no NULL check.
                                _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final String _tmpTransCont;
                                // Text columns are checked with isNull so that a SQL NULL becomes
                                // a Java null instead of going through getString.
                                if (_cursor.isNull(_cursorIndexOfTransCont)) {
                                    _tmpTransCont = null;
                                } else {
                                    _tmpTransCont = _cursor.getString(_cursorIndexOfTransCont);
                                }
                                final String _tmpTransRes;
                                if (_cursor.isNull(_cursorIndexOfTransRes)) {
                                    _tmpTransRes = null;
                                } else {
                                    _tmpTransRes = _cursor.getString(_cursorIndexOfTransRes);
                                }
                                final String _tmpTransFrom;
                                if (_cursor.isNull(_cursorIndexOfTransFrom)) {
                                    _tmpTransFrom = null;
                                } else {
                                    _tmpTransFrom = _cursor.getString(_cursorIndexOfTransFrom);
                                }
                                final String _tmpTransTo;
                                if (_cursor.isNull(_cursorIndexOfTransTo)) {
                                    _tmpTransTo = null;
                                } else {
                                    _tmpTransTo = _cursor.getString(_cursorIndexOfTransTo);
                                }
                                final String _tmpVoiceSourTransUrl;
                                if (_cursor.isNull(_cursorIndexOfVoiceSourTransUrl)) {
                                    _tmpVoiceSourTransUrl = null;
                                } else {
                                    _tmpVoiceSourTransUrl = _cursor.getString(_cursorIndexOfVoiceSourTransUrl);
                                }
                                final String _tmpSpeechSynthesisFromUrl;
                                if (_cursor.isNull(_cursorIndexOfSpeechSynthesisFromUrl)) {
                                    _tmpSpeechSynthesisFromUrl = null;
                                } else {
                                    _tmpSpeechSynthesisFromUrl = _cursor.getString(_cursorIndexOfSpeechSynthesisFromUrl);
                                }
                                final String _tmpSpeechSynthesisToUrl;
                                if (_cursor.isNull(_cursorIndexOfSpeechSynthesisToUrl)) {
                                    _tmpSpeechSynthesisToUrl = null;
                                } else {
                                    _tmpSpeechSynthesisToUrl = _cursor.getString(_cursorIndexOfSpeechSynthesisToUrl);
                                }
                                final int _tmpIsCollect;
                                _tmpIsCollect = _cursor.getInt(_cursorIndexOfIsCollect);
                                final long _tmpTransTime;
                                _tmpTransTime = _cursor.getLong(_cursorIndexOfTransTime);
                                // Arguments follow constructor order: uid, id, the seven text
                                // fields, is_collect, trans_time. Swapping two String arguments
                                // would still compile but would put data in the wrong fields.
                                _item = new TranslateVoiceEntity(_tmpUid, _tmpId, _tmpTransCont, _tmpTransRes, _tmpTransFrom, _tmpTransTo, _tmpVoiceSourTransUrl, _tmpSpeechSynthesisFromUrl, _tmpSpeechSynthesisToUrl, _tmpIsCollect, _tmpTransTime);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // Runs whether mapping succeeds or throws, closing the cursor and
                            // returning the query to Room's pool.
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, __continuation);
    }

    @Override
    public Object update(final TranslateVoiceEntity translateVoiceEntity,
                         final Continuation<? super Unit> __continuation) {
        // Same transactional pattern as insertAll, using the update adapter.
        return CoroutinesRoom.execute(database, true,
                new Callable<Unit>() {
                    @Override
                    @NonNull
                    public Unit call() {
                        TranslateVoiceDaoImpl.this.database.beginTransaction();
                        try {
                            // Matches the row by the entity's uid and overwrites every column. The
                            // affected-row count returned by handle is dropped, so an unknown uid
                            // changes nothing and raises no error.
                            TranslateVoiceDaoImpl.this.updateAdapter.handle(translateVoiceEntity);
                            TranslateVoiceDaoImpl.this.database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            TranslateVoiceDaoImpl.this.database.endTransaction();
                        }
                    }
                }, __continuation);
    }

    @Override
    public Object delete(final TranslateVoiceEntity translateVoiceEntity,
                         final Continuation<? super Unit> __continuation) {
        return CoroutinesRoom.execute(database, true,
                new Callable<Unit>() {
                    @Override
                    @NonNull
                    public Unit call() {
                        TranslateVoiceDaoImpl.this.database.beginTransaction();
                        try {
                            // Deletes by uid only; the entity's other fields are ignored, and a
                            // uid with no row deletes nothing, without error.
                            TranslateVoiceDaoImpl.this.deletionAdapter.handle(translateVoiceEntity);
                            TranslateVoiceDaoImpl.this.database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            TranslateVoiceDaoImpl.this.database.endTransaction();
                        }
                    }
                }, __continuation);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuationRef) {
        // The transaction, the statement reuse and its release all happen inside
        // DeleteAllCallable, which reads this dao's fields.
        return CoroutinesRoom.execute(database, true, new DeleteAllCallable(this), continuationRef);
    }
}
