package app.db.dao

import android.annotation.SuppressLint
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.decoder.strings.StringDecoder
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
@Entity
class HistoryEntry {

    /**
     * Gson reads and writes this field as "wid". The default of 0 lets Room assign the id on
     * insert.
     */
    @SerializedName("wid")
    @PrimaryKey(autoGenerate = true)

    var recordId: Int = 0

    @ColumnInfo(name = "name")
    @SerializedName("name")
    var name: String = ""


    // Defaults to the creation time, formatted with the decoded pattern
    @ColumnInfo(name = "time")
    @SerializedName("time")
    var time: String = SimpleDateFormat(StringDecoder.decrypt(byteArrayOf(), 11)).format(Date())

}
