// Stand-in for the Unity engine's player: no scene runs; it logs each call under the tag "Unity".
package com.unity3d.player;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

public class UnityPlayer {

	public UnityPlayer(Context context) {
	}

	public Bundle getSettings() {
		return new Bundle();
	}

	public void pause() {
		Log.i("Unity", "pause");
	}

	public void resume() {
		Log.i("Unity", "resume");
	}

	public void quit() {
		Log.i("Unity", "quit");
	}

	public boolean onTouchEvent(MotionEvent event) {
		Log.i("Unity", "onTouchEvent " + event.getActionMasked());
		return true;
	}

	public static void UnitySendMessage(String object, String method, String message) {
		Log.i("Unity", object + " " + method + " " + message);
	}
}
