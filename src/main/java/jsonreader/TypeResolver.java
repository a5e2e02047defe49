/*
 * Builds a fresh TypeConfig on each resolve call and hands it to visitTypeAnnotation. That method
 * finds the JSONType annotation by class name and walks its members through a DispatchAdapter,
 * which writes into the shared config.
 */
package jsonreader;

import app.adapter.DispatchAdapter;
import jsoncodec.TypeConfig;

import java.lang.annotation.Annotation;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Reads a class's 1.x JSON type annotation into a TypeConfig; a registered mix-in's is read first. */
public class TypeResolver {
    /**
     * Maps a target class to its mix-in; the concurrent map allows registration and lookup from
     * different threads.
     */
    public final Map<Class, Class> mixInTypes = new ConcurrentHashMap<>();

    public TypeConfig resolve(Class type) {
        TypeConfig typeConfig = new TypeConfig();
        Class mixIn = mixInTypes.get(type);
        // A mix-in mapped to the class itself is skipped, so that class's annotation is not read
        // twice.
        if (mixIn != null && mixIn != type) {
            visitTypeAnnotation(mixIn, typeConfig);
        }
        // The class is visited last, so any value its own annotation writes replaces the one the
        // mix-in wrote.
        visitTypeAnnotation(type, typeConfig);
        return typeConfig;
    }

    private void visitTypeAnnotation(Class type, TypeConfig typeConfig) {
        for (Annotation annotation : type.getDeclaredAnnotations()) {
            // Matched by class name, so the annotation type is never referenced directly here.
            if (annotation.annotationType().getName().equals("com.alibaba.fastjson.annotation.JSONType")) {
                jsonbeans.ReflectionUtils.visitAnnotationMethods(annotation.annotationType(), new DispatchAdapter(this, 1, annotation, typeConfig));
            }
        }
    }
}
