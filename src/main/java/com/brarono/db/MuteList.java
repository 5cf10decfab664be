package com.brarono.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The store of muted chats: the groups and the users whose messages give no notification. Each
 * list is kept in one row of the table pref as ids joined with "$".
 */
public class MuteList extends SQLiteOpenHelper {

	private static final String TABLE = "pref";
	private static final String COLUMN_GROUPS = "disabled_groups";
	private static final String COLUMN_IDS = "disabled_ids";

	public MuteList(Context context) {
		super(context, "mutelist.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (" + COLUMN_GROUPS + " TEXT, " + COLUMN_IDS
				+ " TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public List<String> getDisabledGroups() {
		return read(COLUMN_GROUPS);
	}

	public List<String> getDisabledIds() {
		return read(COLUMN_IDS);
	}

	/**
	 * Splits the stored value of the column; empty when nothing is stored.
	 */
	private List<String> read(String column) {
		List<String> result = new ArrayList<String>();
		Cursor cursor = getReadableDatabase().query(TABLE, new String[] { column }, null, null,
				null, null, null);
		if (cursor.moveToFirst() && cursor.getString(0) != null) {
			for (String id : cursor.getString(0).split("\\$")) {
				if (id.length() > 0) {
					result.add(id);
				}
			}
		}
		cursor.close();
		return result;
	}
}
