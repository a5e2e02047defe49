/*
 * Mutable record filled as a field's annotation is read; features holds JSONWriter feature masks
 * ORed together.
 */
package jsoncodec;

/** What a field's JSON annotation says about writing it. */
public class FieldConfig {
    public String name;
    public String label;
    public String defaultValue;
    public String format;
    public int ordinal;
    public boolean ignore;
    public long features;
    public Class serializeUsing;
}
