/*
 * Drives SpaceScapeFree through WallpaperHost under Robolectric and checks what reaches Unity by
 * reading back log lines tagged "Unity". Before each test a fresh engine is attached as the home
 * screen and shown, and the messages from that start are kept in started. unity() drains the log,
 * so each assertion sees only what came after the last drain. Preferences change through edit,
 * which writes the file the wallpaper reads, and the tests expect each commit to resend every
 * setting.
 */
package com.IxdaRia.SpaceScapeFree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.preference.ListPreference;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SpaceScapeFreeTest extends WallpaperHost {

	final Application application = RuntimeEnvironment.getApplication();
	final SharedPreferences.Editor edit = application.getSharedPreferences(SpaceScapeFree.SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit();
	String started;

	@Before
	public void start() throws Exception {
		// Home screen, not preview, since the tests expect a preview to ignore launcher offsets.
		attach(false);
		started = unity();
	}

	// What reached Unity since the last call, a line each.
	static String unity() {
		String lines = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
			lines += item.msg + "\n";
		// Clearing makes the next call return only newer lines.
		ShadowLog.clear();
		return lines;
	}

	static String settings(String top, String speed) {
		// These are the four messages the wallpaper sends, in order. Only star color and asteroid
		// speed vary, and they start as blue and slow.
		return "Main Camera SetCameraState 0\nMain Camera SetBSC " + top + "\nMain Camera SetOSC orange\nasteroids SetRotationSpeed " + speed + "\n";
	}

	String swipe(float from, float to) throws Exception {
		// Down, move, then up, 10 ms apart.
		touch(0, from, 0);
		touch(2, to, 10);
		touch(1, to, 20);
		return unity();
	}

	boolean doubleTapOpensSettings(long time) throws Exception {
		// Two taps 50 ms apart, each lifted after 10 ms. Callers start far apart so that taps from
		// separate calls are not paired.
		for (long t = time; t < time + 100; t += 50) {
			touch(0, 100, t);
			touch(1, 100, t + 10);
		}
		// Taking the activity off the queue means later calls see only their own.
		return shadowOf(application).getNextStartedActivity() != null;
	}

	@Test
	public void startSendsSettings() {
		assertTrue(started.contains(settings("blue", "slow")));
	}

	@Test
	public void preferenceChangeResendsAllSettings() {
		edit.putString("asteroidsSpeed", "fast").commit();
		assertEquals(settings("blue", "fast"), unity());
	}

	@Test
	public void hiddenPausesAndShownResumes() throws Exception {
		show(false);
		show(true);
		assertEquals("pause\nresume\n", unity());
	}

	@Test
	public void launcherOffsetReachesCameraButNotInPreview() throws Exception {
		offsets(0.25f);
		assertEquals("Main Camera SetCamOffset 0.25\n", unity());
		new WallpaperHost().attach(true).offsets(0.75f);
		assertFalse(unity().contains("SetCamOffset"));
	}

	@Test
	public void touchesReachPlayerAndSwipeSendsNothingWithoutEmulation() throws Exception {
		assertEquals("onTouchEvent 0\nonTouchEvent 2\nonTouchEvent 1\n", swipe(300, 20));
	}

	@Test
	public void swipeEmulationMovesCameraAndStopsAtEdge() throws Exception {
		edit.putBoolean("swipeEmul", true).commit();
		offsets(0.25f);
		assertFalse(unity().contains("SetCamOffset"));
		// 300 of the 320 pixels of width add 0.94 to the listener's 0.5, which is clamped to 1.0.
		assertTrue(swipe(300, 0).endsWith("SetCamOffset 1.0\nonTouchEvent 1\n"));
	}

	@Test
	public void destroyQuitsPlayerAndTouchSkipsIt() throws Exception {
		show(false);
		service.onDestroy();
		touch(0, 100, 0);
		assertEquals("pause\nquit\n", unity());
	}

	@Test
	public void settingsScreenStoresChoiceThatReachesUnity() {
		SpaceScapeFreeSettings screen = Robolectric.setupActivity(SpaceScapeFreeSettings.class);
		assertEquals(6, screen.getPreferenceScreen().getPreferenceCount());
		ListPreference top = (ListPreference) screen.findPreference("topStarColor");
		top.setValue(top.getEntryValues()[1].toString());
		assertTrue(unity().contains(settings("white", "slow")));
	}

	@Test
	public void doubleTapOpensSettingsOnlyWhenEnabledAndSet() throws Exception {
		assertFalse(doubleTapOpensSettings(0));
		shadowOf(application).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
		WallpaperManager.getInstance(application).setWallpaperComponent(new ComponentName(application, SpaceScapeFree.class));
		assertTrue(doubleTapOpensSettings(1000));
		edit.putBoolean("doubleTap", false).commit();
		assertFalse(doubleTapOpensSettings(2000));
	}
}
