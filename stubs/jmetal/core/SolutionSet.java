// Stand-in for jMetal 4's jmetal.core.SolutionSet, with this project's putObjectivesToString and putVariablesToString.
package jmetal.core;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import jmetal.util.JMException;

public class SolutionSet {

	protected final List<Solution> solutionsList_;

	public SolutionSet() {
		solutionsList_ = new ArrayList<>();
	}

	public SolutionSet(int maximumSize) {
		solutionsList_ = new ArrayList<>(maximumSize);
	}

	public boolean add(Solution solution) {
		return solutionsList_.add(solution);
	}

	public Solution get(int i) {
		return solutionsList_.get(i);
	}

	public int size() {
		return solutionsList_.size();
	}

	/** One line per solution: its objective values separated by single spaces. */
	public String[] putObjectivesToString() {
		String[] lines = new String[size()];
		for (int i = 0; i < lines.length; i++) {
			lines[i] = get(i).toString();
		}
		return lines;
	}

	/** One row per solution: its variable values. */
	public int[][] putVariablesToString() throws JMException {
		int[][] values = new int[size()][];
		for (int i = 0; i < values.length; i++) {
			Variable[] variables = get(i).getDecisionVariables();
			values[i] = new int[variables.length];
			for (int j = 0; j < variables.length; j++) {
				values[i][j] = (int) variables[j].getValue();
			}
		}
		return values;
	}

	public void printObjectivesToFile(String path) throws IOException {
		try (PrintWriter out = new PrintWriter(path)) {
			for (String line : putObjectivesToString()) {
				out.println(line);
			}
		}
	}

	/** One line per solution: its variables separated by single spaces. */
	public void printVariablesToFile(String path) throws IOException {
		try (PrintWriter out = new PrintWriter(path)) {
			for (Solution solution : solutionsList_) {
				out.println(Arrays.stream(solution.getDecisionVariables()).map(Variable::toString).collect(Collectors.joining(" ")));
			}
		}
	}
}
