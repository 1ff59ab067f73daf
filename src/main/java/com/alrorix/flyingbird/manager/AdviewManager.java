/*
 * Holds one static AdView reference shared across the whole app.
 */
package com.alrorix.flyingbird.manager;

import com.google.android.gms.ads.AdView;

public class AdviewManager {
	public static AdView adview;		
}
