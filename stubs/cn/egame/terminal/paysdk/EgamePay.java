// Stand-in for the carrier billing SDK, which is not rebuilt here. It answers unpaid: a
// confirmed purchase fails with NOT_PAID. Nothing in the app turns it to paid.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	/** The error code that a confirmed purchase fails with while unpaid. */
	public static final int NOT_PAID = 1001;

	private static boolean paid;

	public static void init(Activity activity) {
		Log.i("EgamePay", "init " + activity.getClass().getName());
	}

	public static void pay(Activity activity, final Map<String, String> params,
			final EgamePayListener listener) {
		new AlertDialog.Builder(activity)
				.setMessage("购买道具" + params.get("toolsDesc") + "？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (paid) {
							listener.paySuccess(params);
						} else {
							listener.payFailed(params, NOT_PAID);
						}
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.payCancel(params);
					}
				})
				.show();
	}
}
