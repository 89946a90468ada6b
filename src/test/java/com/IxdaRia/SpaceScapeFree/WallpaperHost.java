/*
 * Binds SpaceScapeFree as the system would and keeps the engine it hands back, so tests can show,
 * hide, scroll and touch it. attach must run first, since the other methods use engine. Each of
 * them ends by running the main looper, so posted work is done before the test reads the log.
 */
package com.IxdaRia.SpaceScapeFree;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Binder;
import android.service.wallpaper.*;
import android.view.Display;
import android.view.MotionEvent;

import com.android.internal.view.BaseIWindow;

import java.lang.reflect.Proxy;

import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

// Android's part on Robolectric: runs the engine as the home screen (or a preview) does.
public class WallpaperHost {

	SpaceScapeFree service;
	IWallpaperEngine engine;

	// Wallpapers show only on a display that is on.
	@Implements(Display.class)
	public static class DisplayOn extends ShadowDisplay {
		@Implementation
		protected int getCommittedState() {
			return Display.STATE_ON;
		}
	}

	WallpaperHost attach(boolean preview) throws Exception {
		service = Robolectric.setupService(SpaceScapeFree.class);
		// The proxy answers every call with null and only keeps the engine passed to attachEngine.
		IWallpaperConnection connection = (IWallpaperConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {IWallpaperConnection.class}, (proxy, method, args) -> {
					if (method.getName().equals("attachEngine"))
						engine = (IWallpaperEngine) args[0];
					return null;
				});
		// 2013: a wallpaper window; 0: the display; 1: the system wallpaper.
		((IWallpaperService) service.onBind(new Intent(WallpaperService.SERVICE_INTERFACE)))
				.attach(connection, new Binder(), 2013, preview, 320, 470, new Rect(), 0, 1, null);
		show(true);
		return this;
	}

	void show(boolean visible) throws Exception {
		// Queued work runs before and after the change, so each change is handled in order.
		ShadowLooper.idleMainLooper();
		engine.setVisibility(visible);
		ShadowLooper.idleMainLooper();
	}

	void offsets(float xOffset) {
		// The engine's window is private, so the launcher's offsets are delivered through it by
		// reflection.
		BaseIWindow window = ReflectionHelpers.getField(ReflectionHelpers.getField(engine, "mEngine"), "mWindow");
		window.dispatchWallpaperOffsets(xOffset, 0.5f, 0.25f, 0, 1, false);
		ShadowLooper.idleMainLooper();
	}

	void touch(int action, float x, long time) throws Exception {
		engine.dispatchPointer(MotionEvent.obtain(0, time, action, x, 200, 0));
		ShadowLooper.idleMainLooper();
	}
}
