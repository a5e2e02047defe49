// Stand-in for a Flutter plugin's result callback: it hears a value, or an error when error is not null.
package h6;

public interface H_2 {
    void a(Object value, Throwable error);
}
