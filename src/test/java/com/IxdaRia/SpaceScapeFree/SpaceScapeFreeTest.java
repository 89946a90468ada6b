package com.IxdaRia.SpaceScapeFree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.preference.ListPreference;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SpaceScapeFreeTest {

	final Application application = RuntimeEnvironment.getApplication();
	final WallpaperHost host = new WallpaperHost();
	String started;

	@Before
	public void start() throws Exception {
		host.attach(false);
		started = unity();
	}

	// What reached Unity since the last call, a line each.
	static String unity() {
		String lines = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
			lines += item.msg + "\n";
		ShadowLog.clear();
		return lines;
	}

	SharedPreferences.Editor edit() {
		return application.getSharedPreferences(SpaceScapeFree.SHARED_PREFS_NAME, 0).edit();
	}

	static String settings(String camera, String top, String speed) {
		return "SetCameraState " + camera + "\nMain Camera SetBSC " + top + "\nMain Camera SetOSC orange\nasteroids SetRotationSpeed " + speed;
	}

	String swipe(float from, float to) throws Exception {
		host.touch(0, from, 0);
		host.touch(2, (from + to) / 2, 10);
		host.touch(2, to, 20);
		host.touch(1, to, 30);
		return unity();
	}

	boolean doubleTapOpensSettings(long time) throws Exception {
		for (long t = time; t < time + 100; t += 50) {
			host.touch(0, 100, t);
			host.touch(1, 100, t + 10);
		}
		return shadowOf(application).getNextStartedActivity() != null;
	}

	@Test
	public void startSendsSettingsAndResumes() {
		assertTrue(started.contains(settings("0", "blue", "slow")));
		assertTrue(started.endsWith("resume\n"));
	}

	@Test
	public void preferenceChangeResendsAllSettings() {
		edit().putString("asteroidsSpeed", "fast").commit();
		assertEquals("Main Camera " + settings("0", "blue", "fast") + "\n", unity());
	}

	@Test
	public void hiddenPausesAndShownResumes() throws Exception {
		host.show(false);
		host.show(true);
		assertEquals("pause\nresume\n", unity());
	}

	@Test
	public void launcherOffsetReachesCameraButNotInPreview() throws Exception {
		host.offsets(0.25f);
		assertEquals("Main Camera SetCamOffset 0.25\n", unity());
		new WallpaperHost().attach(true).offsets(0.75f);
		assertFalse(unity().contains("SetCamOffset"));
	}

	@Test
	public void touchesReachPlayerAndSwipeSendsNothingWithoutEmulation() throws Exception {
		assertEquals("onTouchEvent 0\nonTouchEvent 2\nonTouchEvent 2\nonTouchEvent 1\n", swipe(300, 20));
	}

	@Test
	public void swipeEmulationMovesCameraAndStopsAtEdge() throws Exception {
		edit().putBoolean("swipeEmul", true).commit();
		host.offsets(0.25f);
		assertFalse(unity().contains("SetCamOffset"));
		assertTrue(swipe(300, 0).endsWith("SetCamOffset 1.0\nonTouchEvent 1\n"));
		assertTrue(swipe(0, 100).endsWith("SetCamOffset 0.6875\nonTouchEvent 1\n"));
	}

	@Test
	public void destroyQuitsPlayerAndTouchSkipsIt() throws Exception {
		host.show(false);
		unity();
		host.service.onDestroy();
		host.touch(0, 100, 0);
		assertEquals("quit\n", unity());
	}

	@Test
	public void settingsScreenStoresChoiceThatReachesUnity() {
		SpaceScapeFreeSettings screen = Robolectric.setupActivity(SpaceScapeFreeSettings.class);
		assertEquals(6, screen.getPreferenceScreen().getPreferenceCount());
		ListPreference top = (ListPreference) screen.findPreference("topStarColor");
		top.setValue(top.getEntryValues()[1].toString());
		assertTrue(unity().contains(settings("0", "white", "slow")));
	}

	@Test
	public void doubleTapOpensSettingsOnlyWhenEnabledAndSet() throws Exception {
		assertFalse(doubleTapOpensSettings(0));
		shadowOf(application).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
		WallpaperManager.getInstance(application).setWallpaperComponent(new ComponentName(application, SpaceScapeFree.class));
		assertTrue(doubleTapOpensSettings(1000));
		edit().putBoolean("doubleTap", false).commit();
		assertFalse(doubleTapOpensSettings(2000));
	}
}
