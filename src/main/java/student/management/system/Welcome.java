package student.management.system;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Splash screen that shows the row count, then opens the main menu after the delay.
 */
public class Welcome extends Activity {
	private static long splashDelay = 2000; //2 seconds
	TextView chk;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		
		   DatabaseHandler db = new DatabaseHandler(getApplicationContext());
		   chk=(TextView)findViewById(R.id.textView2);
		   // The spaces around the count are padding in the text view.
		   chk.setText(" "+ db.getRowCount()+" ");

		    // The task runs on the Timer's own thread; starting an activity from there only needs
		    // a context.
		    t.schedule(task, splashDelay);
	}


TimerTask task = new TimerTask() {        
    @Override
    public void run() {
        Intent i = new Intent(getApplicationContext(),MyDatabaseActivity.class);
        startActivity(i);
        finish();
    }

};

/**
 * The Timer is created with the activity and cancelled when it is destroyed, so a splash that is
 * left early or recreated opens no main menu of its own.
 */
Timer t = new Timer(); 

@Override
protected void onDestroy() {
	t.cancel();
	super.onDestroy();
}

}
