// Stand-in for an appcompat callback interface taking an index (k, o).
package n;

public interface Y_2 {
    void k(int index);

    void o(int index);
}
