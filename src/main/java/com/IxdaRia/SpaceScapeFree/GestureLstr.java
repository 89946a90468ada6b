package com.IxdaRia.SpaceScapeFree;

import android.content.res.Resources;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.unity3d.player.UnityPlayer;

public class GestureLstr extends GestureDetector.SimpleOnGestureListener {

	private boolean enabled;
	// As a launcher's xOffset, from its middle home screen.
	private float xOffset = 0.5f;

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (enabled) {
			// A finger moving left raises it by the scrolled part of the screen width, within 0..1.
			xOffset = Math.max(0, Math.min(1, xOffset + distanceX / Resources.getSystem().getDisplayMetrics().widthPixels));
			UnityPlayer.UnitySendMessage("Main Camera","SetCamOffset",String.valueOf(xOffset));
		}
		return enabled;
	}
}
