package aldafen.control;

import java.io.Serializable;

import aldafen.robot.IzqDer;

/**
 * Interfaz para convertir el objeto que describe el estado del mundo en la velocidad
 * de los motores del robot.
 *
 * @see Braitenberg
 * @see Destino
 */

public interface Algoritmo extends Serializable{
	/**
	 * Calcula la velocidad para los motores del robot en función de los datos que existen en el objeto que describe el
	 * estado del mundo.
	 * @param x Objeto que describe el estado del mundo.
	 * @return objeto con las velocidades.
	 */
	public IzqDer calcularVelocidad(Object x);
}
