/*
 * Provides a key-value cache over a Room database, with matching synchronous, RxJava and coroutine
 * entry points. The synchronous functions on CacheStore do the real work: the getters read one
 * field of the row that dao.findByKey returns, and the put functions build a fresh KvEntity, stamp
 * it and pass it to dao.upsert. RxCacheStore and CoroutineCacheStore only wrap those same
 * functions so they run on IO threads. The database is opened lazily, so AppContextHolder must
 * already hold a Context and component before any read or write.
 */
package app.cache.store

import android.content.Context
import androidx.room.Room
import app.crypt.StringDecoder
import app.lifecycle.startup.AppContextHolder
import com.google.gson.Gson
import com.kvstore.boos.AppDatabase
import com.strings.codec.StringCodec
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.toByteString

/** 提供统一的本地缓存门面，封装 Room、Gson 等基础设施。 */
object CacheStore {
    /** Lazily 初始化的 Room 数据库实例，保证首次使用时才创建。 */
    private val database by lazy {
        // The builder does not call allowMainThreadQueries, so Room throws if the synchronous
        // functions below run on the main thread. Only the wrappers move work off it.
        // Multi-instance invalidation lets other instances of this database see changes, and the
        // migration covers schema version 1 to 2.
        Room.databaseBuilder(
            /* context = */ context,
            /* klass = */
            AppDatabase::class.java,
            /* name = */
            StringCodec.decode(byteArrayOf(), 118)
        ).enableMultiInstanceInvalidation().addMigrations(KvMigration1To2()).build()
    }

    /** Lazily 获取的 DAO。 */
    val dao: KvDao by lazy { database.kvDao() }

    /** RxJava 变体封装，产出 Single/Maybe 风格接口。 */
    val rxStore: RxCacheStore by lazy { RxCacheStore() }

    /** 返回 RxJava 变体封装。 */
    fun rx(): RxCacheStore = rxStore

    /** Kotlin 协程变体封装，便于挂起调用。 */
    val coroutineStore: CoroutineCacheStore by lazy { CoroutineCacheStore() }

    @JvmField
    val KEY_PREFIX: String = StringDecoder.decode(byteArrayOf(), 211)

    /** 从全局持有者取出 Context。 */
    private val context: Context
        get() = AppContextHolder.getContext()

    /** 复用全局组件提供的 Gson 实例。 */
    private val gson: Gson
        get() = AppContextHolder.getComponent().gson()

    /** 以冒号拼接各段构建键，后缀为空时省略。 */
    @JvmStatic
    fun buildKey(scope: String, key: String, suffix: String? = null): String {
        // An empty suffix counts as absent: buildKey("user", "id", "") gives "user:id", while
        // suffix "v2" gives "user:id:v2".
        if (suffix.isNullOrEmpty()) {
            return "$scope:$key"
        }
        return "$scope:$key:$suffix"
    }

    /** 将键的哈希码按大端序转为十六进制字符串。 */
    @JvmStatic
    fun hashKey(key: String): String {
        // The four bytes are written high byte first, so the result is always eight lowercase hex
        // digits. For example, "ab" hashes to 3105 (0x0C21) and becomes "00000c21".
        val hashCode = key.hashCode()
        return byteArrayOf(
            (hashCode ushr 24).toByte(),
            (hashCode ushr 16).toByte(),
            (hashCode ushr 8).toByte(),
            hashCode.toByte()
        ).toByteString().hex()
    }

    /** 读取条目的整数值，未命中时返回默认值。 */
    fun getInt(key: String, defaultValue: Int = 0): Int {
        // A missing row and a stored value both come back as plain Ints, so callers cannot tell a
        // miss from a value equal to the default.
        return dao.findByKey(key)?.intValue ?: defaultValue
    }

    /** 读取条目的长整型计数器字段，未命中时返回默认值。 */
    fun getLong(key: String, defaultValue: Long = 0L): Long {
        return dao.findByKey(key)?.counter ?: defaultValue
    }

    /** 读取条目的布尔值，未命中时返回默认值。 */
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        // Reads isIntValueSet, while putBoolean writes through setIntValueFromBoolean.
        return dao.findByKey(key)?.isIntValueSet ?: defaultValue
    }

    /** 返回条目的字符串值，未命中或为空时返回空串。 */
    fun getString(key: String): String {
        // A missing row and a null value both come back as "".
        return dao.findByKey(key)?.value.orEmpty()
    }

    /** 删除指定键对应的数据，不存在时返回 false。 */
    fun delete(key: String): Boolean {
        // Builds a KvEntity holding only the key and returns true when the dao reports at least
        // one row removed.
        return dao.delete(KvEntity(key = key)) > 0
    }

    /**
     * Each Single defers its database call until subscription and runs it on Schedulers.io(). An
     * exception from the underlying call arrives as onError.
     */
    class RxCacheStore {
        /**
         * Returns the Single form of getInt with default 0. It does not return a KvEntity.
         */
        fun resolveEntry(key: String) = getInt(key)

        fun readInt(key: String, defaultValue: Int) = getInt(key, defaultValue)

        fun getInt(key: String, defaultValue: Int = 0): Single<Int> {
            return Single.fromCallable { CacheStore.getInt(key, defaultValue) }.subscribeOn(ioScheduler)
        }

        fun getLong(key: String, defaultValue: Long = 0L): Single<Long> {
            return Single.fromCallable { CacheStore.getLong(key, defaultValue) }.subscribeOn(ioScheduler)
        }

        fun getBoolean(key: String, defaultValue: Boolean = false): Single<Boolean> {
            return Single.fromCallable { CacheStore.getBoolean(key, defaultValue) }
                .subscribeOn(ioScheduler)
        }

        fun getString(key: String): Single<String> {
            return Single.fromCallable { CacheStore.getString(key) }.subscribeOn(ioScheduler)
        }

        fun getEntry(key: String): Maybe<KvEntity> {
            // Completes empty on a miss, so subscribers get onComplete rather than a null value.
            // An exception thrown inside create is passed on as onError.
            return Maybe.create<KvEntity> { emitter ->
                val entry = CacheStore.getEntry(key)
                // Skips emitting when the subscriber disposed while the query was running.
                if (!emitter.isDisposed) {
                    if (entry != null) {
                        emitter.onSuccess(entry)
                    } else {
                        emitter.onComplete()
                    }
                }
            }.subscribeOn(ioScheduler)
        }

        fun putValue(key: String, value: Any): Single<KvEntity> {
            return Single.fromCallable { CacheStore.putValue(key, value) }.subscribeOn(ioScheduler)
        }

        fun putString(key: String, value: String): Single<KvEntity> {
            return Single.fromCallable { CacheStore.putString(key, value) }.subscribeOn(ioScheduler)
        }

        fun delete(key: String): Single<Boolean> {
            return Single.fromCallable { CacheStore.delete(key) }.subscribeOn(ioScheduler)
        }

        /**
         * Despite the name, the timestamp goes into the counter field, as createWithExpiry does.
         */
        fun createEntryAsync(key: String, timestamp: Long): Single<KvEntity> {
            return Single.fromCallable { CacheStore.createWithExpiry(key, timestamp) }.subscribeOn(ioScheduler)
        }

        fun putIntAsync(key: String, newValue: Int): Single<KvEntity> {
            return Single.fromCallable { CacheStore.putInt(key, newValue) }.subscribeOn(ioScheduler)
        }

        fun putBooleanAsync(key: String, newValue: Boolean): Single<KvEntity> {
            return Single.fromCallable { CacheStore.putBoolean(key, newValue) }.subscribeOn(ioScheduler)
        }

        /** IO 调度器。 */
        private val ioScheduler: Scheduler
            get() = Schedulers.io()
    }

    /** 协程辅助类，内部绑定 IO 调度器与独立的 Job。 */
    class CoroutineCacheStore {
        /** 对外暴露的 IO 调度器。 */
        val dispatcher: CoroutineDispatcher = Dispatchers.IO

        /** 所有挂起操作共用的上下文：IO 调度器加独立的 Job。 */
        private val job: CompletableJob = Job()
        /**
         * Because this context carries its own Job, each withContext block runs as a child of job
         * rather than of the caller's coroutine. Cancelling job makes every pending and later call
         * on this instance fail.
         */
        private val scopeContext: CoroutineContext = dispatcher + job
        private val coroutineScope = CoroutineScope(scopeContext)

        /**
         * Every suspend function here has the same shape: it switches to IO, calls the matching
         * CacheStore function and resumes the caller with its result.
         */
        suspend fun getInt(key: String, defaultValue: Int = 0): Int = withContext(scopeContext) {
            CacheStore.getInt(key, defaultValue)
        }

        suspend fun getLong(key: String, defaultValue: Long = 0L): Long = withContext(scopeContext) {
            CacheStore.getLong(key, defaultValue)
        }

        suspend fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
            return withContext(scopeContext) { CacheStore.getBoolean(key, defaultValue) }
        }

        suspend fun delete(key: String): Boolean = withContext(scopeContext) {
            CacheStore.delete(key)
        }

        suspend fun createEntry(key: String, timestamp: Long): KvEntity = withContext(scopeContext) {
            createWithExpiry(key, timestamp)
        }

        suspend fun putValue(key: String, value: Any): KvEntity = withContext(scopeContext) {
            CacheStore.putValue(key, value)
        }

        suspend fun putInt(key: String, newValue: Int): KvEntity = withContext(scopeContext) {
            CacheStore.putInt(key, newValue)
        }

        suspend fun putBoolean(key: String, newValue: Boolean): KvEntity = withContext(scopeContext) {
            CacheStore.putBoolean(key, newValue)
        }

        suspend fun putString(key: String, value: String): KvEntity = withContext(scopeContext) {
            CacheStore.putString(key, value)
        }

        suspend fun getString(key: String): String = withContext(scopeContext) {
            CacheStore.getString(key)
        }

        suspend fun getEntry(key: String): KvEntity? = withContext(scopeContext) {
            CacheStore.getEntry(key)
        }
    }

    /** 以给定的键构造 KvEntity，将长整型值写入计数器字段并保存。 */
    fun createWithExpiry(key: String, timestamp: Long): KvEntity {
        // Stores timestamp in counter, which getLong reads back. createdAt and updatedAt are both
        // set to the current time.
        val entity = KvEntity(key = key)
        val now = System.currentTimeMillis()
        entity.counter = timestamp
        entity.createdAt = now
        entity.updatedAt = now
        dao.upsert(entity)
        return entity
    }

    /** 返回数据库中已存在的条目，如果未命中则返回 null。 */
    fun getEntry(key: String): KvEntity? {
        return dao.findByKey(key)
    }

    /** 将整数值持久化到指定键，并保持创建时间与更新时间一致。 */
    fun putInt(key: String, newValue: Int): KvEntity {
        // Every put sends an entity with only the key, one value field and both timestamps set.
        // createdAt is reset to now on each write; any other fields keep KvEntity's defaults.
        val entity = KvEntity(key = key)
        val now = System.currentTimeMillis()
        entity.intValue = newValue
        entity.createdAt = now
        entity.updatedAt = now
        dao.upsert(entity)
        return entity
    }

    /** 字符序列直接保存为文本，其余对象序列化为 JSON 后保存，并返回刷新后的实体。 */
    fun putValue(key: String, value: Any): KvEntity {
        // A String "x" is stored as x, with no JSON quotes, while listOf(1, 2) is stored as
        // "[1,2]". Values read back with getString therefore need parsing only for non-text types.
        val serialized = when (value) {
            is CharSequence -> value.toString()
            else -> gson.toJson(value)
        }
        return putString(key, serialized)
    }

    /** 将布尔值持久化到指定键，并保持创建时间与更新时间一致。 */
    fun putBoolean(key: String, newValue: Boolean): KvEntity {
        val entity = KvEntity(key = key)
        val now = System.currentTimeMillis()
        entity.setIntValueFromBoolean(newValue)
        entity.createdAt = now
        entity.updatedAt = now
        dao.upsert(entity)
        return entity
    }

    /** 将字符串值持久化到指定键，并保持创建时间与更新时间一致。 */
    fun putString(key: String, value: String): KvEntity {
        // Returns the entity that was passed to upsert, not a row re-read from the database.
        val entity = KvEntity(key = key)
        val now = System.currentTimeMillis()
        entity.value = value
        entity.createdAt = now
        entity.updatedAt = now
        dao.upsert(entity)
        return entity
    }
}
