// Stand-in for the carrier SDK's analytics, which is not rebuilt here: it logs each event
// with the activity it came from.
package cn.egame.terminal.sdk.log;

import android.content.Context;
import android.util.Log;

public class EgameAgent {
	public static void onResume(Context context) {
		Log.i("EgameAgent", "onResume " + context.getClass().getName());
	}

	public static void onPause(Context context) {
		Log.i("EgameAgent", "onPause " + context.getClass().getName());
	}
}
