package p1;

/** Stand-in for the Mobile Ads SDK's ad sizes (obfuscated, served by no registry); h is the banner. */
public final class f {
    public static final f h = new f();
}
