/*
 * Visitor that reads only the typeName member of one annotation into a TypeConfig.
 */
package jsonreader;

import java.lang.annotation.Annotation;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

/** Kind 2: a non-empty typeName member of the annotation names the type. */
public final class AnnotationProcessor implements jsonfunction.AnnotationMemberVisitor {
    public final Annotation annotation;
    public final jsoncodec.TypeConfig typeConfig;

    public AnnotationProcessor(Annotation annotation, jsoncodec.TypeConfig typeConfig, int kind) {
        this.annotation = annotation;
        this.typeConfig = typeConfig;
    }

    @Override
    public void applyAnnotationValue(AccessibleObject member) {
        Method method = (Method) member;
        // Every other member is skipped, so one visitor can be given every method of the
        // annotation type.
        if (!method.getName().equals("typeName")) {
            return;
        }
        // Any failure calling the member, including a null or non-String value, is swallowed and
        // leaves typeName as it was.
        try {
            String typeName = (String) method.invoke(annotation);
            // An empty name keeps any earlier typeName, so a blank annotation value never clears
            // one.
            if (!typeName.isEmpty()) {
                typeConfig.typeName = typeName;
            }
        } catch (Throwable ignored) {
        }
    }
}
