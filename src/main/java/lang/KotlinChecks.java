package lang;

/** The same checks under the name the adapter tasks use. */
public final class KotlinChecks extends checks.KotlinChecks {
    private KotlinChecks() {
    }
}
