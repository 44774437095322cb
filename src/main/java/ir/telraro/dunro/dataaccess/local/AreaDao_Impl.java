/*
 * Exposes the areas table as RxJava streams: insert upserts one AreaEntity, trimTable deletes rows
 * beyond the newest ones, and getLastSeen emits the whole table, newest first. The two writes run
 * in a transaction when the returned Completable is subscribed, not when the method is called.
 * getLastSeen re-queries whenever the invalidation tracker reports a change to areas, so each
 * insert or trim shows up in its stream.
 */
package ir.telraro.dunro.dataaccess.local;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Observable;

import ir.telraro.dunro.dataaccess.local.model.AreaEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AreaDao_Impl implements AreaDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AreaEntity> __insertionAdapterOfAreaEntity;

  private final SharedSQLiteStatement __preparedStmtOfTrimTable;

  public AreaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAreaEntity = new EntityInsertionAdapter<AreaEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a repeated areaId overwrite the old row, refreshing its address and
        // dateSeen rather than failing.
        return "INSERT OR REPLACE INTO `areas` (`areaId`,`address`,`dateSeen`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AreaEntity value) {
        stmt.bindLong(1, value.getAreaId());
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
        stmt.bindLong(3, value.getDateSeen());
      }
    };
    // One compiled DELETE is kept and reused; acquire and release must pair on each call.
    this.__preparedStmtOfTrimTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Newest first, the subquery skips the first ? rows and returns at most 10 of the rest,
        // which are deleted. Example: 14 rows with size 10 keeps the 10 newest and deletes the
        // other 4.
        final String _query = "DELETE FROM areas WHERE areaId IN (SELECT areaId FROM areas ORDER BY dateSeen DESC LIMIT 10 OFFSET ?)";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final AreaEntity area) {
    // Deferred: nothing is written until subscription, and each subscription inserts again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAreaEntity.insert(area);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable trimTable(final int size) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfTrimTable.acquire();
        int _argIndex = 1;
        // size becomes the OFFSET, that is, how many of the newest rows survive.
        _stmt.bindLong(_argIndex, size);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, even when the delete throws, so the shared statement
          // can be acquired again.
          __preparedStmtOfTrimTable.release(_stmt);
        }
      }
    });
  }

  @Override
  public Observable<List<AreaEntity>> getLastSeen() {
    final String _sql = "SELECT * FROM areas ORDER BY dateSeen DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The "areas" list is what ties this stream to the invalidation tracker; false means the query
    // runs outside a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"areas"}, new Callable<List<AreaEntity>>() {
      @Override
      public List<AreaEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfDateSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "dateSeen");
          // Sized from the row count so the list does not grow while rows are copied.
          final List<AreaEntity> _result = new ArrayList<AreaEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AreaEntity _item;
            final int _tmpAreaId;
            _tmpAreaId = _cursor.getInt(_cursorIndexOfAreaId);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final long _tmpDateSeen;
            _tmpDateSeen = _cursor.getLong(_cursorIndexOfDateSeen);
            _item = new AreaEntity(_tmpAreaId,_tmpAddress,_tmpDateSeen);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query serves every re-run of the stream, so it can only be returned to the
        // pool when the callable itself is collected.
        _statement.release();
      }
    });
  }
}
