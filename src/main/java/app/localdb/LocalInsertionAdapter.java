package app.localdb;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import com.demo.base.project.data.model.local.CategoryLocal;
import com.demo.base.project.data.model.local.VideoLocal;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The type given at construction picks both the SQL in createQuery() and the binding in bind(),
 * so the two must stay in step.
 */
public final class LocalInsertionAdapter extends EntityInsertionAdapter<Object> {
    // 0 inserts VideoLocal rows, any other value inserts CategoryLocal rows.
    public final int type;
    public LocalInsertionAdapter(RoomDatabase database, int type) {
        super(database);
        this.type = type;
    }

    @Override
    public final String createQuery() {
        switch (this.type) {
            case 0:
                // nullif(?, 0) stores an id of 0 as NULL. OR ABORT makes a constraint conflict
                // fail this statement.
                return "INSERT OR ABORT INTO `VideoLocal` (`id`,`idCategory`,`name`,`uriThumb`,`uriVideo`) VALUES (nullif(?, 0),?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `CategoryLocal` (`id`,`name`) VALUES (nullif(?, 0),?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object value) {
        // value must be a VideoLocal for type 0 and a CategoryLocal otherwise, or the cast throws
        // ClassCastException. Placeholder indexes are 1-based and follow the column order in
        // createQuery().
        int i = this.type;
        switch (i) {
            case 0: {
                VideoLocal obj = (VideoLocal) value;
                stmt.bindLong(1, obj.getId());
                stmt.bindLong(2, obj.getIdCategory());
                // Null string fields are bound as SQL NULL explicitly.
                if (obj.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, obj.getName());
                }
                if (obj.getUriThumb() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, obj.getUriThumb());
                }
                if (obj.getUriVideo() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, obj.getUriVideo());
                }
                return;
            }
            default: {
                CategoryLocal entity = (CategoryLocal) value;
                stmt.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getName());
                }
            }
        }
    }
}
