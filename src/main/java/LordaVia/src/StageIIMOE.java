package LordaVia.src;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import jmetal.core.Algorithm;
import jmetal.core.Operator;
import jmetal.core.Problem;
import jmetal.core.Solution;
import jmetal.core.SolutionSet;
import jmetal.util.JMException;
import jmetal.util.Ranking;

/**
 * NSGA-II for the stage II placement problems. Reads the input parameters populationSize and
 * maxEvaluations and the operators crossover, mutation and selection, evolves the population
 * until maxEvaluations solutions have been evaluated and returns its first non-dominated front.
 */
public class StageIIMOE extends Algorithm {

	public StageIIMOE(Problem problem) {
		super(problem);
	}

	public SolutionSet execute() throws JMException, ClassNotFoundException {

		int populationSize = ((Integer) getInputParameter("populationSize")).intValue();
		int maxEvaluations = ((Integer) getInputParameter("maxEvaluations")).intValue();
		Operator crossover = getOperator("crossover");
		Operator mutation = getOperator("mutation");
		Operator selection = getOperator("selection");

		// Create the initial population
		SolutionSet population = new SolutionSet(populationSize);
		int evaluations = 0;
		for (int i = 0; i < populationSize; i++) {
			Solution newSolution = new Solution(problem_);
			problem_.evaluate(newSolution);
			problem_.evaluateConstraints(newSolution);
			evaluations++;
			population.add(newSolution);
		}

		while (evaluations < maxEvaluations) {
			// Parents and offspring compete together for the next population.
			SolutionSet union = new SolutionSet(2 * populationSize);
			for (int i = 0; i < population.size(); i++) {
				union.add(population.get(i));
			}
			for (int i = 0; i < populationSize && evaluations < maxEvaluations; i += 2) {
				Solution[] parents = {(Solution) selection.execute(population), (Solution) selection.execute(population)};
				for (Solution child : (Solution[]) crossover.execute(parents)) {
					mutation.execute(child);
					problem_.evaluate(child);
					problem_.evaluateConstraints(child);
					evaluations++;
					union.add(child);
				}
			}

			// Whole fronts in rank order, then the least crowded members of the front that overflows.
			Ranking ranking = new Ranking(union);
			population = new SolutionSet(populationSize);
			for (int rank = 0; population.size() < populationSize; rank++) {
				List<Solution> front = crowdingDistance(ranking.getSubfront(rank));
				front.sort(Comparator.comparingDouble(Solution::getCrowdingDistance).reversed());
				for (int i = 0; i < front.size() && population.size() < populationSize; i++) {
					population.add(front.get(i));
				}
			}
		}

		// Return the first non_dominated front
		return new Ranking(population).getSubfront(0);
	} // execute

	/**
	 * Sets each member's crowding distance: infinite at both ends of every objective, else the
	 * sum over objectives of the normalised gap between its two neighbours.
	 */
	private List<Solution> crowdingDistance(SolutionSet front) {
		List<Solution> members = new ArrayList<>();
		for (int i = 0; i < front.size(); i++) {
			front.get(i).setCrowdingDistance(0.0);
			members.add(front.get(i));
		}
		int last = members.size() - 1;
		for (int m = 0; m < problem_.getNumberOfObjectives(); m++) {
			final int objective = m;
			members.sort(Comparator.comparingDouble(s -> s.getObjective(objective)));
			double range = members.get(last).getObjective(m) - members.get(0).getObjective(m);
			for (int i = 1; i < last && range > 0; i++) {
				Solution member = members.get(i);
				member.setCrowdingDistance(member.getCrowdingDistance()
						+ (members.get(i + 1).getObjective(m) - members.get(i - 1).getObjective(m)) / range);
			}
			members.get(0).setCrowdingDistance(Double.POSITIVE_INFINITY);
			members.get(last).setCrowdingDistance(Double.POSITIVE_INFINITY);
		}
		return members;
	}

	public SolutionSet execute1(int popu, int rank) throws JMException, ClassNotFoundException {
		return null;
	}
} // StageIIMOE
