/*
 * Tests RobotAldafen kinematics, its sensor readings and snapshot, and its drawing, all in the
 * default scene. Robots built with 0 as the last argument are stepped by hand with avanzar(); the
 * one built with 5 is left to move by itself.
 */
package aldafen.robot;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

import aldafen.escenario.Escenario;
import corba.instantanea.PuntosRobotD;
import corba.khepera.robot.PosicionD;

public class RobotAldafenTest {

	private final Escenario esc = new Escenario();

	@Test
	public void avanzaRectoDesdeLaPosicionFijada() {
		AldafenInt r = new RobotAldafen(new PosicionD(430, 600), esc, 0);
		r.fijarPosicion(new PosicionD(500, 500));
		r.fijarVelocidad(10, 10);
		((RobotAldafen) r).avanzar();
		Polares p = r.posicionPolares();
		assertEquals(500f, p.x, 1e-4f);
		// Equal wheel speeds of 10 move it K * 10 straight along +y from the position set by
		// fijarPosicion, not from the constructor's.
		assertEquals(500f + ConfRobot.K * 10, p.y, 1e-4f);
		assertEquals(0f, p.angulo, 0f);
	}

	@Test
	public void giraConVelocidadesDistintas() {
		RobotAldafen r = new RobotAldafen(new PosicionD(430, 600), esc, 0);
		r.fijarVelocidad(20, 10);
		r.avanzar();
		Polares p = r.posicionPolares();
		// A speed difference of 10 turns it by K * 10 / dEntreRuedas; with the left wheel faster
		// the angle goes negative and the heading (ux, uy) becomes (-sin, cos) of that turn.
		float giro = ConfRobot.K * 10 / ConfRobot.dEntreRuedas;
		assertEquals(-giro, p.angulo, 1e-6f);
		assertEquals(-Math.sin(giro), p.ux, 1e-6f);
		assertEquals(Math.cos(giro), p.uy, 1e-6f);
		assertTrue(p.y > 600f);
	}

	@Test
	public void elTimerLoMueveSolo() throws Exception {
		RobotAldafen r = new RobotAldafen(new PosicionD(430, 600), esc, 5);
		r.fijarVelocidad(10, 10);
		Thread.sleep(200);
		assertTrue(r.posicionPolares().y > 600.5f);
	}

	@Test
	public void sensoresYPuntos() {
		RobotAldafen r = new RobotAldafen(new PosicionD(430, 300), esc, 0);
		float[] lect = r.leerSensores();
		float[] ec = ConfRobot.ecuacionSens;
		// El sensor 5 mira a -x y esta a 20 mm del obstaculo (x = 400); el 0 no ve nada
		assertEquals((ec[2] - ec[0] * 20) / ec[1], lect[5], 1e-3f);
		assertEquals(0f, lect[0], 0f);
		PuntosRobotD pts = r.posicionRobot();
		// sens and finsens carry one extra point, the pointer, so they have NSENSORES + 1 entries,
		// while inter has one per sensor.
		assertEquals(ConfRobot.NSENSORES + 1, pts.sens.length);
		assertEquals(ConfRobot.NSENSORES + 1, pts.finsens.length);
		assertEquals(ConfRobot.NSENSORES, pts.inter.length);
		assertEquals(400f, pts.inter[5].x, 1e-3f);
		assertEquals(300f, pts.inter[5].y, 1e-3f);
	}

	@Test
	public void pintaElCuerpo() {
		BufferedImage img = new BufferedImage(860, 710, BufferedImage.TYPE_INT_ARGB);
		Graphics g = img.getGraphics();
		new RobotAldafen(new PosicionD(430, 600), esc, 0).paint(g);
		g.dispose();
		assertEquals(Color.blue.getRGB(), img.getRGB(425, 598));
	}
}
