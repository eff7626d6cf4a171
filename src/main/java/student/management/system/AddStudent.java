/*
 * Reads the student form into a StudentObject and inserts it through TableControllerStudent, then
 * reports the result in a toast. onCreate wires Save to readForm and then save. Both are
 * package-level, so a subclass can reuse the same form and replace only what Save does with the
 * record.
 */
package student.management.system;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The student form; Save writes the form as a new student record.
 */
public class AddStudent extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.studentform);

		findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The form is read at click time, so whatever the fields hold at that moment is
				// what is saved.
				save(readForm());
			}
		});
	}

	void save(StudentObject objectStudent) {
		// A new controller is made on each save, and the boolean from create alone decides which
		// toast appears.
		boolean createSuccessful = new TableControllerStudent(this).create(objectStudent);
		if (createSuccessful)
			Toast.makeText(this, "Student information was saved.", Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(this, "Unable to save student information.", Toast.LENGTH_SHORT).show();
	}

	StudentObject readForm() {
		StudentObject objectStudent = new StudentObject();
		objectStudent.sid = text(R.id.sid);
		objectStudent.fname = text(R.id.fname);
		objectStudent.lname = text(R.id.lname);
		// Sex is stored as "Male" only when the male button is checked; any other state, including
		// neither button checked, gives "Female".
		objectStudent.gender1 = ((RadioButton) findViewById(R.id.male)).isChecked() ? "Male" : "Female";
		objectStudent.Cource1 = text(R.id.Cource1);
		objectStudent.age1 = text(R.id.age1);
		objectStudent.cnumber = text(R.id.cnumber);
		objectStudent.street = text(R.id.street);
		objectStudent.city = text(R.id.city);
		objectStudent.state = text(R.id.state);
		objectStudent.url = text(R.id.url);
		return objectStudent;
	}

	/**
	 * Assumes every id names a TextView in the current layout; an id missing from it makes
	 * findViewById return null and this line throw.
	 */
	String text(int id) {
		return ((TextView) findViewById(id)).getText().toString();
	}
}
