/*
 * Checks Statistics means and standard errors, both over single values and over batch means.
 */
package drawings;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StatisticsTest {
	@Test
	public void meanAndStandardErrorOfSingleValues() {
		Statistics statistics = new Statistics();
		for (double val : new double[] {1, 2, 3, 4})
			statistics.add(val);
		assertEquals(2.5, statistics.meanVal(), 1e-12);
		// Sample variance of 1..4 is 5/3; over n=4 that gives 5/12.
		assertEquals(Math.sqrt(5.0/12), statistics.stanDev(), 1e-12);
	}

	@Test
	public void batchMeansLeaveAnUnfinishedBatchOut() {
		Statistics statistics = new Statistics(2);
		for (double val : new double[] {1, 3, 5, 7, 100})
			statistics.add(val);
		// Serien-Mittelwerte 2 und 6
		assertEquals(2, statistics.nBatches());
		assertEquals(4, statistics.meanVal(), 1e-12);
		// Sample variance of the batch means is 8; 8/2 is 4, root 2.
		assertEquals(2, statistics.stanDev(), 1e-12);
	}
}
