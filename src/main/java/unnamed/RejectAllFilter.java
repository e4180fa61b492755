/*
 * Implements CandidateFilter by rejecting every candidate passed to accept.
 */
package unnamed;

public class RejectAllFilter implements CandidateFilter {
    @Override
    public boolean accept(Candidate candidate) {
        return false;
    }
}
