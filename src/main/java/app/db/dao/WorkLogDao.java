/*
 * Room DAO over the WorkLogEntity table that inserts HistoryEntry rows and reads them back newest
 * first by wid.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WorkLogDao {
    @Insert
    void insert(HistoryEntry item);

    @Query("SELECT  * FROM WorkLogEntity order by wid desc limit :limit")
    List<HistoryEntry> getLogs(int limit);

    /**
     * Room yields null when the table has no rows.
     */
    @Query("select * from WorkLogEntity order by wid DESC limit 1")
    HistoryEntry getLatest();
}
