/*
 * Shows the students from TableControllerStudent.read in a ListView and lets a long press act on
 * one of them. LoadAllStudents shows a progress dialog, builds one map per student off the main
 * thread, posts a SimpleAdapter to the UI thread, then dismisses the dialog. A long press reads
 * the Studentid from the row's textView1 and offers View, Edit or Delete. View opens MapActivity,
 * Edit opens editlist and closes this list, and Delete removes the record and starts a fresh load.
 * subject and date1 come from intent extras and appear only in the progress message.
 */
package student.management.system;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class ViewStudents extends ListActivity {
	  // Progress Dialog
	  private ProgressDialog pDialog;
	 
	  //products JSONArray
	  JSONArray products = null;
	  
		/**
		 * The four keys tie each map entry to a row view: positions in the adapter's from array
		 * match its to array, so the id goes to textView1, which the long-press handler reads
		 * back.
		 */
		private static final String TAG_ID = "id";
		private static final String TAG_NAME="fname";
		private static final String TAG_LNAME="lname";
		 private static final String Course="cource";
		static String empid;
		static String date1;
		private static String subject;
		Boolean isInternetPresent = false;
		 Button mark;
		  ListView list;
		 ArrayList<HashMap<String, String>> productsList; 
	  @Override
	  protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    setContentView(R.layout.xmlview);
	    // Above GINGERBREAD the thread policy is replaced by one that permits everything, so disk
	    // or network work on the main thread triggers no StrictMode penalty.
	    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
			 StrictMode.ThreadPolicy policy = 
				        new StrictMode.ThreadPolicy.Builder().permitAll().build();
				    StrictMode.setThreadPolicy(policy);
			 }
		 mark=(Button) findViewById(R.id.button1);
	
	 getIntent();
				 Bundle extras = getIntent().getExtras();
				 // subject and date1 are static and are only overwritten when the intent carries
				 // extras, so an intent without extras keeps the values from an earlier launch.
				 if (extras != null) {
					 subject = extras.getString("subject");
					 date1= extras.getString("date");
					 }
				 
	    
	    // Loading students in Background Thread
	    new LoadAllStudents().execute();
	 
	    // Get listview
	    ListView lv = getListView();
	    
		   
	    lv.setOnItemLongClickListener(new OnItemLongClickListener() {
	  public void onItemClick(AdapterView<?> parent, View view,
		        int position, long id) {
		      // getting values from selected ListItem
		    	
			
			
				 String   pid = ((TextView) view.findViewById(R.id.textView1)).getText().toString();
			
				Intent in =new Intent(getApplicationContext(),MyDatabaseActivity.class);
		      
				in.putExtra("TAG_PID", pid);
			 startActivityForResult(in,100);
		      
		    }

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,
				int position, long id) {
			
			
			final Context context=view.getContext();
			 // textView1 was filled from the TAG_ID entry, which is obj.sid, so this is the
			 // Studentid; it is final so the dialog listener can use it.
			 final String sid = ((TextView) view.findViewById(R.id.textView1)).getText().toString();
			
			Log.e("sid",sid);
			Log.e("position",""+id);
			
			  // The onClick branches depend on this order: index 0 is View, 1 is Edit and 2 is
			  // Delete.
			  final CharSequence[] items = {"View", "Edit", "Delete"};
		         
		        
		          // Creating and Building the Dialog 
		          AlertDialog.Builder builder = new AlertDialog.Builder(context);
		          builder.setTitle("Student Record");
		          builder.setItems(items, new DialogInterface.OnClickListener() {
		        
		                      
		        @Override
				public void onClick(DialogInterface dialog, int item) {
					
								          
		        	if(item==0){ 
					
				            Intent i = new Intent(getApplicationContext(), MapActivity.class);
				            // MapActivity receives the Studentid under the "sid" key.
				            i.putExtra("sid", sid);
				        	
				            startActivity(i);
				            
				            
		        	}
		        	else if(item==1){
		            	
		            	Intent i = new Intent(getApplicationContext(), editlist.class);
		            	// The tag "edit" comes with a real Studentid, whereas the main menu's
		            	// modify button sends "modify" with an empty sid.
		            	i.putExtra("tag", "edit");
		           		i.putExtra("sid", sid);
		           		Log.e("vsid",sid);
		            	
		           		startActivity(i);
		           		// finish removes this list from the back stack once editlist has been
		           		// started.
		           		finish();
		        	}
		        	else if(item==2){
		        		
		        		// The record is deleted by Studentid, the same key that readSingleRecord
		        		// uses.
		        		boolean deleteSuccessful = new TableControllerStudent(getApplicationContext()).delete(sid);
			        	if(deleteSuccessful){
				        	Toast.makeText(context, "Student record was deleted.", Toast.LENGTH_SHORT).show();
			        	}
			        	else{
				        	Toast.makeText(context, "Unable to delete student record.", Toast.LENGTH_SHORT).show();
			        	}
			        	// The list is rebuilt from the database after either outcome; an AsyncTask
			        	// runs only once, so a new instance is needed.
			        	new LoadAllStudents().execute();
		        		
		        	}
		            
		          // The chooser is closed after any of the three choices.
		          dialog.dismiss();    
		         }
		         
		         });
		          builder.show();
				// Returning false tells the ListView that the long click was not consumed.
				return false;
			
		}
		  });}
	 
	
	@Override
	  public boolean onCreateOptionsMenu(Menu menu) {
	    // No items are added; returning true still lets the empty menu be shown.
	    return true;
	  }
		 
	/**
	 * Each execute shows a new dialog, reads all students on a worker thread and swaps in a new
	 * adapter.
	 */
	class LoadAllStudents extends AsyncTask<String, String, String> {
	  @Override
	  protected void onPreExecute() {
	  super.onPreExecute();
	  // Each run stores a new dialog in pDialog, and onPostExecute of the same run dismisses it.
	  pDialog = new ProgressDialog(ViewStudents.this);
	  pDialog.setMessage("Loading Student list attend on " + date1 +" for " + subject +" of "+ empid  );
	  pDialog.setIndeterminate(true);
	  // Cancelling only closes the dialog; the background load keeps running and still sets the
	  // adapter.
	  pDialog.setCancelable(true);
	  pDialog.show();
	  }
	 
	  @Override
	  protected String doInBackground(String... args) {
		  //building ArrayList
		 
		    final ArrayList<HashMap< String,Object >> studentsList = new ArrayList<HashMap<String, Object>>();
		    // read runs on the worker thread and returns the newest students first, and the map
		    // list keeps that order.
		    final List<StudentObject> students = new TableControllerStudent(ViewStudents.this).read();
	     Log.d("All Products: ", "ready");
		    
		      // With no students, studentsList stays empty but still replaces the old adapter, so
		      // deleting the last student leaves an empty list.
		      if (students.size() > 0) {
		        // students found
		        // Getting Array of Students
		    	for (StudentObject obj : students) {
		 
		           
		            String studentId = obj.sid;
		            String studentFirstname = obj.fname;
		            
		                 
		            Log.e("id",""+studentId);
		            Log.e("name",studentFirstname);

		            // creating new HashMap
		            HashMap<String, Object> map = new HashMap<String, Object>();
		            
		            // adding each value to HashMap key
		            map.put(TAG_ID, studentId);
		            map.put(TAG_NAME,studentFirstname);
		            map.put(TAG_LNAME,obj.lname);
		            map.put(Course,obj.Cource1);
		            //adding HashList to your ArrayLis
		            studentsList.add(map);
		            
		              }
		            
		        }
		    
		    // updating UI from Background Thread
		    runOnUiThread(new Runnable() {
		      // The adapter is set through runOnUiThread because views may only be touched on the
		      // main thread.
		      public void run() {
		        /**
		        * Updating student records into ListView
		        * */
		        final ListAdapter adapter;
		        // SimpleAdapter binds each map's values to row views by position in the two
		        // arrays; for example, the "cource" key fills R.id.course.
		        adapter = new SimpleAdapter(
		        ViewStudents.this, studentsList,
		        R.layout.studentlst, new String[] { TAG_ID,TAG_NAME,TAG_LNAME,Course},
		        new int[] { R.id.textView1, R.id.title ,R.id.Lname ,R.id.course});
		       
		        // updating listview
		        setListAdapter(adapter);
				
		      }
		    });

	  // onPostExecute receives this null and does not read it.
	  return null;
	  }

	  
	  /**
	   * After completing background task Dismiss the progress dialog
	   * **/
	  @Override
	  protected void onPostExecute(String file_url) {
	    // dismiss the dialog after getting all students
	    pDialog.dismiss();
	    
	    }
	  	}
	   
	}
