/*
 * Brand adapter that adds nothing and keeps every default of BrandAdapter.
 */
package oppo;

import brand.BrandAdapter;

public class OppoAdapter extends BrandAdapter {
}
