// Stand-in for the profile installer's diagnostics callback: a diagnostic (i) and a result code with its data (d).
package i2;

import java.io.Serializable;

public interface e_2 {
    void i();

    void d(int resultCode, Serializable data);
}
