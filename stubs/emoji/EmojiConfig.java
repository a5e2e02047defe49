// Stand-in for the emoji library's font-request config: it holds the loader of the emoji font's metadata.
package emoji;

public final class EmojiConfig {
    public final FontMetadataLoader loader;

    public EmojiConfig(FontMetadataLoader loader) {
        this.loader = loader;
    }
}
