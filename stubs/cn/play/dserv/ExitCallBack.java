// Stand-in for the "more games" SDK's exit callback (see CheckTool).
package cn.play.dserv;

public interface ExitCallBack {
	void exit();

	void cancel();
}
