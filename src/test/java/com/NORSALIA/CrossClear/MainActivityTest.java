/*
 * Starts the app's launcher activity under Robolectric and checks what it sends to the stubbed
 * carrier SDKs and to the game. It reads those results from log lines, toasts and dialogs. Every
 * dialog flow follows one order: call the activity method, idle the main looper so the posted work
 * shows the dialog, then press a button through click(), which idles again so the button's
 * listener runs.
 */
package com.NORSALIA.CrossClear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import cn.egame.terminal.paysdk.EgamePay;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private ActivityController<? extends MainActivity> controller;
	private MainActivity activity;

	@Before
	public void start() throws Exception {
		// Copies Robolectric's captured Log output to stdout. ShadowLog still keeps the entries
		// that log() reads.
		ShadowLog.stream = System.out;
		// As Android starts the app: the launcher activity that the manifest names.
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// If the manifest's launcher is not a MainActivity, asSubclass throws ClassCastException,
		// and every test fails here.
		Class<? extends MainActivity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(MainActivity.class);
		// setup() drives create, start, resume and visible, so each test begins with a resumed
		// activity.
		controller = Robolectric.buildActivity(launcher, launch).setup();
		activity = controller.get();
	}

	/**
	 * Joins every message logged under the tag, one per line and in logging order, so tests can
	 * match with contains().
	 */
	private static String log(String tag) {
		StringBuilder text = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			text.append(item.msg).append('\n');
		}
		return text.toString();
	}

	/**
	 * Presses the button on the most recently shown dialog, where button is a
	 * DialogInterface.BUTTON_* constant. It then idles so the listener's work runs, and returns
	 * the dialog so a test can check whether it is still showing.
	 */
	private static AlertDialog click(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void startsFromManifestAndReportsSession() {
		assertTrue(activity.isResumed());
		assertTrue(log("EgamePay").contains("init " + MainActivity.class.getName()));
		assertTrue(log("EgameAgent").contains("onResume " + MainActivity.class.getName()));
		controller.pause();
		assertTrue(log("EgameAgent").contains("onPause " + MainActivity.class.getName()));
	}

	@Test
	public void moreGamesShowsTheBox() {
		activity.moreGames();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(box.isShowing());
		assertEquals("更多游戏", shadowOf(box).getTitle().toString());
		assertFalse(click(DialogInterface.BUTTON_POSITIVE).isShowing());
	}

	@Test
	public void exitConfirmedFinishesAndCancelledGoesOn() {
		activity.exitGame();
		shadowOf(Looper.getMainLooper()).idle();
		click(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());

		activity.exitGame();
		shadowOf(Looper.getMainLooper()).idle();
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	private void buy(int button) {
		// With these arguments the results show up as toasts built from "金币" and as Camera.*
		// messages that carry p42.
		activity.TelecomPay("3", "金币", "p42");
		shadowOf(Looper.getMainLooper()).idle();
		click(button);
	}

	@Test
	public void buyAnItem() throws Exception {
		buy(DialogInterface.BUTTON_POSITIVE);
		// The stub starts unpaid, so confirming reports payFailed with NOT_PAID.
		assertEquals("道具金币支付失败：错误代码：" + EgamePay.NOT_PAID, ShadowToast.getTextOfLatestToast());
		assertTrue(log("UnityPlayer").contains("Camera.buyFailed(p42)"));

		buy(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("道具金币支付已取消", ShadowToast.getTextOfLatestToast());
		assertTrue(log("UnityPlayer").contains("Camera.buyCancel(p42)"));

		// Only the tests turn the billing stand-in to paid.
		Field paid = EgamePay.class.getDeclaredField("paid");
		paid.setAccessible(true);
		paid.setBoolean(null, true);
		try {
			buy(DialogInterface.BUTTON_POSITIVE);
		} finally {
			// Static state outlives the test in this JVM, so the reset sits in finally. Later
			// tests then see the stub unpaid even if buy throws.
			paid.setBoolean(null, false);
		}
		assertEquals("道具金币支付成功", ShadowToast.getTextOfLatestToast());
		assertTrue(log("UnityPlayer").contains("Camera.buySuccess(p42)"));
	}

	@Test
	public void payFromAnotherThreadRunsOnTheMainLooper() throws Exception {
		Thread caller = new Thread(() -> activity.TelecomPay("3", "金币", "p42"));
		caller.start();
		caller.join();
		// No dialog exists yet after join, which shows that the activity posts the work to the
		// main looper instead of showing the dialog on the caller's thread.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
