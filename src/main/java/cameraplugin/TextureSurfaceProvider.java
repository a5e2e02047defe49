package cameraplugin;

/** The camera preview that draws into a Flutter texture. */
public class TextureSurfaceProvider {
}
