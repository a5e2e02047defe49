/*
 * Mutable record filled as a class's type annotations are read. Each field stays null, or 0 for
 * readerFeatures, unless an annotation member sets it.
 */
package jsoncodec;

import java.lang.reflect.Method;

/** What a class's JSON type annotations say about reading it. */
public class TypeConfig {
    public Method buildMethod;
    public String withPrefix;
    public String typeName;
    public String typeKey;
    public String naming;
    public Class[] seeAlsoTypes;
    public String[] seeAlsoNames;
    public String[] ignores;
    public String[] orders;
    public Class seeAlsoDefault;
    public Class deserializer;
    public Class builderClass;
    public Class autoTypeHandler;
    public long readerFeatures;
}
