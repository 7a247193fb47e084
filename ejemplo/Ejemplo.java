import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import aldafen.control.Braitenberg;
import aldafen.control.Destino;
import aldafen.control.Trayectoria;
import aldafen.escenario.Escenario;
import aldafen.robot.IzqDer;
import aldafen.robot.Polares;
import aldafen.robot.RobotAldafen;
import corba.khepera.escenario.RectanguloD;
import corba.khepera.robot.PosicionD;

/**
 * Ejemplo: un robot en un escenario leido de un plano, movido por su Timer,
 * con Destino (si se da un objetivo) o Braitenberg (si no).
 * Uso: java -cp target/classes ejemplo/Ejemplo.java PLANO X0 Y0 [XOBJ YOBJ]
 */
public class Ejemplo {

	public static void main(String[] args) throws Exception {
		Escenario esc = new Escenario(args[0]);
		RobotAldafen robot = new RobotAldafen(
				new PosicionD(Float.parseFloat(args[1]), Float.parseFloat(args[2])), esc, 20);
		// The target is used only when both XOBJ and YOBJ are given; with a single extra argument
		// the robot falls back to Braitenberg.
		PosicionD objetivo = args.length > 4
				? new PosicionD(Float.parseFloat(args[3]), Float.parseFloat(args[4])) : null;
		Destino destino = new Destino();
		Braitenberg braitenberg = new Braitenberg();

		// Un paso de control por cada paso del Timer del robot
		for (int paso = 1; paso <= 150; paso++) {
			// The readings are taken once per step and reused both for Braitenberg and for the
			// printout, so the printed sensors are the ones that set vel.
			float[] lecturas = robot.leerSensores();
			IzqDer vel = objetivo != null
					? destino.calcularVelocidad(new Trayectoria(robot.posicionPolares(), objetivo))
					: braitenberg.calcularVelocidad(lecturas);
			robot.fijarVelocidad(vel.izq, vel.der);
			// Printing every 10 of the 150 steps gives 15 lines.
			if (paso % 10 == 0) {
				Polares p = robot.posicionPolares();
				System.out.printf("paso %3d x %7.1f y %7.1f angulo %6.2f vel %5d %5d sensores %s%n",
						paso, p.x, p.y, p.angulo, vel.izq, vel.der, Arrays.toString(lecturas));
			}
			// Matches the 20 given to the robot, so each control step lasts about one Timer step.
			Thread.sleep(20);
		}

		// Dibujo final del escenario y del robot
		RectanguloD fondo = esc.toEscenarioD().recs[0];
		// The image takes the size of recs[0], the background, rounded to whole pixels (860x710
		// for the default scenario).
		BufferedImage img = new BufferedImage(Math.round(fondo.ancho), Math.round(fondo.alto),
				BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		// esc.paint leaves the background unpainted, so it is filled white first.
		g.setColor(Color.white);
		g.fillRect(0, 0, img.getWidth(), img.getHeight());
		esc.paint(g);
		robot.paint(g);
		g.dispose();
		ImageIO.write(img, "png", new File("ejemplo.png"));
	}
}
