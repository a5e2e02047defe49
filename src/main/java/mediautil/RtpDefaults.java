package mediautil;

public final class RtpDefaults {
    public static final String label = "rtp://0.0.0.0";

    private RtpDefaults() {
    }
}
