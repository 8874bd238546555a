import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class TwoEnvelopesTest {
	private static final String NEVER = "\"Tausche nie\": ";
	private static final String INFORMED = "\"informiertem Tauschen\": ";

	/** Setzt die Eingabefelder und drückt den Start-Knopf, wie ein Klick im Event-Thread */
	private static void press(TwoEnvelopes window, String n, String p, String m) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			window.nTextField.setText(n);
			window.pTextField.setText(p);
			window.mTextField.setText(m);
			window.button.doClick();
		});
	}

	/** Zahl hinter der letzten Ausgabe von label */
	private static double result(TwoEnvelopes window, String label) {
		String text = window.textArea.getText();
		// The last occurrence is read so each press checks its own run; the number ends at the
		// next space or newline.
		return Double.parseDouble(text.substring(text.lastIndexOf(label) + label.length()).split("[ \n]")[0]);
	}

	@Test
	public void simulationMeetsExactExpectationsAndReportsWrongInput() throws Exception {
		// The window is built on the event thread, and the array carries it out of the lambda.
		TwoEnvelopes[] created = new TwoEnvelopes[1];
		SwingUtilities.invokeAndWait(() -> created[0] = new TwoEnvelopes());
		TwoEnvelopes window = created[0];
		// A fixed seed makes the sampled means repeatable, so these tolerances give the same
		// result on every run.
		window.random = new Random(1);
		try {
			// p=2/3, m=1: P(k=0)=0.6, P(k=1)=0.4; sigma of the means is below 0.003
			press(window, "200000", "2/3", "1");
			assertEquals(2.1, result(window, NEVER), 0.03);
			assertEquals(2.5, result(window, INFORMED), 0.03);
			// p<1/2: only a 1 is switched; sigma of the means is below 0.006
			press(window, "200000", "1/3", "3");
			assertEquals(2.4375, result(window, NEVER), 0.04);
			assertEquals(2.775, result(window, INFORMED), 0.04);

			press(window, "abc", "1/3", "3");
			assertTrue(window.textArea.getText().contains("FEHLER bei Zahleneingabe\n"));
			press(window, "0", "1/3", "3");
			assertTrue(window.textArea.getText().endsWith("FEHLER: Stichprobenumfang muss groesser als null sein\n\n"));
			press(window, "10", "1", "3");
			assertTrue(window.textArea.getText().endsWith("FEHLER: Wahrscheinlichkeit muss aus dem Intervall [0, 1) sein\n\n"));
		} finally {
			// Disposing in finally closes the window even when an assertion fails.
			SwingUtilities.invokeAndWait(window::dispose);
		}
	}
}
