package app.compat

import accessibility.NodeInfoWrapper
import accessibility.NodeProviderLegacy
import accessibility.NodeProviderModern
import accessibility.ViewCommand

import adtemplates.TemplateStyles

import audio.Api29Attributes
import audio.Api32Attributes
import audio.AudioOptions

import encoding.EncodeOptions
import encoding.FileEncoder

import events.EventReceiver

import extractors.PeekableInput

import fetching.PendingUpdate

import fontprovider.FontFileInfo

import fontresources.FontFamilyEntry
import fontresources.FontFileEntry

import fontstyles.FontStyleReader

import id3.Id3TagDecoder

import loaders.ByteArrayConverter

import measurement.EventLogger

import mediautil.ByteReader
import mediautil.PlatformInfo

import metadatafilter.FramePredicate

import playback.MediaStream

import providers.InstanceProvider

import requesttree.RequestFragment
import requesttree.RequestTreeNode

import scheduling.TaskScheduler

import streams.ErrorChecker

import typefaces.StyleExtractor
import typefaces.TypefaceRegistry

import viewcompat.LayoutDirections

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.media.AudioAttributes
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.widget.l0_2
import androidx.appcompat.widget.q_2

import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.play.core.assetpacks.j0_2
import com.google.android.play.core.assetpacks.x0_2
import com.google.gson.internal.o_2

import java.io.ByteArrayInputStream
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.HashMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.E_2

/**
 * Helper implementing several delegate interfaces; [type] tells which role the
 * [delegate] object serves.
 */
open class MultiHelper : l0_2, q_2, ByteArrayConverter, FileEncoder, RequestTreeNode, ErrorChecker, ViewCommand,
    InstanceProvider, EventReceiver, o_2, Continuation<Any?, Any?> {

    /**
     * The methods cast delegate to the type their role expects. Calling a method meant for a
     * different type throws ClassCastException.
     */
    var type: Int
    var delegate: Any? = null

    companion object {

        /**
         * Finds the entry whose weight and italic flag best match the requested style.
         *
         * @param families the candidate entries.
         * @param style bit 0 asks for bold, bit 1 for italic.
         * @return best matched entry, or {@code null} if no entries are provided.
         */
        @JvmStatic
        fun findBestMatch(
            families: Array<out Any?>, style: Int, helper: StyleExtractor
        ): Any? {
            // Worked example: style 3 asks for weight 700 and italic. A non-italic weight 600
            // entry scores 2*100+1 = 201, and an italic weight 400 entry scores 600. The doubled
            // weight gap outweighs the italic mismatch, which only separates entries with the same
            // weight gap.
            val targetWeight = if (style and 1 == 0) 400 else 700
            val targetItalic = style and 2 != 0
            var best: Any? = null
            var bestScore = Int.MAX_VALUE

            for (family in families) {
                val score = 2 * abs(helper.getWeight(family) - targetWeight) +
                        if (helper.isItalic(family) == targetItalic) 0 else 1
                // The strict comparison keeps the earliest entry on a tie. An empty array leaves
                // best as null.
                if (best == null || bestScore > score) {
                    best = family
                    bestScore = score
                }
            }
            return best
        }
    }

    constructor(type: Int) {
        this.type = type
        // Any type not listed here, including the one createFontFromFamily relies on, gets a
        // ConcurrentHashMap.
        delegate = when (type) {
            4 -> if (Build.VERSION.SDK_INT >= 26) NodeProviderModern(this) else NodeProviderLegacy(this)
            11 -> HashMap<Any?, Any?>()
            14 -> TemplateStyles()
            16 -> ByteReader(10)
            25 -> okhttp3.internal.connection.n_2(TaskScheduler.INSTANCE, TimeUnit.MINUTES)
            else -> ConcurrentHashMap<Any?, Any?>()
        }
    }

    constructor(delegate: Any?, type: Int) {
        this.type = type
        this.delegate = delegate
    }

    /** Sets the swipe thresholds and direction of the given behavior. */
    constructor(behavior: SwipeDismissBehavior<*>) : this(
        delegate = null, type = 19
    ) {
        // Each value is clamped to the range 0 to 1. Both 0.1 and 0.6 already lie in that range,
        // so they pass through unchanged.
        behavior.e = min(max(0.0f, 0.1f), 1.0f)
        behavior.f = min(max(0.0f, 0.6f), 1.0f)
        behavior.c = 0
    }

    /** Builds the platform audio attributes. */
    constructor(audioAttributes: AudioOptions) : this(
        delegate = AudioAttributes.Builder()
            .setContentType(audioAttributes.contentType)
            .setFlags(audioAttributes.flags)
            .setUsage(audioAttributes.usage).let { builder ->
                if (PlatformInfo.SDK_INT >= 29) {
                    // Capture policy is set only from API 29, and spatialization behavior only
                    // from API 32.
                    Api29Attributes.setCapturePolicy(builder, audioAttributes.capturePolicy)
                }
                if (PlatformInfo.SDK_INT >= 32) {
                    Api32Attributes.setSpatializationBehavior(
                        builder,
                        audioAttributes.spatializationBehavior
                    )
                }
                builder.build()
            },
        type = 15
    )

    /** Builds the platform audio attributes. */
    constructor(audioAttributes: AudioOptions, index: Int) : this(audioAttributes)

    constructor(timeUnit: TimeUnit) : this(
        okhttp3.internal.connection.n_2(TaskScheduler.INSTANCE, timeUnit)
    )

    constructor(connectionPool: okhttp3.internal.connection.n_2) {
        type = 25
        delegate = connectionPool
    }

    final override fun createInputStream(payload: ByteArray): Any =
        ByteArrayInputStream(payload)

    final override fun l(): Any = TreeSet<Any>()

    final override fun getDataClass(): Class<*> = InputStream::class.java

    final override fun checkError() {
        (delegate as MediaStream).loader.maybeThrowError()
        val error = (delegate as MediaStream).pendingError
        if (error != null) {
            throw error
        }
    }

    final override fun createAssetPackManager(): Any = j0_2((delegate as x0_2).a())

    final override fun writeStreamToFile(payload: Any?, file: File?, options: EncodeOptions?): Boolean {
        val inputStream = payload as InputStream
        // The 64 KiB buffer is borrowed from the pool and handed back in finally, so it is
        // returned on every path.
        val byteArrayPool = (delegate as arraypool.BufferPool).get(65536, ByteArray::class.java) as ByteArray
        var fos: OutputStream? = null
        var success = false
        try {
            fos = FileOutputStream(file)

            while (true) {
                val read = inputStream.read(byteArrayPool)
                if (read != -1) {
                    fos.write(byteArrayPool, 0, read)
                } else {
                    break
                }
            }
            // Closing inside the try means a failed close also reports false. The second close in
            // finally then only covers paths where the write failed.
            fos.close()
            success = true
        } catch (e: IOException) {
            // Level 3 is Log.DEBUG.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            try {
                fos?.close()
            } catch (ignored: IOException) {
            }
            (delegate as arraypool.BufferPool).put(byteArrayPool)
        }
        return success
    }

    open fun getFallbackSpec(id: Int): NodeInfoWrapper? = null

    open fun createFontFromFamily(
        context: Context, family: FontFamilyEntry, resources: Resources, style: Int
    ): Typeface? {
        val bestEntry = findBestMatch(
            family.entries, style, androidx.appcompat.app.q_2(this, 3)
        ) as FontFileEntry?
            ?: return null
        val typeface = TypefaceRegistry.impl.createTypefaceFromResources(
            context, resources, bestEntry.resourceId, bestEntry.fileName, style
        )
        if (typeface != null) {
            TypefaceRegistry.cache.put(
                TypefaceRegistry.createKey(
                    resources, bestEntry.resourceId, bestEntry.fileName, 0, style
                ), typeface
            )
        }
        // Reads the platform's native handle of the typeface to key the family cache.
        val nativeInstance = if (typeface != null) {
            try {
                // The handle is read by reflection. Any lookup failure yields 0, which skips the
                // family cache below.
                val declaredField = Typeface::class.java.getDeclaredField("native_instance")
                declaredField.isAccessible = true
                (declaredField.get(typeface) as Number).toLong()
            } catch (e: NoSuchFieldException) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e)
                0L
            } catch (e: IllegalAccessException) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e)
                0L
            }
        } else {
            0L
        }
        // A zero handle means none was read, and the family is not stored.
        if (nativeInstance != 0L) {
            (delegate as ConcurrentHashMap<Any?, Any?>)[nativeInstance] = family
        }
        return typeface
    }

    open fun loadFontFromUris(
        context: Context,
        entries: Array<FontFileInfo>,
        style: Int
    ): Typeface? {
        // findBestMatch returns null only for an empty array. Rejecting that case here keeps the
        // !! below from throwing.
        if (entries.size < 1) {
            return null
        }
        val bestEntry = findBestFontEntry(style, entries)
        var stream: InputStream? = null
        try {
            stream =
                context.contentResolver.openInputStream(bestEntry!!.uri)
            return createTypefaceFromStream(context, stream)
        } catch (ignored: IOException) {
        } finally {
            E_2.k(stream)
        }
        return null
    }

    open fun findBestFontEntry(
        style: Int,
        entries: Array<FontFileInfo>
    ): FontFileInfo? {
        return findBestMatch(entries, style, FontStyleReader(this, 4)) as FontFileInfo?
    }

    open fun createTypefaceFromStream(context: Context, stream: InputStream?): Typeface? {
        // If no temp file is available, the result is null. Otherwise the file is deleted in
        // finally whether or not loading succeeds.
        val tempFile = E_2.s(context) ?: return null
        return try {
            if (!E_2.o(tempFile, stream)) {
                null
            } else {
                Typeface.createFromFile(tempFile.path)
            }
        } catch (e: RuntimeException) {
            null
        } finally {
            tempFile.delete()
        }
    }

    open fun findFocus(focus: Int): NodeInfoWrapper? = null

    open fun createTypefaceFromResources(
        context: Context,
        resources: Resources,
        id: Int,
        path: String?,
        style: Int
    ): Typeface? {
        val tempFile = E_2.s(context) ?: return null
        return try {
            if (!E_2.n(tempFile, resources, id)) {
                null
            } else {
                Typeface.createFromFile(tempFile.path)
            }
        } catch (e: RuntimeException) {
            null
        } finally {
            tempFile.delete()
        }
    }

    /** Reads consecutive ID3 tags at the start of the input and decodes the first one. */
    @Throws(IOException::class)
    fun peekId3Metadata(input: PeekableInput, framePredicate: FramePredicate?): Metadata? {
        var metadata: Metadata? = null
        var totalSize = 0
        while (true) {
            try {
                // Running out of input before a full 10-byte header ends the scan.
                input.peekFully(0, (delegate as ByteReader).data, 10)
            } catch (e: EOFException) {
                break
            }
            (delegate as ByteReader).setPosition(0)
            // 4801587 is the "ID3" header marker.
            if ((delegate as ByteReader).readUnsignedInt24() != 4801587) {
                break
            }
            (delegate as ByteReader).skipBytes(3)
            val size = (delegate as ByteReader).readTagSize()
            // Worked example: the header is 10 bytes, so a tag body of size 1000 spans 1010 bytes.
            val tagLength = size + 10
            // Only the first tag is decoded. Later tags are skipped by peeking past them but still
            // counted in totalSize.
            if (metadata == null) {
                val tagData = ByteArray(tagLength)
                System.arraycopy((delegate as ByteReader).data, 0, tagData, 0, 10)
                input.peekFully(10, tagData, size)
                metadata = Id3TagDecoder(framePredicate).decode(tagLength, tagData)
            } else {
                input.advancePeekPosition(size)
            }
            totalSize += tagLength
        }
        // This leaves the peek position just after all the tags. For example, tags of 1010 and 510
        // bytes leave it at 1520.
        input.resetPeekPosition()
        input.advancePeekPosition(totalSize)
        return metadata
    }

    final override fun dismissView(view: View?): Boolean {
        if ((delegate as SwipeDismissBehavior<*>).r(view)) {
            // Layout direction 1 is right-to-left. Direction 0 under RTL or direction 1 under LTR
            // moves the view left by its width; any other combination moves it right.
            val isRtl = LayoutDirections.getLayoutDirection(view) == 1
            val direction = (delegate as SwipeDismissBehavior<*>).c
            val isLeft = (direction == 0 && isRtl) ||
                    (direction == 1 && !isRtl)
            val offset = if (isLeft) -view!!.width else view!!.width
            view.offsetLeftAndRight(offset)
            view.alpha = 0f
            return true
        }
        return false
    }

    final override fun then(task: Task<Any?>?): Any? {
        // The pending value is applied when the task succeeded or when applyOnFailure is set. The
        // task is returned unchanged either way.
        if (task!!.isSuccessful || (delegate as PendingUpdate).applyOnFailure) {
            val update = delegate as PendingUpdate
            update.holder.value = update.pending
        }
        return task
    }

    final override fun analyticsEvent(event: Bundle?) {
        (delegate as EventLogger).logEvent("clx", "_ae", event)
    }

    final override fun toString(): String = when (type) {
        // Only type 13 adds the fragment to the text.
        13 -> super.toString() + "{fragment=" + delegate as RequestFragment + "}"
        else -> super.toString()
    }

    open fun handleCommand(
        serviceState: Int, flags: Int, bundle: Bundle?
    ): Boolean = false
}
