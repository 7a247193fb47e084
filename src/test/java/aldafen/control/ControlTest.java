/*
 * Exercises the two controllers of the control package against a RobotAldafen in the default
 * scene. Each robot is built with 0 as its last argument and is moved only by explicit avanzar()
 * calls, so every step is deterministic.
 */
package aldafen.control;

import static org.junit.Assert.*;

import org.junit.Test;

import aldafen.escenario.Escenario;
import aldafen.robot.IzqDer;
import aldafen.robot.Polares;
import aldafen.robot.RobotAldafen;
import corba.khepera.robot.PosicionD;

public class ControlTest {

	@Test
	public void braitenbergSumaPorLaMatriz() {
		// Readings 1 to 8 go through the Braitenberg weighting, and the expected pair is fixed by
		// that matrix.
		IzqDer v = new Braitenberg().calcularVelocidad(new float[] {1, 2, 3, 4, 5, 6, 7, 8});
		assertEquals(-78, v.izq);
		assertEquals(30, v.der);
	}

	@Test
	public void destinoGiraHaciaElObjetivo() {
		// El robot mira a +y; un objetivo a cada lado gira el robot hacia el
		for (int lado : new int[] {-1, 1}) {
			RobotAldafen r = new RobotAldafen(new PosicionD(430, 600), new Escenario(), 0);
			IzqDer v = new Destino().calcularVelocidad(
					new Trayectoria(r.posicionPolares(), new PosicionD(430 + 100 * lado, 600)));
			// A target on the left (lado -1) drives only the left wheel, which turns the robot
			// toward -x, as the sign of ux checks after one step.
			assertEquals(lado < 0 ? 200 : 0, v.izq);
			assertEquals(lado < 0 ? 0 : 200, v.der);
			r.fijarVelocidad(v.izq, v.der);
			r.avanzar();
			assertEquals(lado, Math.signum(r.posicionPolares().ux), 0f);
		}
	}

	@Test
	public void destinoLlevaAlRobotAlObjetivo() {
		RobotAldafen r = new RobotAldafen(new PosicionD(200, 150), new Escenario(), 0);
		PosicionD obj = new PosicionD(300, 500);
		Destino d = new Destino();
		float minimo = Float.MAX_VALUE;
		for (int i = 0; i < 400; i++) {
			IzqDer v = d.calcularVelocidad(new Trayectoria(r.posicionPolares(), obj));
			r.fijarVelocidad(v.izq, v.der);
			r.avanzar();
			Polares p = r.posicionPolares();
			// The closest approach over 400 steps is tracked rather than the final distance, so
			// the robot may circle around the target once it has reached it.
			minimo = Math.min(minimo, (float) Math.hypot(p.x - obj.x, p.y - obj.y));
		}
		assertTrue("distancia minima " + minimo, minimo < 5f);
	}
}
