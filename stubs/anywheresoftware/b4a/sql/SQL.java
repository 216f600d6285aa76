// Stand-in for B4A's SQL library: an SQLiteDatabase and its result sets (cursors).
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;

public class SQL {
	private SQLiteDatabase db;

	public void Initialize(String dir, String fileName, boolean createIfNecessary) {
		db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).toString(), null,
				createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE);
	}

	public Cursor ExecQuery(String query) {
		return db.rawQuery(query, null);
	}

	public Cursor ExecQuery2(String query, String[] args) {
		return db.rawQuery(query, args);
	}

	public void ExecNonQuery(String statement) {
		db.execSQL(statement);
	}

	public void Close() {
		db.close();
	}

	public static class ResultSetWrapper extends AbsObjectWrapper<Cursor> {
		/** A result set holds one cursor at a time: the one it held before is closed. */
		@Override
		public void setObject(Cursor cursor) {
			if (IsInitialized())
				getObject().close();
			super.setObject(cursor);
		}

		public boolean NextRow() {
			return getObject().moveToNext();
		}

		public String GetString(String column) {
			return getObject().getString(getObject().getColumnIndexOrThrow(column));
		}

		public int GetInt(String column) {
			return getObject().getInt(getObject().getColumnIndexOrThrow(column));
		}

		public double GetDouble(String column) {
			return getObject().getDouble(getObject().getColumnIndexOrThrow(column));
		}

		public int getRowCount() {
			return getObject().getCount();
		}

		public void Close() {
			getObject().close();
		}
	}
}
