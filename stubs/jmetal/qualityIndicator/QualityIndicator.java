// Stand-in for jMetal 4's jmetal.qualityIndicator.QualityIndicator: hands each indicator to jmetal-core 6.1.
package jmetal.qualityIndicator;

import java.io.IOException;

import jmetal.core.Problem;
import jmetal.core.SolutionSet;

import org.uma.jmetal.qualityindicator.impl.Epsilon;
import org.uma.jmetal.qualityindicator.impl.Spread;
import org.uma.jmetal.qualityindicator.impl.hypervolume.impl.PISAHypervolume;
import org.uma.jmetal.util.NormalizeUtils;
import org.uma.jmetal.util.VectorUtils;

public class QualityIndicator {

	private final double[][] trueParetoFront_;

	/** Reads the reference front from a file that SolutionSet.printObjectivesToFile wrote. */
	public QualityIndicator(Problem problem, String paretoFrontFile) throws IOException {
		trueParetoFront_ = VectorUtils.readVectors(paretoFrontFile, " ");
	}

	/**
	 * The front is first normalised by the bounds of the reference front, as PISAHypervolume
	 * expects. An objective in which the reference front has no extent gives NaN.
	 */
	public double getHypervolume(SolutionSet solutionSet) {
		double[][] front = objectives(solutionSet);
		double[] min = NormalizeUtils.getMinValuesOfTheColumnsOfAMatrix(trueParetoFront_);
		double[] max = NormalizeUtils.getMaxValuesOfTheColumnsOfAMatrix(trueParetoFront_);
		for (double[] point : front) {
			for (int j = 0; j < point.length; j++) {
				point[j] = (point[j] - min[j]) / (max[j] - min[j]);
			}
		}
		return new PISAHypervolume(trueParetoFront_).compute(front);
	}

	public double getSpread(SolutionSet solutionSet) {
		return new Spread(trueParetoFront_).compute(objectives(solutionSet));
	}

	public double getEpsilon(SolutionSet solutionSet) {
		return new Epsilon(trueParetoFront_).compute(objectives(solutionSet));
	}

	private static double[][] objectives(SolutionSet solutionSet) {
		double[][] front = new double[solutionSet.size()][];
		for (int i = 0; i < front.length; i++) {
			front[i] = new double[solutionSet.get(i).getNumberOfObjectives()];
			for (int j = 0; j < front[i].length; j++) {
				front[i][j] = solutionSet.get(i).getObjective(j);
			}
		}
		return front;
	}
}
