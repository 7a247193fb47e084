package aldafen.control;

import corba.khepera.robot.PosicionD;

import aldafen.robot.Polares;

/**
 * Par de objetos para describir el estado actual del robot (posicion, angulo)
 * y la posicion objetivo a la que desplazarse.
 *
 * @see Polares
 * @see PosicionD
 * @see Algoritmo
 */

public class Trayectoria {

	public Polares posicion = new Polares();
	public PosicionD objetivo = new PosicionD();
	
	/**
	 * Keeps the given references without copying, so later changes to pos or obj are seen through
	 * this object.
	 */
	public Trayectoria(Polares pos, PosicionD obj) {
		
		posicion = pos;
		objetivo = obj;
	}
}
