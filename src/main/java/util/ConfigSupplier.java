package util;

/** Supplies a resolved config. */
public interface ConfigSupplier extends com.google.common.base.Supplier {
}
