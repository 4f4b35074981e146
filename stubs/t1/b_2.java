package t1;

/** Stand-in for the Mobile Ads SDK's initialisation callback (obfuscated, served by no registry). */
public interface b_2 {
    void a();
}
