package selection;

/** The filter of candidate resolutions in a resolution selection. */
public class SizeFilter {
}
