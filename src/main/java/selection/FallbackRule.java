package selection;

/** The rule that picks a resolution when none fits. */
public class FallbackRule {
}
