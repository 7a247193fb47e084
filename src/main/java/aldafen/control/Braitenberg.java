package aldafen.control;

import aldafen.robot.ConfRobot;
import aldafen.robot.IzqDer;

/**
 * Convierte el vector de distancias dado por los sensores en la velocidad de los motores del robot.
 * A traves de la matriz de Braitenberg.
 *
 * @see IzqDer
 * @see Algoritmo
 */

public class Braitenberg implements Algoritmo{
    private static final long serialVersionUID = 1L;
	
	float sensor[] = new float[ConfRobot.NSENSORES];
	IzqDer vel = new IzqDer();

	/**
	 * Left speed sums each reading times KBrai[i][0], right speed times KBrai[i][1]. x must be a
	 * float[] with at least NSENSORES entries.
	 */
	public IzqDer calcularVelocidad(Object x){
		sensor=(float[]) x;
		// The same vel object is returned on every call, so a caller keeping it sees it
		// overwritten by the next call.
		vel.izq=0;
		vel.der=0;
		for(int i=0;i<ConfRobot.NSENSORES;i++){
			vel.izq +=  sensor[i] * ConfRobot.KBrai[i][0];
			vel.der +=  sensor[i] * ConfRobot.KBrai[i][1];
		}
		return vel;
	}
}
