/*
 * Carries a trip id and a score, both as Strings, fixed at construction.
 */
package ir.galretra.driver.model.apiservice.entity.requestentity;

public class ScoreRq {

    private String tripID;
    private String score;

    public ScoreRq(String p_tripID,String p_score){

        this.tripID = p_tripID;
        this.score = p_score;

    }

    public String getScore() {
        return score;
    }

    public String getTripID() {
        return tripID;
    }
}
