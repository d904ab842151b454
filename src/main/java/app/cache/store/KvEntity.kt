/*
 * Defines a Room row for table kvlite, keyed by a string. Each row holds an optional text value,
 * an int, a long counter and two long timestamps, and SQL defaults each column to empty text or 0.
 * The int column also serves as a boolean flag through setIntValueFromBoolean and isIntValueSet.
 */
package app.cache.store

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.protect.strings.StringDecoder
import core.text.StringCipher

@Entity(tableName = "kvlite")
data class KvEntity(
    @PrimaryKey @ColumnInfo(name = "keys") val key : String
    , @ColumnInfo(name = "text1", defaultValue = "''") var value: String? = null
    , @ColumnInfo(name = "int1", defaultValue = "0") var intValue: Int = 0
    , @ColumnInfo(name = "int2", defaultValue = "0") var counter: Long = 0
    , @ColumnInfo(name = "created_at", defaultValue = "0") var createdAt: Long = 0
    , @ColumnInfo(name = "update_at", defaultValue = "0") var updatedAt: Long = 0
) {

    /**
     * Any nonzero value counts as set, so both 1 from setIntValueFromBoolean(true) and -5 give
     * true; only 0 gives false.
     */
    val isIntValueSet : Boolean
        get() = intValue != 0

    fun setIntValueFromBoolean(value: Boolean) {
        intValue = if (value) 1 else 0
    }

    /**
     * Builds the text by alternating decoded separator strings with the six fields in declaration
     * order, ending with ')'; a null value is appended as the text null.
     */
    override fun toString(): String {
        return StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 56))
            .append(key)
            .append(StringDecoder.decode(byteArrayOf(), 177))
            .append(value)
            .append(StringDecoder.decode(byteArrayOf(), 175))
            .append(intValue)
            .append(StringDecoder.decode(byteArrayOf(), 180))
            .append(counter)
            .append(StringCipher.decode(byteArrayOf(), 72))
            .append(createdAt)
            .append(StringDecoder.decode(byteArrayOf(), 68))
            .append(updatedAt)
            .append(')')
            .toString()
    }
}
