package source;

/** What one media load delivered; listeners receive it as it is. */
public final class LoadData {
}
