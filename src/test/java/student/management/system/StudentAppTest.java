/*
 * Drives the app's screens under Robolectric as a user would. Each test seeds students by typing
 * them into the Add form through add, then clicks buttons, long-presses list rows or picks spinner
 * items, and checks the database through TableControllerStudent. A screen that a click would open
 * is taken from the shadow's next-started-activity queue and built from that Intent, so extras
 * such as sid reach it. Counts assume the table holds only the rows the test added. Toast checks
 * read the latest toast, so each one must come right after the action it checks.
 */
package student.management.system;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StudentAppTest {

	@Before
	public void runListLoadsAtOnce() {
		// Runs AsyncTask work inline on the calling thread, so anything a screen loads in the
		// background is done by the time setup() returns.
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
	}

	// --- splash and main menu ---

	@Test
	public void splashShowsTheCountThenOpensTheMainMenu() throws Exception {
		addAnnAndBob();
		Welcome splash = Robolectric.buildActivity(Welcome.class).setup().get();
		Intent launcher = splash.getPackageManager().getLaunchIntentForPackage(splash.getPackageName());
		assertEquals(Welcome.class.getName(), launcher.getComponent().getClassName());
		// The splash shows the row count with one space on each side, so two rows give " 2 ".
		assertEquals(" 2 ", text(splash, R.id.textView2));
		// Right after setup the splash has not started any activity yet, so the menu is opened
		// later, not from onCreate.
		assertNull(shadowOf(splash).getNextStartedActivity());

		Intent next = null;
		// Polls 50 times at 100 ms, about five seconds of real time; if nothing starts, next stays
		// null and the following line throws.
		for (int i = 0; i < 50 && next == null; i++) {
			Thread.sleep(100);
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertEquals(MyDatabaseActivity.class.getName(), next.getComponent().getClassName());
		// The splash finishes itself when it opens the menu.
		assertTrue(splash.isFinishing());
	}

	@Test
	public void mainMenuButtonsStartTheirScreens() {
		MyDatabaseActivity menu = Robolectric.buildActivity(MyDatabaseActivity.class).setup().get();
		// buttons and screens are parallel arrays: clicking buttons[i] must start screens[i].
		int[] buttons = { R.id.bSample, R.id.modify, R.id.viewd, R.id.button1, R.id.button2 };
		Class<?>[] screens = { AddStudent.class, editlist.class, ViewStudents.class, DeleteStudent.class, GraphActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			// Each click's Intent is taken off the queue here, so the next step of the loop sees
			// only its own.
			Intent started = click(menu, buttons[i]);
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
		}
		// Modify is clicked once more to check its extras; an empty sid makes editlist skip its
		// lookup and open with a blank form.
		Intent modify = click(menu, R.id.modify);
		assertEquals("modify", modify.getStringExtra("tag"));
		assertEquals("", modify.getStringExtra("sid"));
	}

	// --- add ---

	@Test
	public void savedStudentsComeBackWhole() {
		addAnnAndBob();
		// Any Activity will do as the controller's Context; the rows were saved by other screens
		// of the same app.
		TableControllerStudent table = new TableControllerStudent(Robolectric.setupActivity(Activity.class));
		StudentObject ann = table.readSingleRecord("S1");
		// The expected order follows add(): typed sid, names, sex from the radio button, course
		// and age, then the derived tel S1, S1 Street, S1 City, S1 State and S1.png.
		assertArrayEquals(new String[] { "S1", "Ann", "Lee", "Male", "A", "20", "tel S1", "S1 Street", "S1 City", "S1 State", "S1.png" },
				new String[] { ann.sid, ann.fname, ann.lname, ann.gender1, ann.Cource1, ann.age1, ann.cnumber, ann.street, ann.city, ann.state, ann.url });
		StudentObject bob = table.readSingleRecord("S2");
		assertEquals("Bob", bob.fname);
		assertEquals("Female", bob.gender1);
	}

	// --- list, view, edit and delete from the list ---

	@Test
	public void listShowsNewestFirstAndViewShowsTheChosenStudent() {
		addAnnAndBob();
		ViewStudents list = Robolectric.buildActivity(ViewStudents.class).setup().get();
		// Both saved rows appear, and row 0 is S2 because the list puts the newest row first.
		assertEquals(2, list.getListAdapter().getCount());
		View first = row(list, 0);
		assertArrayEquals(new String[] { "S2", "Bob", "Ray", "B" }, new String[] { text(first, R.id.textView1),
				text(first, R.id.title), text(first, R.id.Lname), text(first, R.id.course) });
		assertEquals("S1", text(row(list, 1), R.id.textView1));

		// Long-pressing row 0 (Bob) opens a three-item menu; item 0, View, starts MapActivity with
		// an Intent for that row.
		AlertDialog menu = longPress(list, 0);
		assertArrayEquals(new CharSequence[] { "View", "Edit", "Delete" }, shadowOf(menu).getItems());
		shadowOf(menu).clickOnItem(0);
		MapActivity view = Robolectric.buildActivity(MapActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		String details = text(view, R.id.details);
		// MapActivity puts first and last name on the first line and joins street, city and state
		// in that order.
		assertTrue(details, details.startsWith("Bob Ray\n"));
		assertTrue(details, details.contains("Address: S2 Street, S2 City, S2 State"));
	}

	@Test
	public void deleteFromTheListRemovesThatRow() {
		addAnnAndBob();
		ViewStudents list = Robolectric.buildActivity(ViewStudents.class).setup().get();
		// Item 2 is Delete; row 0 is S2, the newest row.
		shadowOf(longPress(list, 0)).clickOnItem(2);
		// Runs whatever the delete posted to the main looper before the checks read the toast and
		// the adapter.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("Student record was deleted.", ShadowToast.getTextOfLatestToast());
		// One row remains and it is S1, so only the pressed row was removed.
		assertEquals(1, list.getListAdapter().getCount());
		assertEquals("S1", text(row(list, 0), R.id.textView1));
		assertNull(new TableControllerStudent(list).readSingleRecord("S2"));
	}

	@Test
	public void editFromTheListChangesThatRowOnly() {
		addAnnAndBob();
		ViewStudents list = Robolectric.buildActivity(ViewStudents.class).setup().get();
		// Row 1 is Ann (S1), the older row; item 1 is Edit, whose Intent carries that student to
		// editlist.
		shadowOf(longPress(list, 1)).clickOnItem(1);
		editlist edit = Robolectric.buildActivity(editlist.class, shadowOf(list).getNextStartedActivity()).setup().get();
		// editlist has loaded the record named by the Intent's sid before any field is typed.
		assertEquals("Ann", text(edit, R.id.fname));

		type(edit, R.id.lname, "Park");
		type(edit, R.id.Cource1, "C");
		// editlist.save copies the id of the record it read into the form's object, so update
		// changes Ann's row.
		edit.findViewById(R.id.save).performClick();
		assertEquals("Student record was updated.", ShadowToast.getTextOfLatestToast());
		TableControllerStudent table = new TableControllerStudent(edit);
		StudentObject ann = table.readSingleRecord("S1");
		// Untouched fields survive: sex comes back Male because find checked the male button, and
		// age stays 20.
		assertEquals("Park C Male 20", ann.lname + " " + ann.Cource1 + " " + ann.gender1 + " " + ann.age1);
		StudentObject bob = table.readSingleRecord("S2");
		// Bob's row is unchanged, so the update reached one row only.
		assertEquals("Ray B Female", bob.lname + " " + bob.Cource1 + " " + bob.gender1);
		// A student from the list read carries its row id, so it can be updated too.
		assertTrue(table.update(table.read().get(0)));
	}

	// --- modify and delete from the main menu ---

	@Test
	public void modifyFindsOnlyAKnownIdAndSavesToTheRowItRead() {
		addAnnAndBob();
		MyDatabaseActivity menu = Robolectric.buildActivity(MyDatabaseActivity.class).setup().get();
		// Modify from the menu passes an empty sid, so the form opens blank.
		editlist edit = Robolectric.buildActivity(editlist.class, click(menu, R.id.modify)).setup().get();
		type(edit, R.id.sid, "S9");
		edit.findViewById(R.id.find).performClick();
		assertEquals("No student has that id.", ShadowToast.getTextOfLatestToast());
		// An unknown id makes find return before filling anything, so the first name stays empty.
		assertEquals("", text(edit, R.id.fname));

		type(edit, R.id.sid, "S2");
		edit.findViewById(R.id.find).performClick();
		// A known id fills the form from that record.
		assertEquals("Bob", text(edit, R.id.fname));
		// The Student id itself is edited: the update still reaches the row that was read.
		type(edit, R.id.sid, "S7");
		// After the save, S2 is gone, S7 holds Bob's sex, and the count is still 2, so the row was
		// changed, not added.
		edit.findViewById(R.id.save).performClick();
		TableControllerStudent table = new TableControllerStudent(edit);
		assertNull(table.readSingleRecord("S2"));
		assertEquals("Female", table.readSingleRecord("S7").gender1);
		assertEquals(2, table.count());
	}

	@Test
	public void deleteByIdRemovesOnlyAKnownStudent() {
		addAnnAndBob();
		MyDatabaseActivity menu = Robolectric.buildActivity(MyDatabaseActivity.class).setup().get();
		DeleteStudent delete = Robolectric.buildActivity(DeleteStudent.class, click(menu, R.id.button1)).setup().get();
		TableControllerStudent table = new TableControllerStudent(delete);
		type(delete, R.id.sid, "S9");
		delete.findViewById(R.id.delete).performClick();
		assertEquals("Unable to delete student record.", ShadowToast.getTextOfLatestToast());
		// The failed delete left both rows in place.
		assertEquals(2, table.count());

		type(delete, R.id.sid, "S1");
		delete.findViewById(R.id.delete).performClick();
		assertEquals("Student record was deleted.", ShadowToast.getTextOfLatestToast());
		// Deleting S1 removes only that student; Bob can still be read.
		assertNull(table.readSingleRecord("S1"));
		assertEquals("Bob", table.readSingleRecord("S2").fname);
	}

	// --- statistics ---

	@Test
	public void chartsCountSexesAgesAndCourses() {
		// Two male students and one female, with courses A, A, B and ages 20, 30, 40.
		add("S1", "Ann", "Lee", "Male", "A", "20");
		add("S2", "Bob", "Ray", "Male", "A", "30");
		add("S3", "Cat", "Day", "Female", "B", "40");
		GraphActivity stats = Robolectric.buildActivity(GraphActivity.class).setup().get();
		LinearLayout graph = stats.findViewById(R.id.graph);
		XYSeries bars = ((XYMultipleSeriesDataset) chart(graph)).getSeriesAt(0);
		// Sex bars: x = 1 holds the two males and x = 2 the one female.
		assertArrayEquals(new double[] { 1, 2, 2, 1 }, new double[] { bars.getX(0), bars.getY(0), bars.getX(1), bars.getY(1) }, 0);

		Spinner choice = stats.findViewById(R.id.spinner1);
		choice.setSelection(1);
		// Idling the main looper delivers the spinner selection to its listener before the graph
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		// The ages chart replaced the bar chart rather than being added next to it, so the layout
		// still has one child.
		assertEquals(1, graph.getChildCount());
		XYSeries ages = ((XYMultipleSeriesDataset) chart(graph)).getSeriesAt(0);
		assertEquals(3, ages.getItemCount());
		// One point per student in saved order: x is 1, 2, 3 and y is the age, 20, 30 and 40.
		assertArrayEquals(new double[] { 1, 20, 2, 30, 3, 40 },
				new double[] { ages.getX(0), ages.getY(0), ages.getX(1), ages.getY(1), ages.getX(2), ages.getY(2) }, 0);

		choice.setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		// Item 2 gives a pie of courses as percentages: A has 2 of 3 students (66.7) and B has 1
		// of 3 (33.3), each within 0.1.
		CategorySeries courses = (CategorySeries) chart(graph);
		assertEquals("A B", courses.getCategory(0) + " " + courses.getCategory(1));
		assertEquals(66.7, courses.getValue(0), 0.1);
		assertEquals(33.3, courses.getValue(1), 0.1);

		stats.onBackPressed();
		// Back starts the main menu and finishes the statistics screen.
		assertEquals(MyDatabaseActivity.class.getName(), shadowOf(stats).getNextStartedActivity().getComponent().getClassName());
		assertTrue(stats.isFinishing());

		// A row saved with no sex counts as a girl instead of stopping the screen.
		StudentObject noSex = new StudentObject();
		noSex.sid = "S4";
		// Saved straight through the controller with only sid set, so its sex is not "Male".
		new TableControllerStudent(stats).create(noSex);
		graph = Robolectric.buildActivity(GraphActivity.class).setup().get().findViewById(R.id.graph);
		// A fresh screen counts it on the female bar: Cat plus S4 make 2.
		assertEquals(2, ((XYMultipleSeriesDataset) chart(graph)).getSeriesAt(0).getY(1), 0);
	}

	private static void addAnnAndBob() {
		add("S1", "Ann", "Lee", "Male", "A", "20");
		// Ann is male with course A and age 20; Bob is female with course B and age 30.
		add("S2", "Bob", "Ray", "Female", "B", "30");
	}

	// Types a student into the Add student form and saves it, as a user would.
	private static void add(String sid, String fname, String lname, String sex, String course, String age) {
		AddStudent form = Robolectric.buildActivity(AddStudent.class).setup().get();
		// values and fields are parallel: each value goes into the field at the same index, and
		// the last five values are derived from sid.
		String[] values = { sid, fname, lname, course, age, "tel " + sid, sid + " Street", sid + " City", sid + " State", sid + ".png" };
		int[] fields = { R.id.sid, R.id.fname, R.id.lname, R.id.Cource1, R.id.age1, R.id.cnumber, R.id.street, R.id.city, R.id.state, R.id.url };
		for (int i = 0; i < fields.length; i++)
			type(form, fields[i], values[i]);
		// Sex is set by clicking a radio button, because readForm reads it from the male button's
		// checked state.
		form.findViewById(sex.equals("Male") ? R.id.male : R.id.female).performClick();
		form.findViewById(R.id.save).performClick();
		// Fails the calling test at once if the insert did not succeed.
		assertEquals("Student information was saved.", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Sets the text directly, with no key events or focus changes.
	 */
	private static void type(Activity screen, int field, String value) {
		((TextView) screen.findViewById(field)).setText(value);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static Intent click(Activity screen, int button) {
		screen.findViewById(button).performClick();
		return shadowOf(screen).getNextStartedActivity();
	}

	private static View row(ViewStudents list, int position) {
		// Builds a fresh row view from the adapter with no view to reuse, so the row shows the
		// adapter's current data.
		return list.getListAdapter().getView(position, null, list.getListView());
	}

	private static AlertDialog longPress(ViewStudents list, int position) {
		ListView rows = list.getListView();
		// Calls the list's long-click listener directly, passing the position as both position and
		// row id.
		rows.getOnItemLongClickListener().onItemLongClick(rows, row(list, position), position, position);
		// The menu the listener showed is the most recent AlertDialog.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static Object chart(LinearLayout graph) {
		// The chart view is expected as the graph layout's first child; its series is a
		// CategorySeries for the pie and an XYMultipleSeriesDataset otherwise.
		return ((GraphicalView) graph.getChildAt(0)).getSeries();
	}
}
