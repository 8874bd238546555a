package drawings;

/**
 * MW, Var
 * <p/>
 * Diese Klasse vereinfacht Statistik-Berechnungen
 * Die Testwerte werden sequenziell eingegeben ohne Sicherung
 * Die Ergebnisse werden "online" kontinuierlich fortgeschrieben
 */


public class Statistics {
	private long batches;        // Anzahl abgeschlossener Serien
	private long batchSize = 1;  // Anzahl an Durchläufen pro Serie
	private long count;          // Zähler für Einzeldurchläufe
	private double accumulator; // Summe der Werte der laufenden Serie
	private double sum, sumSquares;

	/** Standard-Konstruktor (keine Serien-Bildung) */
	public Statistics() { }

	/**
	 * Konstruktor mit Serienbildung
	 * @param batchSize Anzahl an Einzel-Werten pro Serie
	 */
	public Statistics(long batchSize) {
		this.batchSize = batchSize;
	}

	/**
	 * Neuer Test-Wert wird eingegeben
	 * @param val Neuer Test-Wert
	 */
	public void add(double val) {
		count++;
		accumulator += val;
		// Only completed batches reach sum. Values of an unfinished batch are left out of every
		// result.
		if (count == batchSize) {
			count = 0;
			batches++;
			accumulator /= batchSize; // Mittelwert
			sum += accumulator;
			sumSquares += accumulator*accumulator;
			accumulator = 0;
		}
	}
	/**
	 * @return Mittelwert der Test-Werte
	 */
	public double meanVal() {
		// With no completed batch this is 0/0 and gives NaN.
		return sum/batches;
	}
	/**
	 *
	 * @return Standardabweichung des Mittelwerts ("Sigma")
	 */
	public double stanDev() {
		// Standard error of the mean of the batch means. It needs at least two batches.
		return Math.sqrt((sumSquares - sum*sum/batches)/(batches*(batches-1)));
}
	/**
	 *
	 * @return Anzahl an Serien
	 */
	public long  nBatches() { return batches; }

}
