/*
 * Manages app media files on disk and exposes a flow of premium status. copyToMediaFolder streams
 * a content Uri into a new timestamped file under the app's external Pictures directory and
 * returns that file's Uri. deleteFile removes the file at a Uri's path. billingFlow first emits
 * the stored premium flag, then emits that flag again on each purchase event.
 */
package com.demo.base.project.utils

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import com.base.billing.BillingManager
import com.demo.base.project.data.model.enums.MediaType
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

object MediaFileUtils {
    fun deleteFile(context: Application, fileUri: String) {
        val uri = Uri.parse(fileUri)
        try {
            // If the Uri has no path, nothing is deleted and "null" is logged.
            val isDelete = uri.path?.let { File(it).delete() }
            Log.d("AAA", isDelete.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun copyToMediaFolder(context: Context, uri: Uri, type: MediaType): Uri {
        val inputStream = context.contentResolver.openInputStream(uri)
        val appFolder = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), type.folder)
        if (!appFolder.exists()) {
            appFolder.mkdirs()
        }

        // For example, with prefixName "a" and mineType "png", a copy made at 1000 ms is named
        // a_1000.png.
        val file = File(appFolder, "${type.prefixName}_${System.currentTimeMillis()}.${type.mineType}")
        val outputStream = FileOutputStream(file)

        val buffer = ByteArray(8192)
        var read: Int
        // Kiểm tra null trước khi sử dụng inputStream
        if (inputStream != null) {
            // Đảm bảo inputStream không null khi đọc dữ liệu
            while (inputStream.read(buffer).also { read = it } >= 0) {
                outputStream.write(buffer, 0, read)
            }
        }

        // Đóng luồng sau khi sử dụng
        inputStream?.close()
        outputStream.close()

        return Uri.fromFile(file)
    }

    val billingFlow: Flow<Boolean> = flow {
        // Each purchase event is replaced with a fresh read of BillingPref.isPremium rather than
        // the event's own value.
        BillingManager.purchaseEventFlow.collect(BillingFlowCollector(this))
    }.onStart {
        // Runs before collection starts, so collectors get the current state without waiting for a
        // purchase event.
        with(BillingStateEmitter()) {
            invoke()
        }
    }
}
