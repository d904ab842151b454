/*
 * Keeps a stack of ad templates whose downloaded apps are not yet installed, persisted as one
 * Java-serialized Stack in a file in the cache directory. loadCache reads that file once on a
 * background task, drops templates whose download file is gone or older than seven days, and
 * writes the survivors back. saveAsync and removeAsync change the in-memory stack on background
 * tasks and rewrite the whole file each time. pollValidTemplate scans a copy to pick the newest
 * template that can still be installed. The work of each runs under the singleton's lock, so
 * loads, appends and removals never interleave.
 */
package com.kwad.sdk.install.cache;

import android.content.Context;

import com.kwad.components.core.crash.SdkExceptionReporter;
import com.kwad.sdk.core.config.HostList;
import com.kwad.sdk.core.download.DownloadPathHelper;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.helper.AdInfoExtractor;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.install.cache.stat.InstallStat;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.AppPackageUtils;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.StorageUtils;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.UiTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;

import com.text.cipher.TextDecoder;
import runtime.strings.support.core.codec.StringDecoder;

public class TemplateCache {
	/**
	 * Fired from the background load task: success after the filtered stack is written back,
	 * failure when the write fails, or when the read fails and a callback is given.
	 */
	public interface CacheCallback {
		void onLoadSuccess();

		void onLoadFailed();
	}

	private static volatile TemplateCache sInstance;

	/**
	 * The top holds the most recently saved template; loadCache replaces the whole stack with the
	 * deserialized one.
	 */
	private Stack<AdTemplate> mTemplateStack = new Stack<>();

	/**
	 * Set before the background task runs, so later loadCache calls do nothing even if that task
	 * returned early or failed.
	 */
	private boolean mHasInit;

	private File cacheFile;

	/**
	 * Created lazily and memoized; mkdir creates only the last directory level, and a
	 * createNewFile failure is printed while the File object is still returned.
	 */
	private synchronized File getCacheFile() {
		if (cacheFile != null) {
			return cacheFile;
		}
		String cacheDir = StorageUtils.getCacheDirPath(ServiceProvider.getContext());
		File cacheDirFile = new File(cacheDir);
		if (!cacheDirFile.exists()) {
			cacheDirFile.mkdir();
		}
		cacheFile = new File(cacheDir + File.separator + StringDecoder.decode(new byte[]{}, 102));
		if (!cacheFile.exists()) {
			try {
				cacheFile.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return cacheFile;
	}

	private TemplateCache() {
	}

	/**
	 * Double-checked locking on the volatile field yields a single instance.
	 */
	public static TemplateCache getInstance() {
		if (sInstance == null) {
			synchronized (TemplateCache.class) {
				if (sInstance == null) {
					sInstance = new TemplateCache();
				}
			}
		}
		return sInstance;
	}

	//幂等方法，多次调用只会执行一次
	public final synchronized void loadCache(final CacheCallback callback) {
		if (mHasInit) {
			return;
		}
		mHasInit = true;
		// The task takes the instance lock again, so it waits until loadCache returns and holds
		// off appends and removals while it reads and rewrites the file.
		TaskExecutor.execute(new UiTask() {
			@Override
			public final void doTask() {
				try {
					synchronized (TemplateCache.this) {
						// Loading is skipped when the host switch is off or InstallStat already
						// has a count; no callback fires in either case.
						if (HostList.getInstallCacheSwitch() == 0) {
							return;
						}
						if (InstallStat.getCount() > 0) {
							return;
						}

						Map<String, Boolean> filterUrlMap = new HashMap<>();
						ObjectInputStream ois = null;
						File cacheFile = getCacheFile();
						try {//判断文件是否存在
							if (!cacheFile.exists()) {
								Logger2.debug(StringDecoder.decode(new byte[]{}, 154), TextDecoder.decode(new byte[]{}, 187));
							}
							// Cleared first, so a failed read leaves an empty stack rather than
							// stale entries. A freshly created empty file makes the
							// ObjectInputStream constructor throw EOFException, which lands in the
							// catch below.
							mTemplateStack.clear();

							ois = new ObjectInputStream(new FileInputStream(cacheFile));
							mTemplateStack = (Stack) ois.readObject();
							// Popping into resultStack reverses the order and popping back
							// restores it. For example, stored [A, B, C] with B expired gives
							// resultStack [C, A] and then mTemplateStack [A, C], with the oldest
							// entry still at the bottom.
							if (!mTemplateStack.isEmpty()) {
								//如果用户七天下载都没有安装监测上报，那么缓存清理
								Stack<AdTemplate> resultStack = new Stack<>();
								while (!mTemplateStack.isEmpty()) {
									AdTemplate template = mTemplateStack.pop();
									if (template != null) {
										String url = String.valueOf(AdInfoExtractor.getTemplateId(template));

										File templateFile = getTemplateFile(template);
										// A template survives only if its download file is valid,
										// exists and was modified less than seven days ago;
										// otherwise its template id goes into filterUrlMap.
										if (templateFile != null && (templateFile.exists() && (templateFile.lastModified() + CACHE_EXPIRE_MILLIS >
												System.currentTimeMillis()))) {
											resultStack.push(template);
										} else {//需要过滤掉的
											filterUrlMap.put(url, true);
										}
									}
								}
								while (!resultStack.isEmpty()) {
									mTemplateStack.push(resultStack.pop());
								}
							}
						} catch (Exception exception) {
							Logger2.debug(TextDecoder.decode(new byte[]{}, 104), TextDecoder.decode(new byte[]{}, 102) + exception);
							// without a callback the current stack is still written back
							if (callback != null) {
								callback.onLoadFailed();
								return;
							}
						} finally {
							IoUtils.closeQuietly(ois);
						}
						// The filtered stack overwrites the file, so expired entries do not come
						// back on the next load.
						ObjectOutputStream oos = null;
						try {
							oos = new ObjectOutputStream(new FileOutputStream(cacheFile));
							oos.writeObject(mTemplateStack);
						} catch (Exception e) {
							Logger2.printStackTrace(e);
							if (callback != null) {
								callback.onLoadFailed();
							}
							return;
						} finally {
							IoUtils.closeQuietly(oos);
						}
						if (callback != null) {
							callback.onLoadSuccess();
						}
					}
				} catch (Throwable throwable) {
					SdkExceptionReporter.reportSdkCaughtException(throwable);
				}
			}
		}
		);
	}

	/**
	 * Works on a clone, so the stored stack is never popped. Returns the newest template whose
	 * file is present and fresh and whose package is not installed, and leaves it in the cache;
	 * null when none qualifies.
	 */
	public final synchronized AdTemplate pollValidTemplate() {
		Stack<AdTemplate> stack = (Stack<AdTemplate>) mTemplateStack.clone();
		while (!stack.isEmpty()) {
			AdTemplate template = stack.pop();
			if (template == null) {
				continue;
			}
			String pkgName = AdInfoExtractor.getAdInfo(template).adBaseInfo.appPackageName;
			Context context = ServiceProvider.getContext();
			File templateFile = getTemplateFile(template);
			if (templateFile != null && templateFile.exists() &&
					(templateFile.lastModified() + CACHE_EXPIRE_MILLIS > System.currentTimeMillis())
					&& !AppPackageUtils.isAppInstalled(context, pkgName)) {//判断下载完成，和过期
				return template;
			}
		}
		return null;
	}

	/**
	 * Null is ignored; otherwise the append and the full file rewrite run on a TaskExecutor task.
	 */
	public final void saveAsync(AdTemplate template) {
		if (template == null) {
			return;
		}
		TaskExecutor.execute(new UiTask() {
			@Override
			public void doTask() {
				appendAndPersist(template);
			}
		});
	}


	public final void removeAsync(AdTemplate template) {
		if (template == null) {
			return;
		}
		TaskExecutor.execute(new UiTask() {
			@Override
			public void doTask() {
				removeAndPersist(template);
			}
		});
	}

	/**
	 * Returns null when FileUtils rejects the path, and callers treat that the same as a missing
	 * file.
	 */
	private static File getTemplateFile(AdTemplate adTemplate) {
		String url = DownloadPathHelper.getDownloadFilePath(AdInfoExtractor.getAdInfo(adTemplate));
		File file = new File(url);
		if (FileUtils.isValidFile(file)) {
			return file;
		}
		return null;
	}

	/**
	 * add pushes onto the top, so pollValidTemplate checks the newest save first; a write failure
	 * is only logged and the entry stays in memory.
	 */
	private synchronized void appendAndPersist(AdTemplate template) {
		mTemplateStack.add(template);
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(new FileOutputStream(getCacheFile()));
			oos.writeObject(mTemplateStack);
		} catch (Exception e) {
			Logger2.printStackTrace(e);
		} finally {
			IoUtils.closeQuietly(oos);
		}
	}

	/**
	 * Removes every entry with the same template id, so duplicates from repeated saves go
	 * together; when nothing matched, the file is left untouched.
	 */
	private synchronized void removeAndPersist(AdTemplate template) {
		boolean changed = false;
		Iterator<AdTemplate> iterator = mTemplateStack.iterator();
		while (iterator.hasNext()) {
			AdTemplate temp = iterator.next();
			if (AdInfoExtractor.getTemplateId(temp) == AdInfoExtractor.getTemplateId(template)) {
				iterator.remove();
				changed = true;
			}
		}
		if (!changed) {
			return;
		}
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(new FileOutputStream(cacheFile));
			oos.writeObject(mTemplateStack);
		} catch (Exception e) {
			Logger2.debug(StringDecoder.decode(new byte[]{}, 154), TextDecoder.decode(new byte[]{}, 45) + e);
		} finally {
			IoUtils.closeQuietly(oos);
		}
	}

	/**
	 * Seven days: 7 × 24 × 3600 × 1000 = 604,800,000 ms.
	 */
	private static final long CACHE_EXPIRE_MILLIS = 604800000L;
}
