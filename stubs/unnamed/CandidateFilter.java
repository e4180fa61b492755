// Stand-in for a candidate filter: only the accept method RejectAllFilter implements.
package unnamed;

public interface CandidateFilter {

    boolean accept(Candidate candidate);
}
