// Stand-in for fastjson 1.x's type annotation (1.x is not served, fastjson2 is): the members that the 1.x annotation
// reader reads; fastjson2's types where they have one.
package com.alibaba.fastjson.annotation;

import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson2.JSONReader;
import com.alibaba.fastjson2.PropertyNamingStrategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JSONType {
    Class<?>[] seeAlso() default {};

    Class<?> seeAlsoDefault() default Void.class;

    String typeKey() default "";

    String typeName() default "";

    PropertyNamingStrategy naming() default PropertyNamingStrategy.CamelCase;

    String[] ignores() default {};

    String[] orders() default {};

    Class<?> deserializer() default Void.class;

    Feature[] parseFeatures() default {};

    JSONReader.Feature[] deserializeFeatures() default {};

    Class<?> builder() default Void.class;

    Class<?> deserializeUsing() default Void.class;

    Class<? extends JSONReader.AutoTypeBeforeHandler> autoTypeBeforeHandler() default JSONReader.AutoTypeBeforeHandler.class;

    Class<? extends JSONReader.AutoTypeBeforeHandler> autoTypeCheckHandler() default JSONReader.AutoTypeBeforeHandler.class;
}
