package v1;

/** Stand-in for the Mobile Ads SDK's initialisation listener (obfuscated, served by no registry). */
public final class k2_2 {
    public k2_2(l2_2 manager) {
    }
}
