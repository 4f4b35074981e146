package util;

public final class ScoreCalculator {

    /**
     * Adds a row's points to the running score. Every caller passes the running score three times;
     * the first one is taken.
     */
    public static double accumulate(double score, double sameScore, double scoreAgain, double points) {
        // This is plain double addition, so whole-number points stay exact up to 2^53.
        return score + points;
    }
}
