package app.localdb;

import reports.CrashReportHolder;

import android.database.Cursor;
import android.util.Log;
import android.view.SurfaceHolder;

import androidx.room.L_2;
import androidx.room.P_2;

import com.demo.base.project.data.model.local.CategoryLocal;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import tasks.TaskContinuation;
import preview.PreviewHolderOwner;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import settings.SettingsData;

import crash.CrashReportingController;
import crash.DataCollectionState;
import crash.FileFilter;
import crash.ReportSender;

import persistence.PersistedFileList;

import geometry.ViewSize;

/**
 * One Callable for several jobs. first and second are cast per type, so a wrong pairing throws
 * ClassCastException.
 */
public final class CallableTask implements Callable {
    // Selects the job that call() runs.
    public final int type;
    public final Object first;
    public final Object second;

    public CallableTask(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Type 1 takes a Boolean second, and type 2 takes a ReportSender and a SettingsData. Any other
     * type runs second as a Runnable.
     */
    public final Task runTask() {
        Task task;
        int i = this.type;
        final Object first = this.first;
        Object second = this.second;
        switch (i) {
            case 1: {
                final boolean isLoggable = (Boolean) second;
                // false discards reports: every report file matching the filter and every
                // persisted file is deleted, then reportActionSource is resolved with null.
                if (!isLoggable) {
                    // Level 2 is Log.VERBOSE, and the 3 below is Log.DEBUG.
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", (Throwable) null);
                    }
                    final CrashReportHolder holder = (CrashReportHolder) first;
                    final FileFilter filter = CrashReportingController.reportFileFilter;
                    File[] listFiles = ((CrashReportingController) holder.controller).fileStore.getReportsDirectory().listFiles(filter);
                    // listFiles returns null when the directory is missing or cannot be read.
                    // Swapping in an empty array lets the loop run unchanged.
                    if (listFiles == null) {
                        listFiles = new File[0];
                    }
                    for (int j = 0, length = listFiles.length; j < length; ++j) {
                        listFiles[j].delete();
                    }
                    final ArrayList persistedFiles = (ArrayList) ((PersistedFileList) ((CrashReportingController) holder.controller).reportStore.fileList).getFiles();
                    final int length2 = persistedFiles.size();
                    for (int l = 0; l < length2; ++l) {
                        ((File) persistedFiles.get(l)).delete();
                    }
                    ((CrashReportingController) holder.controller).reportActionSource.trySetResult((Object) null);
                    task = Tasks.forResult((Object) null);
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", (Throwable) null);
                    }
                    final CrashReportHolder holder = (CrashReportHolder) first;
                    final DataCollectionState dataCollection = ((CrashReportingController) holder.controller).dataCollection;
                    if (isLoggable) {
                        // Approval is signalled before chaining, and the continuation runs on the
                        // worker's executor once holder.task succeeds.
                        dataCollection.approvalSource.trySetResult((Object) null);
                        final Executor executor = ((CrashReportingController) holder.controller).worker.executor;
                        task = ((Task) holder.task).onSuccessTask(executor, new TaskContinuation(this, executor));
                    } else {
                        dataCollection.getClass();
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                }
                return task;
            }
            case 2: {
                return ReportSender.sendReports((ReportSender) first, (SettingsData) second);
            }
            default: {
                ((Runnable) second).run();
                return Tasks.forResult((Object) null);
            }
        }
    }

    public final Object call() {
        int i = this.type;
        final Object first = this.first;
        Object second = this.second;
        switch (i) {
            // Type 3: first is a PreviewHolderOwner whose surfaceSize fixes the surface
            // dimensions.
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
                final Cursor cursor = com.bumptech.glide.d_2.F((L_2) ((LocalDao) first).database, (P_2) second);
                // The cursor is closed in finally, so it is released even when a read throws.
                try {
                    final int idIndex = com.bumptech.glide.c_2.F(cursor, "id");
                    final int nameIndex = com.bumptech.glide.c_2.F(cursor, "name");
                    // getCount sizes the list up front.
                    final ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final CategoryLocal category = new CategoryLocal();
                        category.setId(cursor.getInt(idIndex));
                        // A NULL name stays null rather than becoming an empty string.
                        category.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                        list.add(category);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            // Types other than 0 to 3 also go to runTask, which treats second as a Runnable.
            default: {
                return this.runTask();
            }
        }
    }

    public final void finalize() throws Throwable {
        Object query = this.second;
        int kind = this.type;
        switch (kind) {
            // Only type 0 releases its second object, and only at finalization, not when call()
            // returns.
            case 0: {
                ((P_2) query).release();
                return;
            }
            default: {
                super.finalize();
            }
        }
    }
}
