/*
 * Simulates the two-envelope exchange paradox in a Swing window, running one simulation per button
 * press with the sample size, doubling probability p (also given as a fraction like 2/3) and
 * maximal case m typed by the user. Each sample draws an exponent k from a geometric law truncated
 * at m, fills the envelopes with 2^k and 2^(k+1), hands one over at random and scores a never-swap
 * and an informed-swap strategy in two Statistics objects. Their means, two-sigma errors and
 * relative gain are appended to the text area, numbered by runCount.
 */
import drawings.Statistics;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class TwoEnvelopes extends JFrame implements ActionListener {
	long sampleSize = 1000000;	            // Anzahl an Durchläufen in jedem Simulationslauf
	long runCount = 1;			            // Zähler für Simulationsläufe
	long maxCase = Long.MAX_VALUE - 1;	    // der maximale Fall "m"
	double doubleProbability = 2.0/3.0;     // Wahrscheinlichkeit für Verdopplung
	Random random = new Random();           // Pseudo-Zufallsgenerator
	DecimalFormat formatter = new DecimalFormat("0.00E00;-0.00E00",
		new DecimalFormatSymbols(Locale.US));        // Exponent ohne "+"

	final int dx = 400; final int dy = 25; // Vorgabewerte für Größenabmessung

	/**
	 * The trailing spaces widen the field; the sample size is trimmed before parsing.
	 */
	JTextField nTextField = new JTextField("1000000             ");
	JTextField pTextField = new JTextField("2/3                 ");
	JTextField mTextField = new JTextField(Long.toString(maxCase));
	JTextArea textArea = new JTextArea("");
	JButton button = new JButton("Start der stochastischen Simulation");
	TwoEnvelopes() {
		Box box = new Box(BoxLayout.Y_AXIS);
		FlowLayout flowLayout = new FlowLayout(FlowLayout.LEFT);
		Dimension dimTextField = new Dimension(dx, dy);
		JPanel pPanel = new JPanel();
		JPanel nPanel = new JPanel();
		JPanel mPanel = new JPanel();
		JPanel bPanel = new JPanel();
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setTitle("Umtauschparadoxon f\u00fcr Fortgeschrittene");
		getContentPane().add(box);
		setLocation(400, 250);
		nPanel.setLayout(flowLayout);
		nPanel.add(new JLabel("Stichprobenumfang"));
		nPanel.add(nTextField);
		nPanel.setPreferredSize(dimTextField);
		pPanel.setLayout(flowLayout);
		pPanel.add(new JLabel("Verdopplungswahrscheinlichkeit"));
		pPanel.add(pTextField);
		pPanel.setPreferredSize(dimTextField);
		mPanel.setLayout(flowLayout);
		mPanel.add(new JLabel("Der maximale Fall m="));
		mPanel.add(mTextField);
		mPanel.setPreferredSize(dimTextField);
		bPanel.setLayout(flowLayout);
		bPanel.add(button);
		button.addActionListener(this);
		JScrollPane scrollPane = new JScrollPane(textArea);
		scrollPane.setPreferredSize(new Dimension(dx, 250));
		textArea.setBorder(new TitledBorder("Ergebnisse"));
		box.add(nPanel);
		box.add(pPanel);
		box.add(mPanel);
		box.add(scrollPane);
		box.add(bPanel);
		pack();
		setVisible(true);
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		Statistics exchange = new Statistics();
		Statistics noExchange = new Statistics();
		// A value like "2/3" is split at the slash and its parts divided, while a single number is
		// taken as is.
		String[] number = pTextField.getText().split("/");
		try {
		  if (0 < number.length)
		  	doubleProbability = Float.parseFloat(number[0]);
		  if (1 < number.length)
		  	doubleProbability /= Float.parseFloat(number[1]);
		  sampleSize = Integer.parseInt(nTextField.getText().trim());
          maxCase = Long.parseLong(mTextField.getText());
        } catch(Exception ex) {
		  // Values parsed before the failing one stay in effect and the rest keep their previous
		  // values; the fields are then rewritten to show what is used.
		  textArea.append("FEHLER bei Zahleneingabe\n\n");
		}
		nTextField.setText(Long.toString(sampleSize));
		pTextField.setText(Double.toString(doubleProbability));
		mTextField.setText(Long.toString(maxCase));
		if (sampleSize <= 0) {
			textArea.append("FEHLER: Stichprobenumfang muss groesser als null sein\n\n");
			return;
		}
	 	if (doubleProbability < 0 || 1 <= doubleProbability) {
			textArea.append("FEHLER: Wahrscheinlichkeit muss aus dem Intervall [0, 1) sein\n\n");
			return;
		}
		// Probability of k = 0 under P(k) = (1-p)p^k/(1-p^(m+1)); for p = 2/3 and m = 1 it is
		// (1/3)/(5/9) = 0.6, leaving 0.4 for k = 1.
		double firstTerm = (1 - doubleProbability)/(1 - Math.pow(doubleProbability, maxCase+1.0));
		double smaller, larger, term, draw, cumulative, maxContent, temp;
		long doublings;
		for (long run = 0; run < sampleSize; run++) {
			smaller = 1; larger = 2*smaller; term = firstTerm;
			draw = random.nextDouble();
			// Largest possible content, 2^(m+1), reached only when k = m.
			maxContent = Math.round(Math.pow(2, maxCase + 1.0));
			doublings = 0;
			cumulative = firstTerm; // kumulierte Theoretische Wahrscheinlichkeiten ("Verteilungsfunktion")
			// Inverse-transform sampling capped at m: with the values above a draw of 0.7 passes
			// 0.6, ends at cumulative 1.0 with k = 1, envelopes 2 and 4.
			while (cumulative <= draw && doublings < maxCase) {
				smaller = larger; // kleinerer Inhalt
				larger *= 2;      // größerer Inhalt
				term *= doubleProbability;
				cumulative += term;
				doublings++;
			}
		// larger und smaller unterscheiden sich um den Faktor 2
			if (random.nextBoolean()) {
				temp = smaller; smaller = larger; larger = temp;
			}
			// After the random swap, smaller holds the opened envelope's content, which is what
			// never swapping scores.
			noExchange.add(smaller);
			// Below p = 1/2 the informed player swaps only when holding 1, the minimum; otherwise
			// they swap unless holding the maximum, which cannot be doubled.
			if (doubleProbability < 0.5) {
				if (Math.round(smaller) == 1.0)
					exchange.add(larger);
				else
					exchange.add(smaller);
			} else
			if (Math.round(smaller) == maxContent)
				exchange.add(smaller);
			else
				exchange.add(larger);
		}
		textArea.append(runCount++ + ". Simulationslauf (Stichprobenumfang: " + sampleSize + ")\n" +
			"Verdopplungswahrscheinlichkeit: " + formatter.format(doubleProbability) + "\n");
		textArea.append("Maximaler Fall m= " + maxCase + "\n");
		textArea.append("Gewinnerwartung \"Tausche nie\": " +	formatter.format(noExchange.meanVal()));
		// stanDev divides by batches*(batches-1), zero for one sample, so the doubled two-sigma
		// error needs at least two.
		if (1 < sampleSize)
			textArea.append(" +- " + formatter.format(2*noExchange.stanDev()));
		textArea.append("\n");
		textArea.append("Gewinnerwartung bei \"informiertem Tauschen\": " + formatter.format(exchange.meanVal()));
		if (1 < sampleSize)
			textArea.append(" +- " + formatter.format(2*exchange.stanDev()));
		textArea.append("\n");
		// Gain of informed swapping relative to never swapping; means 3.3 and 3.0 give 0.1.
		textArea.append("Relativer Zuwachs: " + (exchange.meanVal() - noExchange.meanVal())/noExchange.meanVal());
		textArea.append("\n");
		if (1 < sampleSize)
			textArea.append("(2-Sigma-Intervalle)\n");
		textArea.append("\n");

	}
	public static void main(String args[]) {
		new TwoEnvelopes();
	 }
}
