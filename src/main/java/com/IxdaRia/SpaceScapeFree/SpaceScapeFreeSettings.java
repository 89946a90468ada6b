/*
 * Settings screen for the wallpaper, built from an XML preference resource.
 */
package com.IxdaRia.SpaceScapeFree;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class SpaceScapeFreeSettings extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before the XML is loaded, so choices land in the wallpaper's preference
		// file.
		getPreferenceManager().setSharedPreferencesName(SpaceScapeFree.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.wallpaper_settings);
	}
}
