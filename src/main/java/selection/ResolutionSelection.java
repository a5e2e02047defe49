/*
 * Immutable triple of filter, fallback rule and aspect-ratio rule; it stores what it is given,
 * nulls included, and combines nothing itself.
 */
package selection;

/** How an output's resolution is chosen; a null rule leaves that part to another selection. */
public final class ResolutionSelection {
    public final SizeFilter resolutionFilter;
    public final FallbackRule fallbackStrategy;
    public final common.AspectRatioRule aspectRatioStrategy;

    public ResolutionSelection(SizeFilter resolutionFilter, FallbackRule fallbackStrategy, common.AspectRatioRule aspectRatioStrategy) {
        this.resolutionFilter = resolutionFilter;
        this.fallbackStrategy = fallbackStrategy;
        this.aspectRatioStrategy = aspectRatioStrategy;
    }
}
