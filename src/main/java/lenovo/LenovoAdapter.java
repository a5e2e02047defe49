/*
 * Brand adapter that adds a strict flag, which is on unless changed.
 */
package lenovo;

import brand.BrandAdapter;

public class LenovoAdapter extends BrandAdapter {
    public boolean strict = true;
}
