/*
 * Checks that Erlang.drawing with mean 2.0 averages near 2.0 over many draws.
 */
package drawings;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ErlangTest {
	@Test
	public void drawingsKeepTheGivenMean() {
		double sum = 0;
		int n = 100000;
		for (int i = 0; i < n; i++)
			sum += Erlang.drawing(3, 2.0);
		// sigma of the mean is below 0.004
		assertEquals(2.0, sum/n, 0.05);
		// A first argument of 0 must return exactly the mean.
		assertEquals(2.0, Erlang.drawing(0, 2.0), 0);
	}
}
