// Stand-in for appcompat's toolbar menu-item-click listener.
package n;

public interface p1_2 {
}
