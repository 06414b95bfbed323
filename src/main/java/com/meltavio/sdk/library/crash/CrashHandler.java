/*
 * Installs a singleton as the default uncaught-exception handler for the process. On a crash it
 * builds a timestamped text block holding the stack trace of the throwable and of each cause,
 * writes that block through FileLogger at level 1, and then passes the throwable to the default
 * handler that was installed before init. Crashes are only captured after init has run, and until
 * then defaultHandler is null.
 */
package com.meltavio.sdk.library.crash;

import android.annotation.SuppressLint;
import android.content.Context;

import com.meltavio.sdk.library.utils.FileLogger;
import com.meltavio.sdk.library.utils.LogUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("SimpleDateFormat")
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	public static String tag = "CrashHandler";
	/**
	 * Created eagerly, so getInstance always returns this one object, and every init call changes
	 * the state of this same instance.
	 */
	private static CrashHandler instance = new CrashHandler();
	private Context context;
	private Map<String, String> params = new HashMap<String, String>();
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private Thread.UncaughtExceptionHandler defaultHandler;

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return instance;
	}

	/**
	 * Returns false only for a null throwable. Any exception thrown while saving is printed and
	 * swallowed, so uncaughtException still goes on to the previous handler.
	 */
	private boolean handleException(Throwable ex) {
		if (ex == null) {
			return false;
		}
		try {
			saveCrashInfoFile(ex);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * The block is the asterisk banner, a CRLF, a "yyyy-MM-dd HH:mm:ss" timestamp and a newline,
	 * followed by the traces. If any step fails, whatever is already in the buffer is written with
	 * an error line appended instead.
	 */
	private void saveCrashInfoFile(Throwable ex) {
		LogUtil.log(tag, "saveCrashInfoFile:" + ex.getMessage());
		StringBuffer sb = new StringBuffer();
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String date = format.format(new Date());
			sb.append("**********exception*************");
			sb.append("\r\n" + date + "\n");
			sb.append("");
			// 获取错误信息
			Writer writer = new StringWriter();
			PrintWriter printWriter = new PrintWriter(writer);
			ex.printStackTrace(printWriter);
			Throwable cause = ex.getCause();
			// The outer trace already contains its own Caused-by sections, and each cause in the
			// chain is then printed again here as a separate full trace.
			while (cause != null) {
				cause.printStackTrace(printWriter);
				cause = cause.getCause();
			}
			printWriter.flush();
			printWriter.close();
			String result = writer.toString();
			sb.append(result);
			FileLogger.getInstance().writeLog(sb.toString(), 1);
			LogUtil.log(tag, "问题的原因为：" + sb.toString());
		} catch (Exception e) {
			LogUtil.log(tag, "an error occured while writing file... e=" + e.getMessage());
			sb.append("an error occured while writing file...\r\n");
			FileLogger.getInstance().writeLog(sb.toString(), 1);
		}
	}

	public void init(Context ctx) {
		LogUtil.log(tag, "init");
		context = ctx;
		// The existing default handler is kept before this instance replaces it so it can still be
		// called as a fallback; a repeated init does not take this instance as its own fallback.
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		}
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread t, Throwable ex) {
		LogUtil.log(tag, "uncaughtException");
		// The crash is logged first and the previous default handler then runs as well.
		handleException(ex);
		// The previous handler is null when no default handler existed before init, and in that
		// case the crash is only logged.
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(t, ex);
		}
	}
}
