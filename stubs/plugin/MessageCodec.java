// Flutter engine stand-in: the codec type. The stand-in messenger carries messages as Java objects, so nothing is encoded.
package plugin;

public interface MessageCodec {
}
