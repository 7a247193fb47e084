package aldafen.escenario;

import corba.khepera.escenario.EscenarioD;
import corba.khepera.robot.PosicionD;

/**
 * Scene that answers sensor beam queries. Escenario implements it.
 */
public interface EscenarioInt {

	/**
	 * Detecta los obstaculos comprendidos en el intervalo de detección de los sensores.
	 * Comprueba cada elemento del escenario (rectangulos y circujlos) para detectar la
 	 * intersección con el haz de los sensores y devuelve el valor de la distancia menor
	 * detectada.
	 * @param inicio Primer extremo del haz del sensor.
	 * @param fin Segundo extremo del haz del sensor.
	 * @param inter Objeto para notificar posicion de la interseccion.
	 * @return Valor de la distancia mas corta encontrada.
	 */

	public abstract float detectarObstaculos(PosicionD inicio, PosicionD fin,
			PosicionD inter);

  /**
   * In Escenario, this returns the internal instance rather than a copy.
   */
  public EscenarioD toEscenarioD();

}
