package student.management.system;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The student form for an existing record: it is loaded by the given sid, or by the one typed
 * and found, and Save updates that record.
 */
public class editlist extends AddStudent {

	/**
	 * The record last found. It stays null until a find succeeds, and a failed find resets it to
	 * null.
	 */
	StudentObject student;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// AddStudent sets the form layout and the Save listener, which calls this class's save.
		super.onCreate(savedInstanceState);
		View find = findViewById(R.id.find);
		find.setVisibility(View.VISIBLE);
		find.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				find(text(R.id.sid));
			}
		});

		// Modify on the main menu passes an empty sid, so nothing loads until one is typed and
		// Find is pressed.
		String sid = getIntent().getStringExtra("sid");
		if (!TextUtils.isEmpty(sid))
			find(sid);
	}

	void find(String sid) {
		student = new TableControllerStudent(this).readSingleRecord(sid);
		if (student == null) {
			Toast.makeText(this, "No student has that id.", Toast.LENGTH_SHORT).show();
			return;
		}
		show(R.id.sid, student.sid);
		show(R.id.fname, student.fname);
		show(R.id.lname, student.lname);
		((RadioButton) findViewById("Male".equals(student.gender1) ? R.id.male : R.id.female)).setChecked(true);
		show(R.id.Cource1, student.Cource1);
		show(R.id.age1, student.age1);
		show(R.id.cnumber, student.cnumber);
		show(R.id.street, student.street);
		show(R.id.city, student.city);
		show(R.id.state, student.state);
		show(R.id.url, student.url);
	}

	void show(int id, String value) {
		((TextView) findViewById(id)).setText(value);
	}

	// Keeps the id of the record that was read, so the update reaches it.
	@Override
	void save(StudentObject objectStudent) {
		// The row id, not the Student id, picks the row, so the sid field itself can be edited and
		// saved.
		if (student != null)
			objectStudent.id = student.id;
		boolean updateSuccessful = new TableControllerStudent(this).update(objectStudent);
		if (updateSuccessful)
			Toast.makeText(this, "Student record was updated.", Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(this, "Unable to update student record.", Toast.LENGTH_SHORT).show();
	}
}
