// Stand-in for fastjson 1.x's field annotation (1.x is not served, fastjson2 is): the members that the 1.x annotation
// reader reads.
package com.alibaba.fastjson.annotation;

import com.alibaba.fastjson.serializer.SerializerFeature;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface JSONField {
    String name() default "";

    String format() default "";

    String label() default "";

    String defaultValue() default "";

    int ordinal() default 0;

    boolean serialize() default true;

    boolean unwrapped() default false;

    SerializerFeature[] serialzeFeatures() default {};

    Class<?> serializeUsing() default Void.class;

    boolean jsonDirect() default false;
}
