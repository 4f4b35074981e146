package u2;

/** Stand-in for the Mobile Ads SDK's mediation adapter creator (obfuscated, served by no registry); there are no adapters. */
public final class g00 {
}
