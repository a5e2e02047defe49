// Stand-in for the lifecycle library's observer (Observer) under its obfuscated name: a is handed each value.
package androidx.lifecycle;

public interface D_2 {
    void a(Object value);
}
