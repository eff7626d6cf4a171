/*
 * Runs create, read, update, delete and count against the "students" table through the database
 * handles inherited from DatabaseHandler. Each method opens a handle, runs one statement, closes
 * any cursor and the handle, then returns, so no state is held between calls. values() turns a
 * StudentObject into column values for both create and update. read returns partly filled objects,
 * newest first, while readSingleRecord fills every field for one Studentid. Update is keyed by the
 * numeric id and delete by Studentid, so a caller needs the matching value from a prior read.
 */
package student.management.system;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

public class TableControllerStudent extends DatabaseHandler {
	  public TableControllerStudent(Context context) {
	        super(context);
	    }
	

	  
	  /**
	   * These name the id and Studentid columns; the queries below write those column names as
	   * literals.
	   */
	  String KEY_ID="id";
	  String KEY_SID="Studentid";

	    // Each field goes to the column that read, readSingleRecord and the charts read it from.
	    ContentValues values(StudentObject objectStudent){
	        // The id column is never put, so update never rewrites it and create leaves its value
	        // to the table.
	        ContentValues values = new ContentValues();
	        values.put("Studentid", objectStudent.sid);
	        values.put("Fname", objectStudent.fname);
	        values.put("Lname", objectStudent.lname);
	        values.put("sex", objectStudent.gender1);
	        values.put("cource", objectStudent.Cource1);
	        // age1 is a String and is stored as given; the line chart later reads this column back
	        // with getInt.
	        values.put("age", objectStudent.age1);
	        values.put("cnumber", objectStudent.cnumber);
	        values.put("street", objectStudent.street);
	        values.put("state", objectStudent.state);
	        values.put("city", objectStudent.city);
	        values.put("imageurl", objectStudent.url);
	        return values;
	    }

	    ////////Method to Create
	    public boolean create(StudentObject objectStudent){
	        ContentValues values = values(objectStudent);
	        SQLiteDatabase db = this.getWritableDatabase();
	        // SQLiteDatabase.insert returns the new row ID, or -1 on error, so the > 0 test turns
	        // an error into false.
	        boolean createSuccessful = db.insert("students", null, values) > 0;
	        db.close();
	        	 
	        return createSuccessful;
	        
	        
	    }
	    
	    ////////Method to Read/////////
	    public ArrayList<StudentObject> read() {
			 
		    ArrayList<StudentObject> recordsList = new ArrayList<StudentObject>();
		 
		    // Rows come back newest id first; for example, ids 1, 2 and 3 are listed as 3, 2, 1.
		    String sql = "SELECT * FROM students ORDER BY id DESC";
		 
		    SQLiteDatabase db = this.getReadableDatabase();
		    Cursor cursor = db.rawQuery(sql, null);
		    // On an empty result moveToFirst leaves the cursor after the last row, so the loop
		    // body never runs and an empty list is returned.
		    cursor.moveToFirst();
		    while (cursor.isAfterLast() == false) {
 
		        String sid = cursor.getString(cursor.getColumnIndex("Studentid"));
		        String studentFirstname = cursor.getString(cursor.getColumnIndex("Fname"));
		        String Lname = cursor.getString(cursor.getColumnIndex("Lname"));
		        String course = cursor.getString(cursor.getColumnIndex("cource"));
		    
		        // Only id, sid, first and last name and course are filled here; the other fields
		        // stay null, and readSingleRecord is the method that fills all of them.
		        StudentObject objectStudent = new StudentObject();
		        
		        objectStudent.id = cursor.getInt(cursor.getColumnIndex("id"));
		        objectStudent.sid= sid;
		        objectStudent.fname = studentFirstname;
		        objectStudent.lname=Lname;
		        objectStudent.Cource1=course;
		       Log.e("name", studentFirstname);
		        recordsList.add(objectStudent);

		        cursor.moveToNext();
		    }

		    cursor.close();
		    db.close();
		 
		    return recordsList;
		}
	    
	    //////////Method to Read Single/////////
	    public StudentObject readSingleRecord(String SId) {
		   // Stays null when no row has this Studentid, so callers get null rather than an empty
		   // object.
		   StudentObject objectStudent =null;
	 
			 
		    String sql = "SELECT * FROM students WHERE Studentid = ?";
		    
		    SQLiteDatabase db = this.getReadableDatabase();
		    // String.valueOf on a null SId yields the text "null", which is then matched as an
		    // ordinary Studentid.
		    Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(SId) });
		
		    // Only the first matching row is read; if several rows share a Studentid, the others
		    // are ignored.
		    if (cursor.moveToFirst()) {
		        String sid = cursor.getString(cursor.getColumnIndex("Studentid"));
		        String studentFirstname = cursor.getString(cursor.getColumnIndex("Fname"));
		        String LastName = cursor.getString(cursor.getColumnIndex("Lname"));
		        String sex = cursor.getString(cursor.getColumnIndex("sex"));
		        String cource = cursor.getString(cursor.getColumnIndex("cource"));
		        String age = cursor.getString(cursor.getColumnIndex("age"));
		        String cnumber = cursor.getString(cursor.getColumnIndex("cnumber"));
		        String street = cursor.getString(cursor.getColumnIndex("street"));
		        String state = cursor.getString(cursor.getColumnIndex("state"));
		        String city = cursor.getString(cursor.getColumnIndex("city"));
	            String imageurl=cursor.getString(cursor.getColumnIndex("imageurl"));
		    
		       objectStudent = new StudentObject();
		        objectStudent.id = cursor.getInt(cursor.getColumnIndex("id"));
		        objectStudent.sid = sid;
		        objectStudent.fname = studentFirstname;
		        objectStudent.lname = LastName;
		        objectStudent.gender1=sex;
		        objectStudent.Cource1=cource;
		        objectStudent.age1=age;
		        objectStudent.cnumber=cnumber;
		        objectStudent.street=street;
		        objectStudent.city=city;
			        objectStudent.state=state;
			        objectStudent.url=imageurl;
		       
		    }
	        
		    
		    cursor.close();
		    db.close();
	 
		    return objectStudent;
		}
	   
	    //////////Method to Update//////////
	    public boolean update(StudentObject objectStudent){
	        ContentValues values = values(objectStudent);

	        String where = "id = ?";
	 
	        // Matches on the numeric id that read or readSingleRecord read.
	        String[] whereArgs = { Integer.toString(objectStudent.id) };
	
	        SQLiteDatabase db = this.getWritableDatabase();
	        // update returns the number of rows changed, so an id that matches no row gives false.
	        boolean updateSuccessful = db.update("students", values, where, whereArgs) > 0;
	        db.close();
	 
	        return updateSuccessful;
	    }
	 
	    ///////////Method to Delete//////////
	    public boolean delete(String sid) {
	 
	    	 SQLiteDatabase db = this.getWritableDatabase();
	    	 Log.e("gate1","pass"+sid);
	       // Every row whose Studentid equals sid is removed; the result is true when at least one
	       // row went.
	       boolean deleteSuccessful = db.delete("students", "Studentid = ?", new String[] { String.valueOf(sid) }) > 0;
	        db.close();
	        return deleteSuccessful;
	    }
	 
	    ///Method to count number of students
	    public int count()
	    {
	    	SQLiteDatabase db = this.getWritableDatabase();
	   
	   String sql = "SELECT * FROM students";
	   // The row count comes from a full SELECT, whose cursor is closed once counted.
	   Cursor cursor = db.rawQuery(sql, null);
	   int recordCount = cursor.getCount();
	   cursor.close();
	   db.close();
	   // An empty table gives 0.
	   return recordCount;
	    }
	  
	   
	   
	}
