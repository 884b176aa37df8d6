/*
 * Runs one of several jobs picked by type when used as a Callable. Type 3 sizes a SurfaceHolder to
 * its owner's surface size, and type 0 reads CategoryLocal rows from a query on the VideoDao's
 * database. Any other type runs second as a Runnable through runTask(), which returns an already
 * completed Task with a null result. first and second are cast according to type, so a mismatched
 * pair throws ClassCastException. For type 0, finalize() releases the query held in second.
 */
package app.localdb;


import android.database.Cursor;
import android.util.Log;
import android.view.SurfaceHolder;

import localdb.VideoDao;
import androidx.room.RoomSQLiteQuery;

import com.demo.base.project.data.model.local.CategoryLocal;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import preview.PreviewHolderOwner;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;




import geometry.ViewSize;

public final class CallableTask implements Callable {
    // Selects the job that call() runs.
    public final int type;
    /**
     * The meaning depends on type: for 0 a VideoDao and a RoomSQLiteQuery, for 3 a
     * PreviewHolderOwner and a SurfaceHolder, otherwise second is a Runnable.
     */
    public final Object first;
    public final Object second;

    public CallableTask(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Any type other than 0 and 3 runs second as a Runnable.
     */
    public final Task runTask() {
        Task task;
        int i = this.type;
        final Object first = this.first;
        Object second = this.second;
        switch (i) {
            default: {
                ((Runnable) second).run();
                // run() executes synchronously on the calling thread before the Task is built, so
                // an exception from it propagates to the caller rather than failing the Task.
                return Tasks.forResult((Object) null);
            }
        }
    }

    public final Object call() {
        int i = this.type;
        final Object first = this.first;
        Object second = this.second;
        switch (i) {
            case 3: {
                final SurfaceHolder surfaceHolder = (SurfaceHolder) second;
                final ViewSize size = ((PreviewHolderOwner) first).surfaceSize;
                surfaceHolder.setFixedSize(size.width, size.height);
                return null;
            }
            case 2:
            case 1: {
                return this.runTask();
            }
            case 0: {
                final Cursor cursor = com.bumptech.glide.d_2.F(((VideoDao) first).db, (RoomSQLiteQuery) second);
                try {
                    final int idIndex = com.bumptech.glide.c_2.F(cursor, "id");
                    final int nameIndex = com.bumptech.glide.c_2.F(cursor, "name");
                    // Sizing the list by the row count avoids regrowth; an empty result gives an
                    // empty list, not null.
                    final ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final CategoryLocal category = new CategoryLocal();
                        category.setId(cursor.getInt(idIndex));
                        // A NULL name column stays null on the entity instead of becoming an empty
                        // string.
                        category.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                        list.add(category);
                    }
                    return list;
                } finally {
                    // Closing in finally frees the cursor even if reading a row throws.
                    cursor.close();
                }
            }
            default: {
                return this.runTask();
            }
        }
    }

    public final void finalize() throws Throwable {
        Object query = this.second;
        int kind = this.type;
        switch (kind) {
            case 0: {
                ((RoomSQLiteQuery) query).release();
                return;
            }
            default: {
                super.finalize();
            }
        }
    }
}
