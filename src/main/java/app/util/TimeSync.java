/*
 * Keeps one process-wide clock that can be corrected from network time. sync runs on TaskExecutor
 * and asks each host in turn through SntpClient until one answers, then records an
 * elapsed-realtime reading paired with a corrected wall time. getNow extrapolates from that pair,
 * and falls back to local wall time until a sync has succeeded.
 */
package app.util;

import android.os.SystemClock;

import app.strings.EncodedStrings;
import app.task.TaskExecutor;

import java.util.Date;

public class TimeSync {
	private static TimeSync instance = null;
	public boolean synced = false;
	public static String TAG = "DNTimeUtils";
	/**
	 * This is the elapsed-realtime reading taken at a successful sync; 0 means no sync yet, which
	 * getNow checks.
	 */
	private long syncElapsedMillis;
	private long syncTimeMillis;
	private String[] hosts = new String[] {
    };

	public static TimeSync getInstance() {
		if (instance == null) {
			instance = new TimeSync();
		}
		return instance;
	}
	
	/**
	 * 获取当前系统时间
	 */
	public Date getNow() {
		long now = SystemClock.elapsedRealtime();
		// 还未更新，使用本地时间
		if (syncElapsedMillis == 0) {
			return new Date(System.currentTimeMillis() - SystemClock.elapsedRealtime() + now);
		}
		// Adds the time elapsed since the sync to the synced wall time; for example, synced at
		// elapsed 5000 with time T and called at elapsed 8000, it gives T + 3000, regardless of
		// later changes to the device clock.
		return new Date(now - syncElapsedMillis + syncTimeMillis);
	}

	/**
	 * 网络获取当前时间
	 */
	public void sync() {
		TaskExecutor.getInstance().execute(new Runnable() {
			
			@Override
			public void run() {
				SntpClient client = new SntpClient();
				for (String host : hosts) {
                    // The first host whose request succeeds ends the loop; if none does, the
                    // fields stay untouched and synced stays false.
                    if (client.requestTime(host, 30000)) {
                        long now = client.getNtpTime() + SystemClock.elapsedRealtime()
                                - client.getNtpTimeReference();
                        // This seconds value is used only in the debug log line below.
                        now = now / 1000;
                        Logger2.debug(TAG, EncodedStrings.decode(new byte[]{}, 49) + now);
                        syncElapsedMillis = SystemClock.elapsedRealtime();
                        syncTimeMillis = System.currentTimeMillis() + client.getClockOffset();
                        synced = true;
                        break;
                    }
                }
			}
		});
	}

	/**
	 * 获取系统经过的时间
	 */
	public long elapsedRealtime() {
		return SystemClock.elapsedRealtime();
	}
}
