/*
 * A BrandAdapter subclass that only records the integer kind it is built with.
 */
package adapter;

import brand.BrandAdapter;

public class SdkAdapter extends BrandAdapter {
    public final int kind;

    public SdkAdapter(int kind) {
        this.kind = kind;
    }
}
