// Flutter engine stand-in: the loader's lookup key of an asset, the path under which the app bundles Flutter assets.
package format;

public class ValueFormatter {
    public String format(String asset) {
        return "flutter_assets/" + asset;
    }
}
