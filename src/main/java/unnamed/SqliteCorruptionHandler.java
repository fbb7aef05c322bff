package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;
import java.util.List;

public final class SqliteCorruptionHandler implements DatabaseErrorHandler {

  private static final String TAG = "SupportSQLite";

  public final OpenHelperCallback openHelper;
  public final DatabaseRefHolder connectionHolder;

  public SqliteCorruptionHandler(OpenHelperCallback openHelper,
      DatabaseRefHolder connectionHolder) {
    this.openHelper = openHelper;
    this.connectionHolder = connectionHolder;
  }

  @Override
  public final void onCorruption(SQLiteDatabase dbObj) {
    // Reading this field makes sure the open helper class is initialized.
    int helperState = FrameworkOpenHelper.state;

    DatabaseRefHolder holder = this.connectionHolder;
    FrameworkDatabase dbRef = (FrameworkDatabase) holder.database;
    if (dbRef == null || !dbRef.delegate.equals(dbObj)) {
      dbRef = new FrameworkDatabase(dbObj);
      holder.database = dbRef;
    }
    SQLiteDatabase db = dbRef.delegate;

    Log.e(TAG, "Corruption reported by sqlite on database: " + db.getPath());
    if (!db.isOpen()) {
      String path = db.getPath();
      if (path != null) {
        OpenHelperCallback.deleteDatabaseFile(path);
      }
      return;
    }

    List<Pair<String, String>> attachedDbs = null;
    try {
      // Close the database, which will cause subsequent operations to fail.
      // before that, get the attached database list first.
      try {
        attachedDbs = db.getAttachedDbs();
      } catch (SQLiteException e) {
        /* ignore */
      }
      try {
        // Close the database (if we can), which will cause subsequent operations to fail.
        dbRef.close();
      } catch (Exception e) {
        // Only an IOException is ignored here.
        if (!(e instanceof IOException)) {
          throw e;
        }
      }
    } finally {
      // Delete all files for this corrupted database.
      if (attachedDbs != null) {
        for (Pair<String, String> p : attachedDbs) {
          OpenHelperCallback.deleteDatabaseFile((String) p.second);
        }
      } else {
        String path = db.getPath();
        if (path != null) {
          OpenHelperCallback.deleteDatabaseFile(path);
        }
      }
    }
  }
}
