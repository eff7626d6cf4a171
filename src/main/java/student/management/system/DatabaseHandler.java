/*
 * Creates the students table on first use and answers two queries on it: every row, and the row
 * count.
 */
package student.management.system;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's database and creates the students table.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

	public DatabaseHandler(Context context) {
		// Database name and version 1; onCreate runs only while no database of that name exists
		// yet.
		super(context, "StudentDatabase", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// id is the key the database assigns to each row. Studentid holds the typed id and has no
		// UNIQUE constraint.
		db.execSQL("CREATE TABLE students (id INTEGER PRIMARY KEY AUTOINCREMENT, Studentid TEXT, Fname TEXT,"
				+ " Lname TEXT, sex TEXT, cource TEXT, age TEXT, cnumber TEXT, street TEXT, state TEXT, city TEXT,"
				+ " imageurl TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	// Every row, in the table's order.
	public Cursor fetchAllStudents() {
		return getReadableDatabase().query("students", null, null, null, null, null, null);
	}

	public int getRowCount() {
		// Counts the rows with a COUNT query and narrows the long result to int.
		return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "students");
	}
}
