/*
 * Checks Escenario: the built-in layout, reading a plan file and copying it through EscenarioD,
 * ray casting against rectangles and circles, and painting. Ray queries take an origin and an end
 * point, write the hit into the given PosicionD and return its distance, or Float.MAX_VALUE when
 * nothing is crossed.
 */
package aldafen.escenario;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

import org.junit.Test;

import corba.khepera.escenario.EscenarioD;
import corba.khepera.robot.PosicionD;

public class EscenarioTest {

	@Test
	public void escenarioPorDefecto() {
		// The built-in scene holds five rectangles, and the first is the 860 by 710 white
		// background.
		EscenarioD d = new Escenario().toEscenarioD();
		assertEquals(5, d.nrecs);
		assertEquals(860f, d.recs[0].ancho, 0f);
		assertEquals(710f, d.recs[0].alto, 0f);
		assertEquals(Color.white.getRGB(), d.recs[0].color);
	}

	@Test
	public void planoLeidoYCopiado() throws Exception {
		File f = File.createTempFile("plano", ".txt");
		f.deleteOnExit();
		// Con una linea en blanco entre los dos rectangulos
		Files.writeString(f.toPath(), "white rect 0 0 400 300\n\norange rect 10 20 30 40\n");
		EscenarioD d = new Escenario(f.getPath()).toEscenarioD();
		assertEquals(2, d.nrecs);
		assertEquals(400f, d.recs[0].ancho, 0f);
		assertEquals(Color.orange.getRGB(), d.recs[1].color);
		assertEquals(10f, d.recs[1].x, 0f);
		assertEquals(20f, d.recs[1].y, 0f);
		assertEquals(30f, d.recs[1].ancho, 0f);
		assertEquals(40f, d.recs[1].alto, 0f);

		// Rebuilding from the EscenarioD must give new RectanguloD objects with the same values.
		EscenarioD copia = new Escenario(d).toEscenarioD();
		assertNotSame(d.recs[1], copia.recs[1]);
		assertEquals(2, copia.nrecs);
		assertEquals(40f, copia.recs[1].alto, 0f);
		assertEquals(Color.orange.getRGB(), copia.recs[1].color);
	}

	@Test(expected = FileNotFoundException.class)
	public void ficheroInexistente() throws Exception {
		new Escenario(new File("no-existe", "plano.txt").getPath());
	}

	@Test
	public void hazQueCruzaONoUnObstaculo() {
		Escenario e = new Escenario();
		PosicionD inter = new PosicionD();
		// Corta el lado oeste (x = 100) del primer obstaculo en (100,140)
		float d = e.detectarObstaculos(new PosicionD(60, 120), new PosicionD(120, 150), inter);
		// The ray runs 60 in x and 30 in y, so it reaches x = 100 after 40 in x and 20 in y: y =
		// 120 + 20 = 140, at a distance of sqrt(40² + 20²), about 44.72.
		assertEquals(Math.sqrt(40 * 40 + 20 * 20), d, 1e-3);
		assertEquals(100f, inter.x, 1e-3f);
		assertEquals(140f, inter.y, 1e-3f);
		assertEquals(Float.MAX_VALUE,
				e.detectarObstaculos(new PosicionD(500, 500), new PosicionD(540, 530), inter), 0f);
	}

	@Test
	public void hazAlineadoConUnEje() {
		Escenario e = new Escenario();
		PosicionD inter = new PosicionD();
		// Vertical: corta el lado norte (y = 100) del primer obstaculo
		assertEquals(20f, e.detectarObstaculos(new PosicionD(140, 80), new PosicionD(140, 130), inter), 1e-3f);
		assertEquals(140f, inter.x, 0f);
		assertEquals(100f, inter.y, 0f);
		// Horizontal, alejandose de la pared x = 0: no ve la pared que tiene detras
		assertEquals(Float.MAX_VALUE,
				e.detectarObstaculos(new PosicionD(40, 300), new PosicionD(90, 300), inter), 0f);
	}

	@Test
	public void circuloCortadoONo() {
		Circulo c = new Circulo(200, 200, 20, Color.red);
		PosicionD inter = new PosicionD();
		// A ray along y = 200 from x = 150 meets the circle of radius 20 at x = 180, 30 away; the
		// ray along y = 300 passes 100 from the centre and misses.
		assertEquals(30f, c.distanciaFoco(new PosicionD(150, 200), new PosicionD(200, 200), inter), 1e-3f);
		assertEquals(180f, inter.x, 1e-3f);
		assertEquals(Float.MAX_VALUE,
				c.distanciaFoco(new PosicionD(150, 300), new PosicionD(200, 300), inter), 0f);
	}

	@Test
	public void pintaObstaculosSinFondo() {
		BufferedImage img = new BufferedImage(860, 710, BufferedImage.TYPE_INT_ARGB);
		Graphics g = img.getGraphics();
		new Escenario().paint(g);
		g.dispose();
		assertEquals(Color.orange.getRGB(), img.getRGB(135, 135));
		// Only the obstacles are drawn: a point inside the first obstacle is orange, while
		// (600,600) keeps the zero of the transparent ARGB image because no white background is
		// filled.
		assertEquals(0, img.getRGB(600, 600));
	}
}
