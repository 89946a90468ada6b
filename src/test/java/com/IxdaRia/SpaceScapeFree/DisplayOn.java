package com.IxdaRia.SpaceScapeFree;

import android.view.Display;

import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowDisplay;

// A wallpaper engine is visible only on a display that is on.
@Implements(Display.class)
public class DisplayOn extends ShadowDisplay {

	@Implementation
	protected int getCommittedState() {
		return Display.STATE_ON;
	}
}
