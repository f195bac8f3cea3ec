/*
 * Connects a Unity game activity to a payment SDK and a companion service tool. onCreate
 * initializes payment, and the pause and resume hooks report to analytics. Each public method
 * moves its SDK call onto the UI thread. Pay reports each result twice: as a toast, and as a
 * message to the Unity object "Camera" named buySuccess, buyFailed or buyCancel, carrying the
 * product ID.
 */
package com.NORSALIA.CrossClear;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends UnityPlayerActivity {

	/**
	 * Set in onCreate, so the Runnables and callbacks below that use it rely on onCreate having
	 * run first.
	 */
	Activity thisActivity;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		thisActivity = this;
		
		//初始化爱游戏支付SDK
		EgamePay.init(this);
	}

	@Override
	protected void onPause() {
		super.onPause();

		//爱游戏统计
		EgameAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		//爱游戏统计
		EgameAgent.onResume(this);
	}
	
	/**
	 * Posting through runOnUiThread makes CheckTool.more run on the UI thread whatever thread
	 * calls this method.
	 */
	public void moreGames() {
		thisActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {			
				// 游戏盒子
				CheckTool.more(thisActivity);
			}
		});
	}
		
	public void exitGame() {
		
		thisActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// 退出游戏
				CheckTool.exit(thisActivity, new ExitCallBack() {
					
						// 确定退出
						@Override
						public void exit() {
							// Only the confirm branch finishes the activity; cancel is left empty,
							// so the game keeps running.
							thisActivity.finish();
						}
						
						// 取消退出
						@Override
						public void cancel() {
						}
					});					
			}
		});
		}
		
	public void TelecomPay(String toolsIndex, String toolsDesc,
			String productID) {
		// The caller's toolsIndex is stored under the key toolsAlias, and toolsDesc under
		// toolsDesc.
		HashMap<String, String> payParams = new HashMap<String, String>();
		payParams.put("toolsAlias", toolsIndex);// 支付的道具
		payParams.put("toolsDesc", toolsDesc);// 支付的道具描述

		// 在UI线程支付
		Handler mainHandler = new Handler(Looper.getMainLooper());
		 // A main-looper Handler posts Pay to the UI thread, the same effect runOnUiThread has in
		 // the methods above.
		 mainHandler.post(new Runnable() {
            @Override
            public void run() {
            	Pay(payParams, productID);
            }
        });		
	}
	
	private void Pay(HashMap<String, String> payParams,String productID)
	{
			// 进行支付
			EgamePay.pay(thisActivity, payParams, new EgamePayListener() {

				/* 支付成功 */
				@Override
				public void paySuccess(Map<String, String> params) {
					Toast.makeText(MainActivity.this,
							"道具" + params.get("toolsDesc") + "支付成功",
							Toast.LENGTH_SHORT).show();
					
					// The productID passed to TelecomPay is sent back unchanged, so the game can
					// tell which purchase this result belongs to.
					UnityPlayer.UnitySendMessage("Camera", "buySuccess", productID);
				}

				/* 支付失败 */
				@Override
				public void payFailed(Map<String, String> params, int error) {
					Toast.makeText(MainActivity.this,
							"道具" + params.get("toolsDesc") + "支付失败：错误代码：" + error,
							Toast.LENGTH_SHORT).show();
					
					UnityPlayer.UnitySendMessage("Camera", "buyFailed", productID);
					
				}

				/* 支付取消 */
				@Override
				public void payCancel(Map<String, String> params) {
					Toast.makeText(MainActivity.this,
							"道具" + params.get("toolsDesc") + "支付已取消",
							Toast.LENGTH_SHORT).show();
					
					UnityPlayer.UnitySendMessage("Camera", "buyCancel", productID);
					
				}
			});

		}
}
