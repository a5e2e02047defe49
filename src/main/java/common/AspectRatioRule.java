package common;

/** The preferred aspect ratio of a resolution selection. */
public class AspectRatioRule {
}
