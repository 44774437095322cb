/*
 * Records which stories have been seen in a Room table named seen_stories, and answers whether a
 * given story id is already recorded. The constructor builds an insertion adapter that holds an
 * INSERT OR REPLACE statement and binds an entity's three fields to it. insert runs that adapter
 * inside a transaction wrapped in a Completable. exists runs a SELECT EXISTS query wrapped in a
 * Single. Both return deferred work, so the database is read or written only when the returned
 * stream is subscribed.
 */
package ir.telraro.dunro.dataaccess.local;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import ir.telraro.dunro.dataaccess.local.model.SeenStoryEntity;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StoryDao_Impl implements StoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SeenStoryEntity> __insertionAdapterOfSeenStoryEntity;

  public StoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSeenStoryEntity = new EntityInsertionAdapter<SeenStoryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a unique or primary key overwrite the old one
        // instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `seen_stories` (`storyId`,`businessUuid`,`storyCreatedAt`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeenStoryEntity value) {
        // Placeholders are 1-based and follow the column order in the query: storyId,
        // businessUuid, storyCreatedAt. A null string is bound as SQL NULL.
        if (value.getStoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStoryId());
        }
        if (value.getBusinessUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBusinessUuid());
        }
        stmt.bindLong(3, value.getStoryCreatedAt());
      }
    };
  }

  @Override
  public Completable insert(final SeenStoryEntity seenStoryEntity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached, so an exception from the insert rolls the row back and reaches the subscriber
        // as an error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSeenStoryEntity.insert(seenStoryEntity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Boolean> exists(final String storyId) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM seen_stories WHERE storyId = ?)";
    // The query is bound once, when exists is called, and the same statement serves every
    // subscription; finalize hands it back through release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and in SQL NULL = NULL is not true, so the query then yields 0 and the
    // Single emits false.
    if (storyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storyId);
    }
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // SELECT EXISTS returns one row holding 0 or 1, so the value is false or true. The null
          // branches end in EmptyResultSetException, which the Single delivers as an error.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
