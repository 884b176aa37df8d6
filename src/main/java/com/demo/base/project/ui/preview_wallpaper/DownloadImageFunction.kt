/*
 * Saves the bitmap currently shown in the wallpaper preview to the shared Pictures/BlackPinkApp
 * folder through MediaStore, then reports success on the activity. It is handed to OptionsDialog
 * as a no-argument function. A preview whose drawable is not a BitmapDrawable is not saved and
 * gives no message.
 */
package com.demo.base.project.ui.preview_wallpaper

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import com.demo.base.project.R
import databinding.PreviewWallpaperBinding

class DownloadImageFunction(private val receiver: PreviewWallpaperActivity): () -> Unit {
    override fun invoke() {
        val binding = receiver.binding as PreviewWallpaperBinding
        val drawable = (receiver.binding as PreviewWallpaperBinding).preview.drawable
        var saved = false
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            val values = ContentValues().apply {
                // The name is the current time in milliseconds, so saves made in different
                // milliseconds get distinct file names.
                put(
                    MediaStore.MediaColumns.DISPLAY_NAME,
                    "${System.currentTimeMillis()}.jpg"
                )
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    "Pictures/BlackPinkApp"
                )
                // IS_PENDING 1 hides the new entry from other apps until its bytes are written. It
                // is reset to 0 after the stream closes, whether or not compression succeeded.
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
            val resolver = receiver.contentResolver
            val uri = resolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
            uri?.let {
                resolver.openOutputStream(it).use { out ->
                    out?.let {
                        // Quality 100 is the highest JPEG quality. saved stays false if insert or
                        // openOutputStream returns null or if compress fails, and then no status
                        // is shown.
                        saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    }
                }
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(it, values, null, null)
            }
        }
        if (saved) receiver.showStatus(receiver.getString(R.string.text_wallpaper_downloaded_success))
    }
}
