package student.management.system;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here, from its launcher activity: prints what the
 * splash shows, waits for the main menu it opens and prints that too.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Activity splash = Robolectric.buildActivity(Welcome.class).setup().get();
		Intent launcher = splash.getPackageManager().getLaunchIntentForPackage(splash.getPackageName());
		System.out.println("Launcher: " + launcher.getComponent().getClassName());
		show(splash);
		Intent next = null;
		// Has no time limit, so it hangs if the splash never starts an activity. It polls every
		// 100 ms.
		while (next == null) {
			Thread.sleep(100);
			next = shadowOf(splash).getNextStartedActivity();
		}
		// The menu is built with the splash's intent, so it gets any extras that intent carries.
		show(Robolectric.buildActivity(MyDatabaseActivity.class, next).setup().get());
	}

	private static void show(Activity screen) {
		System.out.println("== " + screen.getClass().getSimpleName());
		show(screen.getWindow().getDecorView());
	}

	/**
	 * Walks the views depth-first in child order. Buttons are TextViews, so their labels print
	 * too.
	 */
	private static void show(View view) {
		if (view instanceof TextView)
			System.out.println("[" + ((TextView) view).getText() + "]");
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				show(((ViewGroup) view).getChildAt(i));
	}
}
