package jsonbeans;

import com.alibaba.fastjson2.util.BeanUtils;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

/** Reflection for the annotation readers, handed on to fastjson2's BeanUtils. */
public final class ReflectionUtils {
    public static final AtomicReference sharedReference = new AtomicReference();

    private ReflectionUtils() {
    }

    public static void visitAnnotationMethods(Class annotationType, jsonfunction.AnnotationMemberVisitor visitor) {
        BeanUtils.annotationMethods(annotationType, visitor::applyAnnotationValue);
    }

    /** The builder's method of that name, or null. */
    public static Method findMethod(Class type, String name) {
        return BeanUtils.buildMethod(type, name);
    }
}
