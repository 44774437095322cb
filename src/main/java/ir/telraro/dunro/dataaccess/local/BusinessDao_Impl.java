/*
 * Keeps a history of businesses the user has seen in the SQLite table last_seen_businesses through
 * Room, with each operation returned as an RxJava type. Every query and transaction runs on the
 * one RoomDatabase passed to the constructor. The writes, insert and trimTable, do nothing until
 * their Completable is subscribed. getLastSeen emits the table newest first and emits again when
 * the table changes, so a subscriber sees new inserts and trims without asking again.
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

import ir.telraro.dunro.dataaccess.local.model.BusinessEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BusinessDao_Impl implements BusinessDao {
  // Database every statement and transaction runs on; getLastSeen's observable also watches it for
  // table changes.
  private final RoomDatabase __db;

  // Built once per DAO and reused by every insert; binds one BusinessEntity to the 13 placeholders
  // of its INSERT.
  private final EntityInsertionAdapter<BusinessEntity> __insertionAdapterOfBusinessEntity;

  // Holds the trim DELETE for reuse; trimTable acquires it before binding and releases it
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfTrimTable;

  public BusinessDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBusinessEntity = new EntityInsertionAdapter<BusinessEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the placeholder indexes used in bind, so a column added or moved
        // must be matched there.
        return "INSERT OR REPLACE INTO `last_seen_businesses` (`uuid`,`title`,`address`,`isSpecial`,`lat`,`lng`,`logoUrl`,`dateSeen`,`rateAverage`,`rateCount`,`checkInCount`,`commentsCount`,`phoneNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BusinessEntity value) {
        // Each nullable field is checked first and bound as SQL NULL when absent, instead of being
        // passed to a typed bind call.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddress());
        }
        // SQLite has no boolean type, so isSpecial is stored as 1 or 0; getLastSeen turns any
        // nonzero value back into true.
        final int _tmp;
        _tmp = value.isSpecial() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getLat() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getLat());
        }
        if (value.getLng() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getLng());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLogoUrl());
        }
        // dateSeen, checkInCount and commentsCount are bound with no null check, so they always
        // get a numeric value.
        stmt.bindLong(8, value.getDateSeen());
        if (value.getRateAverage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getRateAverage());
        }
        if (value.getRateCount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getRateCount());
        }
        stmt.bindLong(11, value.getCheckInCount());
        stmt.bindLong(12, value.getCommentsCount());
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPhoneNumber());
        }
      }
    };
    this.__preparedStmtOfTrimTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps the newest rows given by the OFFSET and deletes at most the next 10 by dateSeen.
        // With 25 rows and size 5, rows ranked 6 to 15 go and 15 rows remain.
        final String _query = "DELETE FROM last_seen_businesses WHERE uuid IN (SELECT uuid FROM last_seen_businesses ORDER BY dateSeen DESC LIMIT 10 OFFSET ?)";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final BusinessEntity business) {
    // fromCallable defers the write until subscription, and an exception thrown inside reaches the
    // subscriber as onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBusinessEntity.insert(business);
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
        // Bound again on each call, so the shared statement holds only this call's size.
        final SupportSQLiteStatement _stmt = __preparedStmtOfTrimTable.acquire();
        int _argIndex = 1;
        // size fills the OFFSET, so it is the number of newest rows kept. With size 0 the ten
        // newest rows are deleted.
        _stmt.bindLong(_argIndex, size);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Released after the transaction ends, even when the delete fails, so the statement can
          // be used again.
          __preparedStmtOfTrimTable.release(_stmt);
        }
      }
    });
  }

  @Override
  public Observable<List<BusinessEntity>> getLastSeen() {
    final String _sql = "SELECT * FROM last_seen_businesses ORDER BY dateSeen DESC";
    // Acquired once per getLastSeen call and reused every time the observable re-runs the query
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom runs the callable on subscription and again whenever last_seen_businesses is reported
    // changed, and emits each new list.
    return RxRoom.createObservable(__db, false, new String[]{"last_seen_businesses"}, new Callable<List<BusinessEntity>>() {
      @Override
      public List<BusinessEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name once per run, and a missing column throws at this point.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfIsSpecial = CursorUtil.getColumnIndexOrThrow(_cursor, "isSpecial");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfDateSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "dateSeen");
          final int _cursorIndexOfRateAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "rateAverage");
          final int _cursorIndexOfRateCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rateCount");
          final int _cursorIndexOfCheckInCount = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInCount");
          final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsCount");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          // Sized to the row count; an empty table gives an empty list, not null.
          final List<BusinessEntity> _result = new ArrayList<BusinessEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BusinessEntity _item;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final boolean _tmpIsSpecial;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSpecial);
            _tmpIsSpecial = _tmp != 0;
            final Double _tmpLat;
            // Nullable numeric columns are tested with isNull so that a NULL stays null in the
            // entity.
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            final String _tmpLogoUrl;
            _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            final long _tmpDateSeen;
            // dateSeen and the two counts are read as primitives, matching the columns insert
            // binds with no null check.
            _tmpDateSeen = _cursor.getLong(_cursorIndexOfDateSeen);
            final Double _tmpRateAverage;
            if (_cursor.isNull(_cursorIndexOfRateAverage)) {
              _tmpRateAverage = null;
            } else {
              _tmpRateAverage = _cursor.getDouble(_cursorIndexOfRateAverage);
            }
            final Integer _tmpRateCount;
            if (_cursor.isNull(_cursorIndexOfRateCount)) {
              _tmpRateCount = null;
            } else {
              _tmpRateCount = _cursor.getInt(_cursorIndexOfRateCount);
            }
            final int _tmpCheckInCount;
            _tmpCheckInCount = _cursor.getInt(_cursorIndexOfCheckInCount);
            final int _tmpCommentsCount;
            _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            // Arguments must follow the BusinessEntity constructor order, which differs from
            // nothing but must be kept in step with it by hand.
            _item = new BusinessEntity(_tmpUuid,_tmpTitle,_tmpAddress,_tmpIsSpecial,_tmpLat,_tmpLng,_tmpLogoUrl,_tmpDateSeen,_tmpRateAverage,_tmpRateCount,_tmpCheckInCount,_tmpCommentsCount,_tmpPhoneNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the callable is garbage-collected, since it is shared by
        // every run of the observable.
        _statement.release();
      }
    });
  }
}
