/*
 * Deletes the student whose typed Student id matches, then reports success or failure in a toast.
 */
package student.management.system;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Deletes the student record with the Student id typed in.
 */
public class DeleteStudent extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deletestudent);

		final TextView sid = (TextView) findViewById(R.id.sid);
		findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The typed text is passed as it stands, and the controller's boolean picks the
				// toast, so an unknown id gives the failure message.
				boolean deleteSuccessful = new TableControllerStudent(getApplicationContext()).delete(sid.getText().toString());
				if (deleteSuccessful)
					Toast.makeText(DeleteStudent.this, "Student record was deleted.", Toast.LENGTH_SHORT).show();
				else
					Toast.makeText(DeleteStudent.this, "Unable to delete student record.", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
