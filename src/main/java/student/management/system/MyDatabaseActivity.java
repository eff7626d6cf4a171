package student.management.system;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * The main menu; each button starts the screen for one student task.
 */
public class MyDatabaseActivity extends Activity {
	
	Button add,delete, stat,viewd,modify;
	TextView tno,total;
	Spinner edit;
	
    /**
     * Every button listener below uses the application context to build its Intent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        
        add = (Button)findViewById(R.id.bSample);//reference of the add student button
        delete = (Button)findViewById(R.id.button1);//delete student button
        stat = (Button)findViewById(R.id.button2);//stat button
        tno=(TextView)findViewById(R.id.textView1);//number of student count
        viewd=(Button)findViewById(R.id.viewd); // view student button
        modify=(Button)findViewById(R.id.modify);//modify student button
        
        //inside onclick listener of add new student button
        add.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), AddStudent.class);
           		startActivity(i);
           		
            } 
        });  
        
       
        
      //inside onclick listener of edit button to go to edit page for specific edit
        modify.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
            	
                Intent i = new Intent(getApplicationContext(), editlist.class);
                // The "tag" extra tells the edit list screen it was opened from the modify button;
                // "sid" is blank because no student is chosen yet.
                i.putExtra("tag", "modify");
                i.putExtra("sid", "");
           		startActivity(i);
           		
            } 
        });
        
       //inside onclick listener of view button to view all students
        viewd.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
            	
                Intent i = new Intent(getApplicationContext(), ViewStudents.class);
           		startActivity(i);
           		
                      
            } 
        });
        
        //inside onclick listener of Delete button 
       delete.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
            	Intent i = new Intent(getApplicationContext(), DeleteStudent.class);
           		startActivity(i);
           		
            	
            } 
        });
       //inside onclick listener of Statistics button
       stat.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
            	
            	// Opens the statistics screen, which starts with the bar chart.
            	Intent i = new Intent(getApplicationContext(), GraphActivity.class);
       		startActivity(i);
            }
           
        });
       }
    
}
