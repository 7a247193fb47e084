package aldafen.control;

import corba.khepera.robot.PosicionD;

import aldafen.robot.IzqDer;
import aldafen.robot.Polares;

/**
 * Algoritmo que dada una trayectoria calcula la velocidad que se debe
 * dar a los motores del robot para alcanzar la posicion final de la trayectoria.
 *
 * @see Trayectoria
 * @see Algoritmo
 */

public class Destino implements Algoritmo {
	private static final long serialVersionUID = 1L;
	
	Polares posicion = new Polares();
	PosicionD objetivo = new PosicionD();
	PosicionD vectorT = new PosicionD();
	PosicionD uperp = new PosicionD();
	PosicionD dist = new PosicionD();
	IzqDer vel = new IzqDer();
		
	/**
	 * x must be a Trayectoria. The same vel object is reused and overwritten on every call.
	 */
	public IzqDer calcularVelocidad(Object x) {

		posicion = ((Trayectoria) x).posicion;
		objetivo = ((Trayectoria) x).objetivo;
		
		//calculo vector objetivo
		dist.x = objetivo.x - posicion.x;
		dist.y = objetivo.y - posicion.y;
		//modulo
		float moduloT = (float) Math.sqrt(Math.pow(dist.x,2) + Math.pow(dist.y,2));
		//vector unitario
		vectorT.x = dist.x / moduloT;
		vectorT.y = dist.y / moduloT;
		
		//producto escalar con la trayectoria
		float coseno = vectorT.x * posicion.ux + vectorT.y * posicion.uy;
		
		// Clamped at 0 because float rounding can push coseno squared a little above 1, and sqrt
		// of a negative gives NaN.
		float seno = (float) Math.sqrt(Math.max(0, 1 - Math.pow(coseno,2)));
		
    		uperp.x = -posicion.uy;
		uperp.y = posicion.ux;
		
		//calculamos el producto escalar entre el vector objetivo y la perperdidicular del heading
		float coseno1 = vectorT.x * uperp.x + vectorT.y * uperp.y;
		
		// The sign of the projection on the heading's perpendicular picks which wheel gets
		// 100*coseno and which gets 100*(1+seno). Target straight ahead gives 100 and 100; target
		// at 90 degrees gives 0 and 200.
		if (coseno1 < 0) {
			vel.izq = Math.round(100 * coseno);
			vel.der = Math.round(100 * (1 + seno));
		}
		else {
			vel.der = Math.round(100 * coseno);
			vel.izq = Math.round(100 * (1 + seno));
		}
		
		return vel;
	}
}
