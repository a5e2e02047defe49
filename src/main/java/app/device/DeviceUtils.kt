/*
 * Collects static device and platform helpers used across the app. It chooses a vendor adapter
 * from the build brand and system properties, and pushes screen size and density to a metrics
 * callback. It also reads JSON argument flags, checks display HDR types, parses emoji metadata
 * from a mapped font buffer, builds result objects, and registers recorder message channels. The
 * companion methods share no mutable state and can be called in any order. Subclasses provide
 * availability, item formatting and a name through the abstract members.
 */
package app.device

import adapter.ModelAdapter
import adapter.SdkAdapter
import base.ErrorCodes
import base.MessageChannel
import brand.BrandAdapter
import c6.f_2
import callback.ScreenMetricsCallback
import callback.ViewPredicate
import capture.EnumStates
import com.alibaba.fastjson2.JSONObject
import format.ValueFormatter
import insets.InsetsBuilder29
import insets.InsetsBuilder30
import insets.InsetsBuilder31
import insets.InsetsBuilder34
import insets.InsetsBuilderBase
import insets.WindowInsetsHolder
import lenovo.LenovoAdapter
import mediautil.RangeUtils
import metadata.EmojiMetadataList
import metrics.ScreenMetricsSink
import oppo.OppoAdapter
import recorder.RecorderApi
import recorder.RecorderCallHandler
import registry.AppRegistry
import rtp.RtpMediaItem
import unnamed.g_2
import windowcompat.InsetsProvider

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import java.io.IOException
import java.nio.Buffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Collections

abstract class DeviceUtils {

    companion object {

        /**
         * Picks an adapter by matching Build.BRAND case-insensitively against fixed lists; the
         * first match wins, so the order of checks decides overlapping cases. An empty brand gives
         * null before any property lookup.
         */
        @JvmStatic
        fun createBrandAdapter(): BrandAdapter? {
            val brand = Build.BRAND
            if (TextUtils.isEmpty(brand))
                return null
            if (brand.equals("huawei", ignoreCase = true) || brand.equals(
                    "honor",
                    ignoreCase = true
                ) || brand.equals("华为", ignoreCase = true)
            ) {
                return SdkAdapter(3)
            }
            if (brand.equals("xiaomi", ignoreCase = true) ||
                brand.equals("redmi", ignoreCase = true) ||
                brand.equals("meitu", ignoreCase = true) ||
                brand.equals("小米", ignoreCase = true) ||
                brand.equals("blackshark", ignoreCase = true)
            ) {
                return ModelAdapter(5)
            }
            if (brand.equals("vivo", ignoreCase = true)) {
                return SdkAdapter(5)
            }
            if (brand.equals("oppo", ignoreCase = true) ||
                brand.equals("oneplus", ignoreCase = true) ||
                brand.equals("realme", ignoreCase = true)
            ) {
                // Brands in this group and the Lenovo group get adapters with their flags switched
                // off before return, unlike the other groups, which pass a number to the
                // constructor.
                val adapter = OppoAdapter()
                adapter.enabled = false
                return adapter
            }
            if (brand.equals("lenovo", ignoreCase = true) ||
                brand.equals("zuk", ignoreCase = true)
            ) {
                val adapter = LenovoAdapter()
                adapter.enabled = false
                adapter.strict = false
                return adapter
            }
            if (brand.equals("nubia", ignoreCase = true)) {
                return SdkAdapter(4)
            }
            if (brand.equals("samsung", ignoreCase = true)) {
                return ModelAdapter(4)
            }
            // EMUI / HarmonyOS devices sold under other brand names
            val emui: String? = getSystemProperty("ro.build.version.emui")
            // A failed lookup comes back as "", which TextUtils.isEmpty treats like a missing
            // value, so a lookup error never selects SdkAdapter here. Because this check runs
            // after the named brands, a "samsung" device with an EMUI property still gets
            // ModelAdapter(4), while a "meizu" device with one gets SdkAdapter(3).
            val harmony: String? = getSystemProperty("hw_sc.build.platform.version")
            if (!TextUtils.isEmpty(emui) || !TextUtils.isEmpty(harmony)) {
                return SdkAdapter(3)
            }
            if (brand.equals("meizu", ignoreCase = true) ||
                brand.equals("mblu", ignoreCase = true)
            ) {
                return ModelAdapter(3)
            }
            return null
        }

        /**
         * Calls the hidden SystemProperties.get(String) through reflection. Any Throwable,
         * including a missing class or method, is swallowed and turned into "".
         */
        @JvmStatic
        fun getSystemProperty(key: String?): String? {
            return try {
                val spClazz = Class.forName("android.os.SystemProperties")
                val method = spClazz.getDeclaredMethod("get", String::class.java)
                method.invoke(null, key) as String?
            } catch (e: Throwable) {
                ""
            }
        }

        /**
         * Does nothing when the context does not unwrap to an Activity. The metricsCallback must
         * also be a ScreenMetricsSink, or the cast at the end throws ClassCastException.
         */
        @JvmStatic
        fun updateScreenMetrics(context: Context, metricsCallback: ScreenMetricsCallback) {
            val activity = findActivity(context) ?: return
            val sdkInt = Build.VERSION.SDK_INT
            // On Android R and later, the size comes from the window manager's maximum window
            // metrics; before R it is the display's real size placed at origin (0,0).
            val screenBounds: Rect = if (sdkInt >= Build.VERSION_CODES.R) {
                val metrics = activity.getSystemService(WindowManager::class.java).maximumWindowMetrics
                metrics.bounds
            } else {
                val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                @Suppress("DEPRECATION")
                val display = windowManager.defaultDisplay
                val point = Point()
                @Suppress("DEPRECATION")
                display.getRealSize(point)
                Rect(0, 0, point.x, point.y)
            }

            @Suppress("UNUSED_VARIABLE")
            val windowInsetsHolder: WindowInsetsHolder = if (sdkInt >= Build.VERSION_CODES.R) {
                if (sdkInt < Build.VERSION_CODES.R) {
                    throw Exception("Incompatible SDK version")
                }
                InsetsProvider.instance.currentInsets(activity)
            } else if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                InsetsBuilder34().build()
            } else if (sdkInt >= Build.VERSION_CODES.S) {
                InsetsBuilder31().build()
            } else if (sdkInt >= Build.VERSION_CODES.R) {
                InsetsBuilder30().build()
            } else if (sdkInt >= Build.VERSION_CODES.Q) {
                InsetsBuilder29().build()
            } else {
                InsetsBuilderBase().build()
            }

            // The bounds are split into four ints so they can be checked and then rebuilt into a
            // fresh Rect for width and height.
            val left = screenBounds.left
            val top = screenBounds.top
            val right = screenBounds.right
            val bottom = screenBounds.bottom
            // The bounds must describe a valid rectangle
            if (left > right) {
                val message = RangeUtils.join(left, right, "Left must be less than or equal to right, left: ", ", right: ")
                throw IllegalArgumentException(message.toString())
            }
            if (top > bottom) {
                val message = RangeUtils.join(top, bottom, "top must be less than or equal to bottom, top: ", ", bottom: ")
                throw IllegalArgumentException(message.toString())
            }
            // The sizes stay in raw pixels and the density goes along with them, so the sink can
            // convert. Bounds (0,0,1080,2400) give 1080f by 2400f.
            val widthPx = Rect(left, top, right, bottom).width().toFloat()
            val heightPx = Rect(left, top, right, bottom).height().toFloat()
            val density = context.resources.displayMetrics.density
            (metricsCallback as ScreenMetricsSink).setMetrics(widthPx, heightPx, density)
        }

        /**
         * Returns true only when the key maps to a non-null value of an accepted kind: any Float
         * or Int; a Double above -1.0; another Number whose toInt() is above -1; the Boolean true;
         * or a non-empty String. Int is tested before Number, so an Int of -1 passes, while a Long
         * of -1 fails. Every other type, such as a nested object, gives false.
         */
        @JvmStatic
        fun hasNonEmptyValue(args: JSONObject, key: String): Boolean {
            return args.containsKey(key) && args.get(key) != null && (
                args.get(key) is Float
                || (args.get(key) is Double && (args.get(key) as Double) > -1.0)
                || args.get(key) is Int
                || (args.get(key) is Number && (args.get(key) as Number).toInt() > -1)
                || (args.get(key) is Boolean && args.get(key) as Boolean)
                || (args.get(key) is String && args.get(key) as String != ""))
        }

        /**
         * Returns true only when the default display reports HDR and its capabilities list Dolby
         * Vision. A missing DisplayManager, display or capabilities object gives false.
         */
        @JvmStatic
        fun isHdrSupported(context: Context): Boolean {
            val display = (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?)
                ?.getDisplay(Display.DEFAULT_DISPLAY)
            return if (display != null && display.isHdr) {
                val hdrCapabilities = display.hdrCapabilities
                if (hdrCapabilities != null) {
                    hdrCapabilities.supportedHdrTypes.any { it == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION }
                } else {
                    false
                }
            } else {
                false
            }
        }

        /**
         * Kotlin's toString on a null value yields "null", so a null input is formatted as that
         * text. The registered formatter must be a ValueFormatter, or the cast throws.
         */
        @JvmStatic
        fun formatValue(value: Any?): String {
            val registered = AppRegistry.instance().formatter
            val formatter = registered as ValueFormatter
            return formatter.format(value.toString())
        }

        /**
         * Walks down the baseContext chain of ContextWrappers until it finds an Activity. Null, or
         * a plain Context that is not a wrapper, ends the search with null.
         */
        @JvmStatic
        fun findActivity(context: Context?): Activity? {
            if (context == null)
                return null
            if (context is Activity)
                return context
            if (context is ContextWrapper) {
                return findActivity(context.baseContext)
            }
            return null
        }

        @JvmStatic
        @Throws(IOException::class)
        fun loadAssetBitmap(context: Context, fileName: String): BitmapDrawable {
            val assetManager = context.assets
            val fileStream = assetManager.open(fileName)
            return fileStream.use { BitmapDrawable(context.resources, BitmapFactory.decodeStream(it)) }
        }

        @JvmStatic
        fun buildRtpMediaItem(port: Int): RtpMediaItem {
            val rtpUri = Uri.parse("rtp://0.0.0.0:$port")
            val headers = Collections.emptyMap<String, String>()
            return RtpMediaItem(rtpUri, 1, null, headers, 0L, -1L, null, 0)
        }

        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean {
            return uri != null && ContentResolver.SCHEME_CONTENT == uri.scheme &&
                    MediaStore.AUTHORITY == uri.authority
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readEmojiMetadata(mapped: MappedByteBuffer): EmojiMetadataList {
            val metadata = mapped.duplicate()
            metadata.order(ByteOrder.BIG_ENDIAN)
            (metadata as Buffer).position(metadata.position() + 4)

            // The count is read as an unsigned 16-bit value through the 0xFFFF mask. The 100-table
            // limit rejects buffers that would send the loop far past the header.
            val tableCount = metadata.short.toInt() and 0xFFFF
            if (tableCount > 100)
                throw IOException("Cannot read metadata.")
            (metadata as Buffer).position(metadata.position() + 6)

            // Find the offset of the "meta" table
            var metaOffset = -1L
            // Each table record takes 16 bytes: a tag, four skipped bytes, an unsigned offset and
            // four more skipped bytes. The scan stops at the first "meta" tag.
            for (i in 0 until tableCount) {
                val tag = metadata.int
                (metadata as Buffer).position(metadata.position() + 4)
                val offset = metadata.int.toLong() and 0xffffffffL
                (metadata as Buffer).position(metadata.position() + 4)
                if (1835365473 == tag) { // "meta"
                    metaOffset = offset
                    break
                }
            }

            if (metaOffset != -1L) {
                // The offset is absolute, so the skip is measured from the current position. With
                // 3 tables the header ends at 12 + 3*16 = 60, so a meta offset of 200 gives a skip
                // of 140.
                val skip = (metaOffset - metadata.position()).toInt()
                (metadata as Buffer).position(metadata.position() + skip)
                (metadata as Buffer).position(metadata.position() + 12)
                // Each entry takes 12 bytes: a tag, an unsigned data offset relative to the meta
                // table, and one int that is read and dropped. The loop stops at the first Emji or
                // emji entry.
                val entryCount = metadata.int.toLong() and 0xffffffffL
                var index = 0
                while (index < entryCount) {
                    val tag = metadata.int
                    val dataOffset = metadata.int.toLong() and 0xffffffffL
                    metadata.int
                    // "Emji" / "emji" entries hold the metadata list
                    if (1164798569 != tag && 1701669481 != tag) {
                        index++
                        continue
                    }
                    (metadata as Buffer).position((dataOffset + metaOffset).toInt())
                    val out = EmojiMetadataList()
                    // The entry data is read little-endian, while the header above was read
                    // big-endian. The switch must come before the root offset is read.
                    metadata.order(ByteOrder.LITTLE_ENDIAN)
                    // getInt with an index reads without moving the position, so tablePosition is
                    // measured from the start of the entry data.
                    val rootOffset = metadata.getInt(metadata.position())
                    val tablePosition = metadata.position() + rootOffset
                    out.buffer = metadata
                    out.tablePosition = tablePosition
                    // The int stored at the table position is subtracted from it, so a stored 10
                    // at 216 gives a vtable position of 206.
                    out.vtablePosition = tablePosition - metadata.getInt(tablePosition)
                    out.vtableSize = out.buffer.getShort(out.vtablePosition).toInt()
                    return out
                }
            }
            throw IOException("Cannot read metadata.")
        }

        /**
         * The code is stored as given, even when null. data falls back to "". isChecked is always
         * false.
         */
        @JvmStatic
        fun buildResultMap(
            errorCode: String?,
            errorMessage: String?,
            data: String?
        ): JSONObject {
            return JSONObject().apply {
                put("code", errorCode)
                put(
                    "msg",
                    if (errorMessage.isNullOrEmpty()) EnumStates.buildStates(40)
                        .firstOrNull { e -> ErrorCodes.name(e) == errorCode }
                        ?.let { e -> ErrorCodes.message(e) }
                    else errorMessage
                )
                put("data", data ?: "")
                put("isChecked", false)
            }
        }

        @JvmStatic
        fun setUpRecorderChannels(
            binaryMessenger: f_2,
            api: RecorderApi?
        ) {
            // When api is null, a default codec is built instead, and every channel below has its
            // handler cleared rather than set.
            val codec = if (api != null) api.codecProvider.codec() else g_2(1)

            run {
                // Five channels are registered under fixed Recorder channel names. Each handler
                // gets the same api and a distinct index from 0 to 4. That index is the only thing
                // that tells the handlers apart, so it must stay paired with its channel name.
                var channel = MessageChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.camera_android_camerax.Recorder.pigeon_defaultConstructor", codec, null, 15
                )
                if (api != null) {
                    channel.setHandler(RecorderCallHandler(api, 0))
                } else {
                    channel.setHandler(null)
                }
            }
            var channel = MessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.Recorder.getAspectRatio", codec, null, 15
            )
            run {
                if (api != null) {
                    channel.setHandler(RecorderCallHandler(api, 1))
                } else {
                    channel.setHandler(null)
                }
            }
            channel =
                MessageChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.camera_android_camerax.Recorder.getTargetVideoEncodingBitRate",
                    codec, null, 15
                )
            run {
                if (api != null) {
                    channel.setHandler(RecorderCallHandler(api, 2))
                } else {
                    channel.setHandler(null)
                }
            }
            channel =
                MessageChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.camera_android_camerax.Recorder.getQualitySelector", codec, null, 15
                )
            run {
                if (api != null) {
                    channel.setHandler(RecorderCallHandler(api, 3))
                } else {
                    channel.setHandler(null)
                }
            }
            channel =
                MessageChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.camera_android_camerax.Recorder.prepareRecording", codec, null, 15
                )
            run {
                if (api != null) {
                    channel.setHandler(RecorderCallHandler(api, 4))
                } else {
                    channel.setHandler(null)
                }
            }
        }

        /**
         * Searches depth-first, testing a view before its children. It returns on the first match,
         * so the predicate is not called on the rest of the tree. A null root gives false.
         */
        @JvmStatic
        fun hasMatchingView(view: View?, viewPredicate: ViewPredicate): Boolean {
            if (view == null) {
                return false
            }
            if (viewPredicate.matches(view)) {
                return true
            }
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    if (hasMatchingView(view.getChildAt(i), viewPredicate)) {
                        return true
                    }
                }
            }
            return false
        }
    }

    /**
     * Subclasses decide availability; no companion helper calls this.
     */
    abstract fun isAvailable(): Boolean

    /**
     * The items list may be null and its element type is unchecked; both the result and its
     * meaning of index and flag are left to subclasses.
     */
    abstract fun formatItems(index: Int, items: ArrayList<*>?, flag: Boolean): String?

    abstract fun getName(): String?
}
