package u2;

/** Stand-in for the Mobile Ads SDK's thread flags (obfuscated, served by no registry): each holds its value. */
public final class bs {

    public static final bs a = new bs(false);
    public static final bs b = new bs(false);

    private final Object value;

    bs(Object value) {
        this.value = value;
    }

    public Object e() {
        return value;
    }
}
