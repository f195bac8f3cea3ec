// Stand-in for the Unity engine's player, which is not rebuilt here: it logs what it would
// deliver to the scene, so a run can read what reached the game.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	/**
	 * Unity's own method calls the named method on the scene's object. This one delivers nothing
	 * and only writes "object.method(message)" under the UnityPlayer tag, which MainActivityTest
	 * matches.
	 */
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("UnityPlayer", gameObject + "." + method + "(" + message + ")");
	}
}
