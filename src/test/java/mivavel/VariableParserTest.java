/*
 * Checks that VariableParser takes one field from every record of a JSON array of objects, in
 * record order. It also reads a record's refReporeplicas by position, and the tests show how each
 * reader treats a missing key.
 */
package mivavel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class VariableParserTest {

	/**
	 * Record b's size is beyond the int range, so the int reader must return longs; only record a
	 * has a name.
	 */
	static final String RECORDS = "[{\"id\": \"a\", \"size\": 3, \"cost\": 0.5, \"name\": \"x\", \"refReporeplicas\": [\"r1\", \"r2\"]},"
			+ " {\"id\": \"b\", \"size\": 40000000000, \"cost\": 1.25, \"refReporeplicas\": []}]";

	private final VariableParser parser = new VariableParser();

	@Test
	public void eachParserReadsOneValuePerRecordInOrder() throws Exception {
		assertArrayEquals(new String[] {"a", "b"}, parser.parsedvariableString(RECORDS, "id"));
		assertArrayEquals(new long[] {3, 40000000000L}, parser.parsedvariableInt(RECORDS, "size"));
		assertArrayEquals(new long[] {3, 40000000000L}, parser.parsedvariablelong(RECORDS, "size"));
		assertArrayEquals(new double[] {0.5, 1.25}, parser.parsedvariabledouble(RECORDS, "cost"), 0.0);
		// A whole number is a decimal too.
		assertArrayEquals(new double[] {3, 40000000000.0}, parser.parsedvariabledouble(RECORDS, "size"), 0.0);
		// An empty replica list gives an empty array.
		assertArrayEquals(new String[] {"r1", "r2"}, parser.parsedvariableJSON(RECORDS, 0));
		assertArrayEquals(new String[0], parser.parsedvariableJSON(RECORDS, 1));
	}

	@Test
	public void aMissingKeyGivesNullTextButNoNumber() throws Exception {
		assertArrayEquals(new String[] {"x", null}, parser.parsedvariableString(RECORDS, "name"));
		// A missing key makes each numeric reader throw NullPointerException, while the text
		// reader yields null.
		assertThrows(NullPointerException.class, () -> parser.parsedvariableInt(RECORDS, "missing"));
		assertThrows(NullPointerException.class, () -> parser.parsedvariablelong(RECORDS, "missing"));
		assertThrows(NullPointerException.class, () -> parser.parsedvariabledouble(RECORDS, "missing"));
	}
}
