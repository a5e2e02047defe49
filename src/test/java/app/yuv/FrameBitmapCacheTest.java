/*
 * Checks the FrameBitmapCache singleton. decodeFrame returns null for a zero width or null data
 * when nothing is kept, decodes an NV21 frame to a half-size bitmap and keeps it. reset clears the
 * face attributes and the frame bytes.
 */
package app.yuv;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import com.dtf.toyger.base.face.ToygerFaceAttr;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameBitmapCacheTest {
    final FrameBitmapCache cache = FrameBitmapCache.INSTANCE;

    @Test
    public void frameIsDecodedAtHalfSizeAndKept() {
        // A 16x8 NV21 frame holds 128 luma bytes plus half as many chroma bytes, 192 in all.
        byte[] nv21 = new byte[16 * 8 * 3 / 2];
        assertNull(cache.decodeFrame(0, 8, 90, nv21));
        assertNull(cache.decodeFrame(16, 8, 90, null));
        // Robolectric encodes no JPEG and decodes any bytes as 100x100, so half size is 50x50.
        Bitmap b = cache.decodeFrame(16, 8, 90, nv21);
        assertEquals(50, b.getWidth());
        // Once a decode has succeeded, a call with null data returns the kept bitmap instead of
        // null.
        assertSame(b, cache.decodeFrame(4, 4, 0, null));
    }

    @Test
    public void attrsAreDescribedAndReset() {
        ToygerFaceAttr a = new ToygerFaceAttr();
        ToygerFaceAttr b = new ToygerFaceAttr();
        cache.faceAttrs = new ArrayList(Arrays.asList(a, b));
        cache.frameBytes = new byte[1];
        assertEquals("[" + a + "," + b + "]", cache.describeAttrs());
        cache.reset();
        assertEquals("[]", cache.describeAttrs());
        assertNull(cache.frameBytes);
    }
}
