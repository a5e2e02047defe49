/*
 * Static helpers, with a private constructor, over fastjson2's BeanUtils.
 */
package jsonbeans;

import com.alibaba.fastjson2.util.BeanUtils;

import java.lang.reflect.Method;

/** Reflection for the annotation readers, handed on to fastjson2's BeanUtils. */
public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    public static void visitAnnotationMethods(Class annotationType, jsonfunction.AnnotationMemberVisitor visitor) {
        // The visitor is passed as a method reference, so BeanUtils calls applyAnnotationValue
        // once for each member method of the annotation type.
        BeanUtils.annotationMethods(annotationType, visitor::applyAnnotationValue);
    }

    /** The builder's method of that name, or null. */
    public static Method findMethod(Class type, String name) {
        return BeanUtils.buildMethod(type, name);
    }
}
