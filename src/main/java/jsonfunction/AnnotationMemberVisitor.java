/*
 * Callback contract that a reflection walk calls once for every member method of an annotation
 * type.
 */
package jsonfunction;

import java.lang.reflect.AccessibleObject;

/** Receives each member method of an annotation type in turn. */
public interface AnnotationMemberVisitor {
    void applyAnnotationValue(AccessibleObject member);
}
