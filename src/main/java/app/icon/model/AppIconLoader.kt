/*
 * Loads an app icon as a Drawable for Glide from an AppIconModel. buildLoadData checks the model's
 * fields in a fixed order (ApplicationInfo, then a non-empty file path, else the package name) and
 * wraps the matching fetcher in LoadData. The model itself is the cache key, so its equals and
 * hashCode decide cache hits. Each fetcher queries PackageManager synchronously inside loadData
 * and reports exactly one of onDataReady or onLoadFailed. LoaderFactory creates a fresh loader on
 * each build call.
 */
package app.icon.model

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.codec.strings.TextDecoder
import com.core.util.text.decode.StringDecoder

class AppIconLoader(context: Context) : ModelLoader<AppIconModel, Drawable> {

    /**
     * The application context is kept so that a loader built from an Activity does not hold that
     * Activity alive.
     */
    private val context = context.applicationContext

    // Picks the fetcher by which source the model carries: ApplicationInfo, archive path, or package name.
    override fun buildLoadData(
        model: AppIconModel,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<Drawable>? {
        // The order matters: a model from fromApplicationInfo has an empty packageName, so testing
        // the package name first would send it to a fetcher that fails.
        return if (model.applicationInfo != null) {
            ModelLoader.LoadData(
                ObjectKey(model),
                AppIconFetcher.ApplicationInfoFetcher(context, model)
            )
        } else if (model.filePath.isNotEmpty()) {
            ModelLoader.LoadData(
                ObjectKey(model),
                AppIconFetcher.ArchiveFetcher(context, model)
            )
        } else {
            // Reached also when every field is empty; PackageNameFetcher then fails with
            // NotFoundException instead of this method returning null.
            ModelLoader.LoadData(
                ObjectKey(model), AppIconFetcher.PackageNameFetcher(context, model)
            )
        }
    }

    /**
     * Accepts every AppIconModel, and buildLoadData never returns null, so each model always gets
     * a fetcher.
     */
    override fun handles(model: AppIconModel): Boolean {
        return true
    }

    class LoaderFactory(private val context: Context) :
        ModelLoaderFactory<AppIconModel, Drawable> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<AppIconModel, Drawable> {
            return AppIconLoader(context)
        }

        override fun teardown() {}
    }

    /**
     * Subclasses share cleanup, cancel, getDataSource, getDataClass and the package-name loadData;
     * only ArchiveFetcher and ApplicationInfoFetcher replace loadData.
     */
    internal sealed class AppIconFetcher(
        val context: Context,
        val model: AppIconModel
    ) : DataFetcher<Drawable> {

        override fun cleanup() {
        }

        override fun cancel() {
        }

        override fun getDataSource(): DataSource {
            // LOCAL tells Glide the icon came from the device itself rather than a remote source.
            return DataSource.LOCAL
        }

        // Default: resolves the icon of an installed package by its name.
        override fun loadData(
            priority: Priority,
            callback: DataFetcher.DataCallback<in Drawable>
        ) {
            // An empty name means the model carried no usable source at all, so the lookup is
            // skipped and the load fails at once.
            if (model.packageName.isEmpty()) {
                callback.onLoadFailed(
                    Resources.NotFoundException(TextDecoder.getLazyInstance(byteArrayOf(), 211))
                )
                return
            }
            val pm = context.packageManager

            val info = try {
                // Throws NameNotFoundException when the package is not installed; the catch turns
                // that into a load failure.
                pm.getApplicationInfo(model.packageName, 0)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                return
            }

            val icon = try {
                pm.getApplicationIcon(info)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                null ?: return
            }

            callback.onDataReady(icon)
        }

        override fun getDataClass(): Class<Drawable> {
            return Drawable::class.java
        }

        /**
         * Adds nothing, so it runs the base class loadData by package name.
         */
        class PackageNameFetcher(context: Context, model: AppIconModel) :
            AppIconFetcher(context, model)

        class ArchiveFetcher(context: Context, model: AppIconModel) : AppIconFetcher(context, model) {

            // Reads the icon from an APK file that need not be installed.
            override fun loadData(
                priority: Priority,
                callback: DataFetcher.DataCallback<in Drawable>
            ) {
                val file = model.filePath
                val pm = context.packageManager
                val info = try {
                    // Returns null for a file that cannot be parsed as a package; that case is
                    // handled below, while thrown errors fail here.
                    pm.getPackageArchiveInfo(file, 0)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }

                val appInfo = info?.applicationInfo
                if (appInfo == null) {
                    callback.onLoadFailed(
                        RuntimeException(StringDecoder.decrypt2(byteArrayOf(), 253) + file)
                    )
                    return
                }
                // Resources of an uninstalled APK are only found when both paths point at the file.
                appInfo.sourceDir = file
                appInfo.publicSourceDir = file

                val icon = try {
                    pm.getApplicationIcon(appInfo)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    null ?: return
                }

                callback.onDataReady(icon)
            }
        }

        class ApplicationInfoFetcher(context: Context, model: AppIconModel) :
            AppIconFetcher(context, model) {

            override fun loadData(
                priority: Priority,
                callback: DataFetcher.DataCallback<in Drawable>
            ) {
                val pm = context.packageManager
                // Yields null when the model has no ApplicationInfo; the return inside catch
                // leaves loadData entirely, so the failure is reported only once.
                val icon = model.applicationInfo?.let {
                    try {
                        pm.getApplicationIcon(it)
                    } catch (e: Exception) {
                        callback.onLoadFailed(e)
                        return
                    }
                }
                // A null icon here can only come from a missing ApplicationInfo, since a failed
                // lookup has already returned.
                if (icon != null) {
                    callback.onDataReady(icon)
                } else {
                    callback.onLoadFailed(RuntimeException(StringDecoder.decrypt2(byteArrayOf(), 154)))
                }
            }
        }
    }
}
