/*
 * Pairs an item index with a score, ordered so that sorting puts the highest score first.
 */
package net.rim.appstore.recommendation.api.dto;

public class RecDTO implements Comparable<RecDTO> {

    /**
     * The -1 defaults are always overwritten by the only constructor.
     */
    private long idx = -1;
    private double score = -1;

    public RecDTO(long idx, double score) {
        this.idx = idx;
        this.score = score;
    }

    public long getIdx() {
        return idx;
    }

    public void setIdx(long idx) {
        this.idx = idx;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    @Override
    public int compareTo(RecDTO o) {
        // The order is reversed: scores 0.9 and 0.4 sort as 0.9 then 0.4, and equal scores compare
        // as 0.
        if (this.getScore() > o.getScore())
            return -1;
        else if (this.getScore() == o.getScore())
            return 0;
        else
            return 1;
    }
}
