package aldafen.robot;

import java.io.Serializable;

/** 
 * Clase para organizar una posición dentro del escenario 
 * en coordenadas polares (centro y ángulo de orientación)
 * según funcionan los DeadRekonning en movimientos circulares.
 */
public class Polares implements Serializable {

	/**
	 * avanzar rotates (ux, uy) by each turn angle and subtracts the same angle from angulo.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * x, y: posición del centro.
	 * angulo: ángulo del robot.
	 * ux, uy: vector unitario de orientación.
	 */
	public float x,y,angulo, ux, uy;
}
