/*
 * Provides one class that fills many roles, chosen by `type` and the object held in `delegate`.
 * These roles are a Glide byte converter and stream encoder, a Gson TreeSet constructor, a media
 * error checker, an analytics receiver, a Tasks continuation, font loading, and ID3 tag peeking.
 * Constructors set `type` and build or accept the delegate. Each overridden method casts the
 * delegate to the type its role needs, so calling a method on an instance built for another role
 * throws ClassCastException. Font selection runs through findBestMatch, and createFontFromFamily
 * records each family in the ConcurrentHashMap delegate.
 */
package app.compat

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat as NodeInfoWrapper

import com.google.android.ads.nativetemplates.NativeTemplateStyle as TemplateStyles

import audio.Api29Attributes
import audio.Api32Attributes
import com.google.android.exoplayer2.audio.AudioAttributes as AudioOptions

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.Encoder

import events.EventReceiver

import com.google.android.exoplayer2.extractor.ExtractorInput as PeekableInput

import fetching.PendingUpdate

import androidx.core.provider.FontsContractCompat.FontInfo as FontFileInfo

import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry as FontFamilyEntry
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry as FontFileEntry

import fontstyles.FontStyleReader

import com.google.android.exoplayer2.metadata.id3.Id3Decoder

import com.bumptech.glide.load.model.ByteArrayLoader

import measurement.EventLogger

import com.google.android.exoplayer2.util.ParsableByteArray as ByteReader
import com.google.android.exoplayer2.util.Util as PlatformInfo

import com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate

import playback.MediaStream


import com.bumptech.glide.manager.RequestManagerFragment as RequestFragment

import okhttp3.internal.concurrent.TaskRunner

import streams.ErrorChecker

import typefaces.StyleExtractor
import androidx.core.graphics.TypefaceCompat


import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.media.AudioAttributes
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View


import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.gson.internal.ObjectConstructor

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

import androidx.core.graphics.TypefaceCompatUtil

/**
 * Helper implementing several delegate interfaces; [type] tells which role the
 * [delegate] object serves.
 */
open class MultiHelper : ByteArrayLoader.Converter<InputStream>, Encoder<Any>, ErrorChecker,
    EventReceiver, ObjectConstructor<Any>, Continuation<Any?, Any?> {

    /**
     * Role selector; the int constructor maps 11, 14, 16 and 25 to specific delegates and toString
     * checks for 13.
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
            // Bit 0 picks weight 700 over 400, and bit 1 requests italic. For example, style 3
            // targets 700 italic.
            val targetWeight = if (style and 1 == 0) 400 else 700
            val targetItalic = style and 2 != 0
            var best: Any? = null
            var bestScore = Int.MAX_VALUE

            for (family in families) {
                // Weight distance is doubled, so any weight difference (at least 2) outweighs an
                // italic mismatch (1). For style 3, an entry with 400 italic scores 600 and one
                // with 700 upright scores 1, so the second wins.
                val score = 2 * abs(helper.getWeight(family) - targetWeight) +
                        if (helper.isItalic(family) == targetItalic) 0 else 1
                // The comparison is strict, so on equal scores the earliest entry is kept. An
                // empty array leaves best as null.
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
        // Any type not listed gets a ConcurrentHashMap, which createFontFromFamily relies on.
        delegate = when (type) {
            11 -> HashMap<Any?, Any?>()
            14 -> TemplateStyles()
            16 -> ByteReader(10)
            // This is an OkHttp pool keeping at most 5 idle connections alive for 5 minutes.
            25 -> okhttp3.internal.connection.RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES)
            else -> ConcurrentHashMap<Any?, Any?>()
        }
    }

    /**
     * Wraps an existing delegate unchanged, with the caller's type.
     */
    constructor(delegate: Any?, type: Int) {
        this.type = type
        this.delegate = delegate
    }

    /** Sets the swipe thresholds and direction of the given behavior. */
    constructor(behavior: SwipeDismissBehavior<*>) : this(
        delegate = null, type = 19
    ) {
        // The min/max clamp keeps each distance in [0, 1]; 0.1 and 0.6 pass through as they are.
        behavior.setStartAlphaSwipeDistance(min(max(0.0f, 0.1f), 1.0f))
        behavior.setEndAlphaSwipeDistance(min(max(0.0f, 0.6f), 1.0f))
        behavior.setSwipeDirection(0)
    }

    /** Builds the platform audio attributes. */
    constructor(audioAttributes: AudioOptions) : this(
        delegate = AudioAttributes.Builder()
            .setContentType(audioAttributes.contentType)
            .setFlags(audioAttributes.flags)
            .setUsage(audioAttributes.usage).let { builder ->
                if (PlatformInfo.SDK_INT >= 29) {
                    // Capture policy is applied only from SDK 29 and spatialization only from SDK
                    // 32, matching the builder methods' availability.
                    Api29Attributes.setCapturePolicy(builder, audioAttributes.allowedCapturePolicy)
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

    /**
     * Only the unit varies, so passing TimeUnit.SECONDS gives a 5-second keep-alive instead of 5
     * minutes.
     */
    constructor(timeUnit: TimeUnit) : this(
        okhttp3.internal.connection.RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, timeUnit)
    )

    constructor(connectionPool: okhttp3.internal.connection.RealConnectionPool) {
        type = 25
        delegate = connectionPool
    }

    /**
     * The stream reads directly from the given array.
     */
    final override fun convert(payload: ByteArray): InputStream =
        ByteArrayInputStream(payload)

    /**
     * Each call yields a new empty TreeSet ordered naturally, so its elements must be Comparable.
     */
    final override fun construct(): Any = TreeSet<Any>()

    final override fun getDataClass(): Class<InputStream> = InputStream::class.java

    /**
     * The loader's error is rethrown first. Only if that passes is the stored pending error
     * thrown.
     */
    final override fun checkError() {
        (delegate as MediaStream).loader.maybeThrowError()
        val error = (delegate as MediaStream).pendingError
        if (error != null) {
            throw error
        }
    }

    /**
     * Copies the whole stream into the file through a pooled buffer. Returns true only when
     * copying and closing both succeed; an IOException is logged at debug level when enabled and
     * yields false. The input stream itself is left open.
     */
    final override fun encode(payload: Any, file: File, options: Options): Boolean {
        val inputStream = payload as InputStream
        // Borrows a 64 KiB buffer from the ArrayPool delegate, which the finally block returns.
        val byteArrayPool = (delegate as com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool).get(65536, ByteArray::class.java) as ByteArray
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
            // Closing inside the try means a failed flush on close counts as failure.
            fos.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            try {
                // fos is null when opening the file threw. Closing an already closed stream again
                // here has no further effect.
                fos?.close()
            } catch (ignored: IOException) {
            }
            (delegate as com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool).put(byteArrayPool)
        }
        return success
    }

    open fun getFallbackSpec(id: Int): NodeInfoWrapper? = null

    open fun createFontFromFamily(
        context: Context, family: FontFamilyEntry, resources: Resources, style: Int
    ): Typeface? {
        // findBestMatch returns null for an empty family, which ends the method with null.
        val bestEntry = findBestMatch(
            family.entries, style, FontStyleReader(this, 3)
        ) as FontFileEntry?
            ?: return null
        val typeface = TypefaceCompat.createFromResourcesFontFile(context, resources, bestEntry.resourceId, bestEntry.fileName, 0, style)
        // Reads the platform's native handle of the typeface to key the family cache.
        val nativeInstance = if (typeface != null) {
            try {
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
        // A handle of 0 means no typeface or a failed reflective read, and then the cache is left
        // untouched.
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
        // An empty array returns null without touching the content resolver.
        if (entries.size < 1) {
            return null
        }
        val bestEntry = findBestFontEntry(style, entries)
        var stream: InputStream? = null
        try {
            // An IOException from opening or reading is swallowed and the method returns null. The
            // stream is closed in every case.
            stream =
                context.contentResolver.openInputStream(bestEntry!!.uri)
            return createTypefaceFromStream(context, stream)
        } catch (ignored: IOException) {
        } finally {
            TypefaceCompatUtil.closeQuietly(stream)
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
        // Typeface.createFromFile needs a path, so the stream is copied to a temporary file. That
        // file is deleted in finally, after the typeface has been built.
        val tempFile = TypefaceCompatUtil.getTempFile(context) ?: return null
        return try {
            // A null stream throws here; as a RuntimeException it is caught and the result is
            // null.
            if (!TypefaceCompatUtil.copyToFile(tempFile, stream!!)) {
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
        val tempFile = TypefaceCompatUtil.getTempFile(context) ?: return null
        return try {
            // Same temp-file flow as createTypefaceFromStream, but the bytes come from the
            // resource id, and path and style are not used.
            if (!TypefaceCompatUtil.copyToFile(tempFile, resources, id)) {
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
        // Needs a ByteReader delegate of at least 10 bytes, as type 16 provides. The loop stops at
        // end of input or at the first header without the marker.
        var metadata: Metadata? = null
        var totalSize = 0
        while (true) {
            try {
                input.peekFully((delegate as ByteReader).data, 0, 10)
            } catch (e: EOFException) {
                break
            }
            (delegate as ByteReader).setPosition(0)
            // 4801587 is the "ID3" header marker.
            if ((delegate as ByteReader).readUnsignedInt24() != 4801587) {
                break
            }
            (delegate as ByteReader).skipBytes(3)
            // After skipping the version and flags bytes, the size is read as a synchsafe integer
            // and excludes the 10-byte header.
            val size = (delegate as ByteReader).readSynchSafeInt()
            val tagLength = size + 10
            // Only the first tag is decoded; later tags are skipped by advancing the peek
            // position.
            if (metadata == null) {
                val tagData = ByteArray(tagLength)
                System.arraycopy((delegate as ByteReader).data, 0, tagData, 0, 10)
                input.peekFully(tagData, 10, size)
                metadata = Id3Decoder(framePredicate).decode(tagData, tagLength)
            } else {
                input.advancePeekPosition(size)
            }
            // Two tags with sizes 100 and 50 give totalSize 110 + 60 = 170.
            totalSize += tagLength
        }
        // Leaves the peek position just past all tags found, and at the start when there are none.
        input.resetPeekPosition()
        input.advancePeekPosition(totalSize)
        return metadata
    }

    final override fun then(task: Task<Any?>?): Any? {
        // A null task throws. The pending value reaches the holder on success, or on failure when
        // applyOnFailure is set.
        if (task!!.isSuccessful || (delegate as PendingUpdate).applyOnFailure) {
            val update = delegate as PendingUpdate
            update.holder.value = update.pending
        }
        // Returns the same task, so chained calls see its original result.
        return task
    }

    /**
     * Forwards the bundle unchanged to the EventLogger delegate under fixed origin and name
     * strings.
     */
    final override fun analyticsEvent(event: Bundle?) {
        (delegate as EventLogger).logEvent("clx", "_ae", event)
    }

    /**
     * Only type 13 appends the delegate, which must then be a RequestFragment.
     */
    final override fun toString(): String = when (type) {
        13 -> super.toString() + "{fragment=" + delegate as RequestFragment + "}"
        else -> super.toString()
    }

    open fun handleCommand(
        serviceState: Int, flags: Int, bundle: Bundle?
    ): Boolean = false
}
