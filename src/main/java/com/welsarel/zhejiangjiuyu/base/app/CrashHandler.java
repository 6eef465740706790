/*
 * Singleton that installs itself as the default handler for uncaught exceptions and keeps the
 * handler that was installed before. On a crash it reports the error to MobclickAgent, logs the
 * message and calls handleException to show a long toast. If handleException returns false and a
 * previous handler exists, that handler takes over. Otherwise it waits three seconds so the toast
 * can appear, then kills the process.
 */
package com.welsarel.zhejiangjiuyu.base.app;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 用户程序崩溃时，获取错误日志，已达到捕获手机异常，快速修改bug
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	// 定义实例
	private static CrashHandler instance;
	
	// 系统默认的UncaughtException处理类
	private Thread.UncaughtExceptionHandler defaultHandler; 
	
	// 全局变量
	private Context mContext; // 上下文
	private Map unusedMap = new HashMap(); // 获取到的没用数据
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss"); // 时间格式
	private String TAG = getClass().getSimpleName();
	
	// 将变量存进map中
	private Map<String, String> unusedStringMap = new HashMap<String, String>(); 
	
	/**
	 * 保证属性的单一性
	 */
	private CrashHandler(){}
	
	/**
	 * 单例模式实例化
	 * @return
	 */
	public static synchronized CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}
	
	public void init(Context context) {
		mContext = context;
		// The previous handler is saved so that uncaughtException can pass crashes back to it.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		// 设置当前的UncaughtExceptionHandler
		Thread.setDefaultUncaughtExceptionHandler(this);
	}
	
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		MobclickAgent.reportError(mContext, ex); // 友盟统计用
		Log.e(TAG, String.valueOf(ex.getMessage()));
		boolean handled = handleException(ex);

		// The previous handler is used only when handleException declines. In every other case the
		// process is ended here.
		if (!handled && defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		} else {
			try {
				// 等待提示显示
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				Log.e(TAG, "error : ", e);
			}
			MobclickAgent.onKillProcess(mContext);
			// 杀死当前进程
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(1);
		}
	}

	/**
	 * 显示异常提示，异常为空时返回false
	 * @param ex
	 * @return
	 */
	private boolean handleException(Throwable ex) {
		if (ex == null) {
			return false;
		}
		new Thread() {
			public void run() {
				// A plain new thread has no Looper, and Toast needs one to show its window, so
				// prepare and loop wrap the call. loop keeps this thread alive until the process
				// is killed.
				Looper.prepare();
				Toast.makeText(mContext, "\u5f88\u62b1\u6b49,\u7a0b\u5e8f\u51fa\u73b0\u5f02\u5e38,\u5373\u5c06\u9000\u51fa.",
						Toast.LENGTH_LONG).show();
				Looper.loop();
			}
		}.start();
		return true;
	}

}
