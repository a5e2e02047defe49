// Flutter engine stand-in: the surface producer's callback under its obfuscated name.
package io.flutter.view;

public interface o_2 extends TextureRegistry.SurfaceProducer.Callback {
}
