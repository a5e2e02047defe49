// Stand-in for appcompat's action-menu-view item-click listener.
package n;

public interface m_2 {
}
