// Stand-in for appcompat's menu builder: k() is the root menu, c(allMenusAreClosing) closes the menu and tells its
// presenter callback.
package m;

public class m_2 {
    public y_2 callback;

    public m_2 k() {
        return this;
    }

    public void c(boolean allMenusAreClosing) {
        // Unlike appcompat's MenuBuilder, nothing here stops a close call nested inside another.
        if (callback != null) {
            callback.b(this, allMenusAreClosing);
        }
    }
}
