package aldafen.escenario;

import corba.khepera.escenario.EscenarioD;
import corba.khepera.escenario.RectanguloD;
import corba.khepera.robot.PosicionD;

/**
 * Implementa un escenario.
 *
 * <p>Los escenarios estan formados por conjuntos de rectangulos y de circulos.
 * Estos elementos estan todavia en desarollo, en estos momentos la implementacion
 * se centra exclusivamente en los rectangulos.</p>
 *
 * <p>Ofrece metodos para detectar obstaculos, lo cual se usa para calcular las
 * distancias que se detectan con los sensores.
 * Al estar formadas las entidades que rodean al robot puramente por rectangulos, circulos
 * y segmentos, se aplican directamente las ecuaciones de las rectas para calcular las
 * distancias que ofrecen los sensores.</p>
 *
 * @see EscenarioD
 * @see Rectangulo
 * @see Circulo
 * @see Segmento
 *
 */

public class Escenario implements EscenarioInt,java.io.Serializable,Cloneable {
    private static final long serialVersionUID = 1L;
	
	/**
	 * Only the first nrecs entries of escd.recs are read by detectarObstaculos and paint.
	 */
	private EscenarioD escd; //escenario
	/**
	 * detectarObstaculos checks only the first ncirs slots.
	 */
	private Circulo[] cirs = new Circulo[25]; //tabla de circulos
	private int ncirs = 0;  //numero de circulos

	//miembros para la lectura del fichero de escenario
  	public String fichero = new String();
  	private java.io.FileInputStream fs = null;
	private String buf = new String();
  	private java.util.StringTokenizer st = null;
 	private String token = new String();

 	private int nlineas = 0;

	/**
	 * Constructor por defecto. Genera un escenario con un fondo y cuatro obstaculos.
	 */

	public Escenario() {
		escd = new EscenarioD();
		escd.recs = new RectanguloD[5];
		escd.recs[0] = new RectanguloD(0,0,860,710,java.awt.Color.white.getRGB());
		escd.recs[1] = new RectanguloD(100,100,70,70,java.awt.Color.orange.getRGB());
		escd.recs[2] = new RectanguloD(100,250,100,100,java.awt.Color.orange.getRGB());
		escd.recs[3] = new RectanguloD(300,250,100,100,java.awt.Color.orange.getRGB());
		escd.recs[4] = new RectanguloD(375,375,50,50,java.awt.Color.gray.getRGB());

		escd.nrecs = 5;
		}

	/**
	 * Constructor por copia.
	 */

	public Escenario(EscenarioD esc) {
		escd = new EscenarioD();
		escd.nrecs = esc.nrecs;
		escd.recs = new RectanguloD[escd.nrecs];
		for (int i=0;i<escd.nrecs;i++) {
			escd.recs[i] = new RectanguloD();
			escd.recs[i].alto = esc.recs[i].alto;
			escd.recs[i].ancho = esc.recs[i].ancho;
			escd.recs[i].color = esc.recs[i].color;
			escd.recs[i].x = esc.recs[i].x;
			escd.recs[i].y = esc.recs[i].y;
		}
	}

	/**
	 * Genera un escenario a partir de un fichero de plano de escenario. Cada linea
	 * contiene un color, la forma "rect" y cuatro enteros (x, y, ancho, alto).
	 * @param fichero Nombre del archivo del que leer el escenario.
	 * @throws FileNotFoundException
	 */

	public Escenario(String fichero) throws java.io.FileNotFoundException {
	    this.fichero=fichero;
	    escd = new EscenarioD();
	    escd.nrecs=0;
	    RectanguloD trecs[] = new RectanguloD[128];

	    //Abrir fichero para lectura
	    try {fs=new java.io.FileInputStream(fichero);}
	    catch (Exception e) {System.out.println("No se puede acceder el fichero: " + fichero);
			// Any failure to open is reported as a FileNotFoundException without the original
			// cause.
			throw new java.io.FileNotFoundException(); }

	    // Leer fichero linea a linea
	    java.io.BufferedReader lector = new java.io.BufferedReader(new java.io.InputStreamReader(fs));

	    try {
	    for (;;) {
		try {
		    buf = lector.readLine();
		    System.out.println(buf);
		    if (buf == null) break;
		}
		catch (java.io.IOException e) { System.out.println(e); break;	    }

		// Blank lines are counted too, so the messages give the line number within the file.
		nlineas++;
		// Evaluar las lineas leidas
		st = new java.util.StringTokenizer(buf);
		if (!st.hasMoreTokens()) continue; // linea en blanco

		// Obtener:color
		token = st.nextToken();
		// escd.color is read by crearRectangulo next, so each rectangle takes its own line's
		// color. After loading, escd.color holds the last line's color.
		if (token.equals("white")) escd.color = java.awt.Color.white.getRGB();
		else if (token.equals("gray")) escd.color = java.awt.Color.gray.getRGB();
 	    	else if (token.equals("darkgray")) escd.color = java.awt.Color.darkGray.getRGB();
		else if (token.equals("black")) escd.color = java.awt.Color.black.getRGB();
 	    	else if (token.equals("red")) escd.color = java.awt.Color.red.getRGB();
		else if (token.equals("pink")) escd.color = java.awt.Color.pink.getRGB();
		else if (token.equals("orange")) escd.color = java.awt.Color.orange.getRGB();
 	    	else if (token.equals("yellow")) escd.color = java.awt.Color.yellow.getRGB();
		else if (token.equals("green")) escd.color = java.awt.Color.green.getRGB();
		else if (token.equals("magenta")) escd.color = java.awt.Color.magenta.getRGB();
		else if (token.equals("cyan")) escd.color = java.awt.Color.cyan.getRGB();
 	    	else if (token.equals("blue")) escd.color = java.awt.Color.blue.getRGB();
		else {
			    System.out.print("Color no conocido: -"+token);
			    System.out.println("- en linea: "+nlineas);
			    System.exit(1);}

		// Obtener: forma
		token = st.nextToken();
 	    	    if (token.equals("rect")) {
			trecs[escd.nrecs] = new RectanguloD();
			// Crear rectangulo
			RectanguloD r = crearRectangulo().recd;
			trecs[escd.nrecs].alto = r.alto;
			trecs[escd.nrecs].ancho = r.ancho;
			trecs[escd.nrecs].color = r.color;
			trecs[escd.nrecs].x = r.x;
			trecs[escd.nrecs].y = r.y;
			escd.nrecs++;
 		    }
 		    else {
			System.out.print("Forma no valida -: "+token);
			System.out.println("- en linea: "+nlineas);
			System.exit(1);
		    }
		}
		// Trimmed so recs.length equals nrecs.
		escd.recs = new RectanguloD[escd.nrecs];
		for (int i=0;i<escd.nrecs;i++)
			escd.recs[i] = trecs[i];
	    } finally {
		try {fs.close();}
		catch (java.io.IOException e) { System.out.println(e);}
	    }
	    }

	    /**
	     * Returns the internal object, not a copy. Changes made by callers change this scenario.
	     */
	    public EscenarioD toEscenarioD() {return escd;}

	    // Funcion usada para crear rectangulos
	    private Rectangulo crearRectangulo() {
				// Missing numbers stay 0, extra tokens are ignored, and a non-integer ends the
				// JVM.
				int valores[] = new int[4];
				for (int j=0;j<4 && st.hasMoreTokens();j++) {
			    	String token = st.nextToken();
		    		try {valores[j] = Integer.parseInt(token);}
		    		catch (NumberFormatException e) {
						System.out.println(e);
						System.out.println(" linea: "+nlineas);
						System.exit(1);}
	    	    }
	    	    return new Rectangulo(valores[0],valores[1],valores[2],valores[3],
			new java.awt.Color(escd.color));
	    }

	/**
	 * Detecta los obstaculos comprendidos en el intervalo de detección de los sensores.
	 * Comprueba cada elemento del escenario (rectangulos y circujlos) para detectar la
 	 * intersección con el haz de los sensores y devuelve el valor de la distancia menor
	 * detectada.
	 * @param inicio Primer extremo del haz del sensor.
	 * @param fin Segundo extremo del haz del sensor.
	 * @param inter Objeto para notificar posicion de la interseccion.
	 * @return Valor de la distancia mas corta encontrada.
	 */

	public float detectarObstaculos(PosicionD inicio, PosicionD fin, PosicionD inter) {
	    // When nothing is hit, MAX_VALUE <= MAX_VALUE still holds. inter then ends at the last
	    // element's interaux, which is its fin, not MAX_VALUE.
	    float dev = java.lang.Float.MAX_VALUE,d;
	    PosicionD interaux = new PosicionD();
	    inter.x=java.lang.Float.MAX_VALUE;
	    inter.y=java.lang.Float.MAX_VALUE;


	    for (int i=0;i<escd.nrecs;i++)
	{
	   Rectangulo r = new Rectangulo(escd.recs[i]);
	   d=r.distanciaFoco(inicio,fin,interaux);

	   // With <=, on equal distances the later element supplies the point, and circles are checked
	   // after rectangles.
	   if (d<=dev){
			dev=d;inter.x=interaux.x;
		inter.y=interaux.y;}

	    }
	  for (int i=0;i<ncirs;i++)
      {
 	    d=cirs[i].distanciaFoco(inicio,fin,interaux);
 	    if (d<=dev){dev=d;inter.x=interaux.x;inter.y=interaux.y;}
      }

		return dev;
	}

	// Funcion para dibujar el escenario por pantalla
	public void paint(java.awt.Graphics g) {
	    // El primer rectangulo, normalmente el blanco para cubrir todo el fondo
	    // queda descartado, pues sino tapa al resto.
	    for (int i=1;i<escd.nrecs;i++)  new Rectangulo(escd.recs[i]).paint(g);
	}

}
