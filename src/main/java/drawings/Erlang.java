package drawings;

/**  Klasse zur zufälligen Erzeugung von Variablen mit
* Erlang-Verteilung
*/

public class Erlang {

    /**
     * Averages stages exponential draws, so the result keeps the given mean.
     */
    public static double drawing(int stages, double mean) {
        if (stages <= 0) return mean;
        double sum = 0;
        for (int i = 0; i < stages; i++)
            sum += -mean*Math.log(1 - Math.random());
        return sum/stages;
    }
}
