/*
 * An option key whose identity is its string id alone: two options with the same id and different
 * tokens are equal and hash alike, so maps keep only one.
 */
package app.adapter;

/** An option key, equal by id; a request option carries its CaptureRequest.Key as token. */
public final class ConfigOption {
    public final String id;
    public final Object token;

    public ConfigOption(String id, Object token) {
        this.id = id;
        this.token = token;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConfigOption && id.equals(((ConfigOption) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
