// Stand-in for the "more games" / exit-dialog SDK. The exit dialog does its real work; the
// "more games" promotion box is not rebuilt: a plain dialog stands in for it.
package cn.play.dserv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class CheckTool {
	public static void more(Activity activity) {
		new AlertDialog.Builder(activity)
				.setTitle("更多游戏")
				.setPositiveButton("关闭", null)
				.show();
	}

	public static void exit(Activity activity, final ExitCallBack callBack) {
		new AlertDialog.Builder(activity)
				.setMessage("确定退出游戏吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callBack.exit();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callBack.cancel();
					}
				})
				.show();
	}
}
