package student.management.system;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the record of the student whose sid it is given; the address is shown as text.
 */
public class MapActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map);

		// The intent must carry the "sid" of an existing record, since readSingleRecord gives null
		// for an unknown one.
		StudentObject s = new TableControllerStudent(this).readSingleRecord(getIntent().getStringExtra("sid"));
		((TextView) findViewById(R.id.details)).setText(s.fname + " " + s.lname
				+ "\nCourse: " + s.Cource1 + "\nSex: " + s.gender1 + "\nAge: " + s.age1
				+ "\nContact number: " + s.cnumber + "\nAddress: " + s.street + ", " + s.city + ", " + s.state);
	}
}
