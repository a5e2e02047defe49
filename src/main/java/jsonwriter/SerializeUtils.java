/*
 * Turns JSONField annotations into fastjson2 field settings. resolve gives each member a fresh
 * FieldConfig and walks the members of every matching annotation through a DispatchAdapter.
 * applyFormat and applySerializeFeatures are the static steps that write format and feature values
 * into that config.
 */
package jsonwriter;

import app.adapter.DispatchAdapter;
import com.alibaba.fastjson2.JSONWriter;
import jsoncodec.FieldConfig;

import java.lang.annotation.Annotation;
import java.lang.reflect.AccessibleObject;

/** Reads a field's or getter's 1.x JSON field annotation into a FieldConfig. */
public class SerializeUtils {
    public FieldConfig resolve(AccessibleObject member) {
        FieldConfig fieldConfig = new FieldConfig();
        for (Annotation annotation : member.getDeclaredAnnotations()) {
            if (annotation.annotationType().getName().equals("com.alibaba.fastjson.annotation.JSONField")) {
                jsonbeans.ReflectionUtils.visitAnnotationMethods(annotation.annotationType(), new DispatchAdapter(this, 3, annotation, fieldConfig));
            }
        }
        // A member without the annotation gets an all-default FieldConfig.
        return fieldConfig;
    }

    /** A format is kept trimmed, a bare T quoted as a literal; an empty one leaves the earlier format. */
    public static void applyFormat(FieldConfig fieldConfig, String format) {
        String trimmed = format.trim();
        // "yyyy-MM-ddTHH:mm" becomes "yyyy-MM-dd'T'HH:mm"; a format that already holds 'T' is left
        // as is, even if it also has a bare T; only an upper-case T counts.
        if (trimmed.indexOf('T') != -1 && !trimmed.contains("'T'")) {
            trimmed = trimmed.replace("T", "'T'");
        }
        // A format of spaces only trims to empty and is ignored like an empty one.
        if (!trimmed.isEmpty()) {
            fieldConfig.format = trimmed;
        }
    }

    /** UseISO8601DateFormat is the iso8601 format; a 1.x feature that fastjson2's writer names alike adds its mask. */
    public static void applySerializeFeatures(FieldConfig fieldConfig, Enum[] features) {
        for (Enum feature : features) {
            if (feature.name().equals("UseISO8601DateFormat")) {
                // This feature replaces any earlier format and adds no mask.
                fieldConfig.format = "iso8601";
                continue;
            }
            // Features are matched by name across the two libraries; a name fastjson2 lacks adds
            // nothing, and a repeated feature changes nothing because OR is idempotent.
            for (JSONWriter.Feature writerFeature : JSONWriter.Feature.values()) {
                if (writerFeature.name().equals(feature.name())) {
                    fieldConfig.features |= writerFeature.mask;
                }
            }
        }
    }
}
