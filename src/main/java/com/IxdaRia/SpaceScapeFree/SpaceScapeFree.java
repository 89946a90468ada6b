/*
 * Runs a Unity scene as an OpenGL live wallpaper and keeps it in step with user settings and
 * gestures. onCreate builds one UnityPlayer and one GLES20Unity renderer, and every wallpaper
 * engine then reuses them. Settings come from a private preferences file and are passed to Unity
 * objects as string messages, once when each engine is built and again whenever any preference
 * changes. Each engine pauses or resumes the shared player as its visibility changes, sends
 * home-screen scroll offsets to the camera and opens the settings screen on a double tap.
 */
package com.IxdaRia.SpaceScapeFree;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.mirage.livewallpaper.glLibrary.ConfigChooser;
import com.mirage.livewallpaper.glLibrary.ContextFactory;
import com.mirage.livewallpaper.glLibrary.GLES20Unity;
import com.mirage.livewallpaper.glLibrary.GLWallpaperService;
import com.unity3d.player.UnityPlayer;

public class SpaceScapeFree extends GLWallpaperService implements SharedPreferences.OnSharedPreferenceChangeListener {

	public static final String SHARED_PREFS_NAME = "MyLWSettings";

	private UnityPlayer player;
	private GLES20Unity renderer;
//Double tap parameters
	private GestureDetector gd;
	private boolean enableDoubleTap = true;
	private GestureLstr simulateSwipe;
	private boolean swipeEmul = false;
//Preferences
	private SharedPreferences pPrefs;
	private String mCameraPosition;
	private String mtopsColor;
	private String mbotsColor;
	private String asSpeed;

	@Override
	public void onCreate() {
		super.onCreate();
		player = new UnityPlayer(this);
		// The GLES mode falls back to 2 when the player settings lack "gles_mode", and the
		// renderer is built with that mode.
		int glesMode = player.getSettings().getInt("gles_mode", 2);
		renderer = new GLES20Unity(player, glesMode);
		simulateSwipe = new GestureLstr();
		pPrefs = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
		// Registering here means any later edit to the preferences file reaches
		// onSharedPreferenceChanged.
		pPrefs.registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onDestroy() {
		// The listener is removed before the player quits, so later preference edits cannot send
		// messages to a player that has stopped.
		pPrefs.unregisterOnSharedPreferenceChangeListener(this);
		player.quit();
		player = null;
		super.onDestroy();
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new WallpaperEngine(this);
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// The changed key is ignored, so every change re-reads and re-sends all settings.
		applyPrefs();
	}
	
	private void applyPrefs() {
		enableDoubleTap = pPrefs.getBoolean("doubleTap", true);
		
		swipeEmul = pPrefs.getBoolean("swipeEmul", false);
		// swipeEmul also stops scroll offsets from reaching the camera in onOffsetsChanged.
		simulateSwipe.setEnabled(swipeEmul);
		
		mCameraPosition = pPrefs.getString("cameraPlace","0");
		// Values go to Unity as strings; unset keys send "0", "blue", "orange" and "slow".
		UnityPlayer.UnitySendMessage("Main Camera","SetCameraState",mCameraPosition);
		mtopsColor = pPrefs.getString("topStarColor","blue");
		UnityPlayer.UnitySendMessage("Main Camera","SetBSC",mtopsColor);
		mbotsColor = pPrefs.getString("bottomStarColor","orange");
		UnityPlayer.UnitySendMessage("Main Camera","SetOSC",mbotsColor);
		asSpeed = pPrefs.getString("asteroidsSpeed","slow");
		UnityPlayer.UnitySendMessage("asteroids",	"SetRotationSpeed", asSpeed);
	}
	
	public void openSettings() {
		WallpaperManager wpm = (WallpaperManager) getSystemService(Context.WALLPAPER_SERVICE);
		WallpaperInfo wpInfo = wpm.getWallpaperInfo();
		// Nothing happens when there is no current wallpaper info or it names no settings
		// activity.
		if (wpInfo != null) {
			String settingsActivity = wpInfo.getSettingsActivity();
			if (settingsActivity != null) {
				Intent intent = new Intent();
				intent.setComponent(new ComponentName(wpInfo.getPackageName(), settingsActivity));
				// The activity is started from a Service context rather than an Activity, so it
				// needs a new task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		}
	}	

	class WallpaperEngine extends GLEngine {
		public WallpaperEngine(GLWallpaperService service) {
			super(service);

			setEGLContextFactory(new ContextFactory());
			setEGLConfigChooser(new ConfigChooser(5, 6, 5, 0, 16, 0));
			
			setRenderer(renderer);
			setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
			setTouchEventsEnabled(true);
			// gd is a service field, so the detector from the most recently built engine serves
			// every engine's onTouchEvent.
			gd = new GestureDetector(service, simulateSwipe);
			gd.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
				
				public boolean onSingleTapConfirmed(MotionEvent e) {
					return false;
				}
				
				public boolean onDoubleTapEvent(MotionEvent e) {
					return false;
				}
				
				public boolean onDoubleTap(MotionEvent e) {
					if (enableDoubleTap) openSettings();
					// Returning false leaves the event unconsumed.
					return false;
				}
			});
			
			// Applying settings last sends the current preferences to Unity each time an engine is
			// built.
			applyPrefs();
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			if (visible)
				player.resume();
			else
				player.pause();
			super.onVisibilityChanged(visible);
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			if (isVisible())
				player.resume();
			else
				player.pause();

			super.onSurfaceCreated(holder);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
				float yOffsetStep, int xPixelOffset, int yPixelOffset) {

			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep,
					yOffsetStep, xPixelOffset, yPixelOffset);

			// Previews and swipe emulation skip the camera update; otherwise an xOffset of 0.5 is
			// sent as "0.5".
			if (player != null && !isPreview() && !swipeEmul)
				UnityPlayer.UnitySendMessage("Main Camera","SetCamOffset",String.valueOf(xOffset));
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			if (player != null)
				player.onTouchEvent(event);
			// Every touch goes to the Unity player, when one exists, and then to the gesture
			// detector.
			gd.onTouchEvent(event);
		}
	}
}
