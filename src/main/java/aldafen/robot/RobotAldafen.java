package aldafen.robot;

import corba.instantanea.PuntosRobotD;
import corba.khepera.robot.PosicionD;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Timer;
import java.util.TimerTask;

import aldafen.escenario.Escenario;

/**
 * Clase RobotAldafen simular un Aldafen y
 * tiene que implementar una interfaz que ofrece movimientos
 * @param Array Sensor[] con los sensores
 * @param Apuntador
 * @param Motores
 * @param Posición
 */
public class RobotAldafen implements AldafenInt {

	// Array de sensores: infrarrojos activos y un puntero el origen
	// para calcular las direcciones y puntos de interestección de los sensores
	protected Sensor[] sensor = new Sensor[ConfRobot.NSENSORES];
	/**
	 * Built with index NSENSORES, so it takes the last gradosSens angle. It is drawn but never
	 * read by leerSensores.
	 */
	protected Sensor apuntador = null;
	
	// Estructura con velocidad a las que se mueven los motores
	private IzqDer motor = new IzqDer();
	// Posición del robot receuerda 
	// [sist.cartes. (x,y) mas angulo de la deriva con su traslación]
	private Polares pos = new Polares();
	
	// Escenario del robot
	private Escenario esc = null;
	
	// Controlador periódico (Timer) para la simulación
	Control ctl = null;
	// Periodo del control del movimiento (ms)
	int tiempo;

	// Constructor: una posición de salida y un campo por el que se mueve
	public RobotAldafen(PosicionD inicio, Escenario e, int periodo) {
		esc = e;
		// Los motores en 0
		motor.izq = 0;
		motor.der = 0;
		// Los datos de posicion inicial 
		pos.x = inicio.x;
		pos.y = inicio.y;
		pos.angulo = 0;
		pos.ux = 0;
		// Heading starts as the unit vector (0,1) with angulo 0.
		pos.uy = 1;
		// Los sensores (y el apuntador auxiliar)
		int i;
		for (i = 0; i < ConfRobot.NSENSORES; i++) {
			sensor[i] = new Sensor(i);
		}
		apuntador = new Sensor(ConfRobot.NSENSORES);

		// With periodo <= 0 no timer starts, and avanzar must be called from outside.
		if(periodo>0){
			tiempo=periodo;
			ctl = new Control(periodo);
		}
		
	}

	//INTERFAZ 
	@Override
	public synchronized void fijarVelocidad(int velocidad_izq, int velocidad_der) {
		motor.izq = velocidad_izq;
		motor.der = velocidad_der;
	}

	@Override
	public IzqDer leerVelocidad() {
		return motor;
	}

	@Override
	public synchronized void fijarPosicion(PosicionD p) {
		// Moves only the centre: heading is kept, and sensor points stay put until the next
		// avanzar.
		pos.x = p.x;
		pos.y = p.y;
	}

	@Override
	public Polares posicionPolares() {
		return pos;
	}

	@Override
	public synchronized PuntosRobotD posicionRobot() {
		PuntosRobotD pts = new PuntosRobotD();
		pts.centro = new PosicionD();
		// sens and finsens take one extra slot for the apuntador; inter has none.
		pts.sens = new PosicionD[ConfRobot.NSENSORES+1];
		pts.finsens = new PosicionD[ConfRobot.NSENSORES+1];
		pts.inter = new PosicionD[ConfRobot.NSENSORES];
		// Rellena meiante los sensores
		pts.centro.x = pos.x;
		pts.centro.y = pos.y;
		// Bucle para montar la estructura
		for (int i = 0; i < ConfRobot.NSENSORES; i++) {
			// These are the sensors' own PosicionD objects, updated in place by later steps.
			pts.sens[i] = sensor[i].leerPosicion();
			pts.finsens[i] = sensor[i].leerAlcance();
			pts.inter[i] = sensor[i].leerInter();
		}
		pts.sens[ConfRobot.NSENSORES] = apuntador.leerPosicion();
		pts.finsens[ConfRobot.NSENSORES] = apuntador.leerAlcance();
		return pts;
	}

	@Override
	public synchronized float[] leerSensores() {
		float[] aux = new float[ConfRobot.NSENSORES];
		for (int i = 0; i < ConfRobot.NSENSORES; i++) {
			aux[i] = sensor[i].lecturaSensor();
		}
		return aux;
	}

	//METODOS
	public synchronized void avanzar() {
		int diferencia = motor.izq - motor.der;
		float dif = ConfRobot.K * diferencia;
		float sum = ConfRobot.K * (motor.izq + motor.der);
		float er = ConfRobot.dEntreRuedas;
		float angulogiro = 0;
		float forward = 0, lateral = 0;
		// Cálculo de X, Y, angulo en movimiento recto o en giro:
		if (diferencia != 0) {
			angulogiro = dif / er;
			float radiogiro = (er / 2f) * (sum / dif);
			forward = (float) (radiogiro * Math.sin(angulogiro));
			lateral = (float) (radiogiro * (1 - Math.cos(angulogiro)));
		} else {
			lateral = 0;
			// Example: izq = der = 100 moves 3 units per step.
			forward = ConfRobot.K * motor.izq;
		}
		// Calculos para polares
		float dx = pos.ux;
		float dy = pos.uy;
		// Forward is along (ux,uy) and lateral along (-uy,ux), both using the heading from before
		// this step.
		pos.x += forward * dx - lateral * dy;
		pos.y += forward * dy + lateral * dx;
		float coseno = (float) Math.cos(angulogiro);
		float seno = (float) Math.sin(angulogiro);
		pos.ux = dx * coseno - dy * seno;
		pos.uy = dx * seno + dy * coseno;
		pos.angulo -= angulogiro;
		// Sensores pos
		for (int i = 0; i < ConfRobot.NSENSORES; i++) {
			// Done after the pose update so the sensor rays follow the new pose.
			sensor[i].actualizar();
		}
		apuntador.actualizar();
	}

    class Control {
        /**
         * Daemon timer, so it does not keep the JVM alive.
         */
        private Timer timer = new Timer(true);
        private Controlador ctlr = new Controlador();

		public Control(int periodoms){
			// Starts at once and runs at a fixed rate.
			timer.scheduleAtFixedRate(ctlr, 0, periodoms);
		}

        class Controlador extends TimerTask {
			@Override
			public void run() {
				avanzar();
			}
		}
    }

	public synchronized void paint(Graphics g){
		PuntosRobotD pts = posicionRobot();
		// Pintar en centro de mi objeto
		g.setColor(Color.blue);
		g.fillOval(Math.round(pts.centro.x)-ConfRobot.diametro/2, Math.round(pts.centro.y)-ConfRobot.diametro/2,
				ConfRobot.diametro, ConfRobot.diametro);
		// Pintar la recta del apuntador
		g.drawLine(Math.round(pts.sens[ConfRobot.NSENSORES].x), Math.round(pts.sens[ConfRobot.NSENSORES].y),
				Math.round(pts.finsens[ConfRobot.NSENSORES].x), Math.round(pts.finsens[ConfRobot.NSENSORES].y));
		// Pintar rectas y puntos de interseccion de los sensores (grises)
		for (int i=0;i<ConfRobot.NSENSORES;i++){
			g.setColor(Color.lightGray);
			g.drawLine(Math.round(pts.sens[i].x), Math.round(pts.sens[i].y),
					Math.round(pts.inter[i].x), Math.round(pts.inter[i].y));
			g.setColor(Color.gray);
			g.fillOval(Math.round(pts.inter[i].x)-2, Math.round(pts.inter[i].y)-2, 4, 4);
		}
	}

	
	//CLASE Sensor
	class Sensor {
		private PosicionD org = new PosicionD();
		private PosicionD fin = new PosicionD();
		private PosicionD inter = new PosicionD();
		private int yo;
		/**
		 * Integer division: 20/2 = 10.
		 */
		private float radio = ConfRobot.diametro / 2;
		private float alcance = ConfRobot.alcanceSens;
		private float grados;
		float coseno,seno; 

		public Sensor(int numSensor) {

			yo = numSensor;
			// Grados en radianes
			grados = (float) (Math.PI / 180 * ((ConfRobot.gradosSens[yo] + 360) % 360));

			coseno = (float)Math.cos(grados);
			seno = (float)Math.sin(grados);

			actualizar();  
		}

		// DEVOLVER LOS PUNTEROS DE LA POSICION
		//posicion lectura el sensor inicial

		PosicionD leerPosicion(){
			return org;
		}

		//sensor final calculado cuando recibe

		PosicionD leerAlcance() {
			return fin;
		}
	
		PosicionD leerInter() {
			// An x of Float.MAX_VALUE counts as no hit, and the ray end is used instead.
			if (inter.x == Float.MAX_VALUE)
				return fin;
			return inter;
		}

		float lecturaSensor() {
			float distancia;

			distancia = esc.detectarObstaculos(org, fin, inter);
			return resolverEcuacion(ConfRobot.ecuacionSens, distancia);
		}

		private float resolverEcuacion(float[] ecu, float dist) {
			// "Ecuación" 
			float aux1, aux2, aux3 = 0;
			// Distances outside (0, 60) read as 0.
			if (dist > 0 && dist < 60)
			{
				aux1 = ecu[0] * dist;
				aux2 = ecu[2] + (-1 * aux1);
				aux3 = aux2 / ecu[1];
			}
			return aux3;
		}

		// Actualizar la posición
		void actualizar(){
			
			// ACTUALIZAR LAS COORDENADAS SEGUN LOS PROPIOS DEL ROBOT
			float dxorg = radio * seno;
			// Offsets in the robot frame: y runs along the heading, x across it. At 0 degrees, org
			// is 10 ahead of the centre and fin is 60 ahead.
			float dyorg = radio * coseno;
			float dxfin = (radio + alcance) * seno;
			float dyfin = (radio + alcance) * coseno;

			// Rotates the offsets into the world frame the same way avanzar moves the centre.
			org.x = pos.x + dyorg * pos.ux - dxorg * pos.uy;
			org.y = pos.y + dyorg * pos.uy + dxorg * pos.ux;
			fin.x = pos.x + dyfin * pos.ux - dxfin * pos.uy;
			fin.y = pos.y + dyfin * pos.uy + dxfin * pos.ux;

		}	
		
	}

}
