package entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of tb_search_history: one searched keyword and when it was searched.
 */
@Entity(tableName = "tb_search_history")
public class SearchHistory {
    /**
     * A row inserted with id 0 gets the next generated id.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    /**
     * Nullable column: the table declares keyword without NOT NULL.
     */
    public String keyword;
    public long time;
}
