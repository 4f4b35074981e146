package v1;

import u2.rq;

/** Stand-in for the Mobile Ads SDK's holder of flag readers (obfuscated, served by no registry). */
public final class m_2 {

    public static final m_2 d = new m_2();

    public final FlagReader c = new FlagReader();

    public static final class FlagReader {
        public Object a(rq flag) {
            return flag.a;
        }
    }
}
