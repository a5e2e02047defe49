/*
 * A BrandAdapter subclass that only records the integer kind it is built with.
 */
package adapter;

import brand.BrandAdapter;

public class ModelAdapter extends BrandAdapter {
    public final int kind;

    public ModelAdapter(int kind) {
        this.kind = kind;
    }
}
