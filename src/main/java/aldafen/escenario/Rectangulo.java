/*
 * Models a rectangular obstacle, stored as a RectanguloD plus its four sides as Segmento objects
 * (S, E, N, O). distanciaFoco uses them to find where a sensor beam first meets the rectangle. It
 * first rejects beams lying wholly on one outer side of the box, then intersects the beam with
 * each side. It keeps the intersection nearest the beam's start.
 */
package aldafen.escenario;

import corba.khepera.escenario.RectanguloD;
import corba.khepera.robot.PosicionD;

import aldafen.robot.Posicion;

/**
 * Implementacion de un rectangulo, primitiva geometrica para construir
 * los escenarios.
 * @see Escenario
 *
 *
 */

public class Rectangulo implements Cloneable,java.io.Serializable{
	private static final long serialVersionUID = 1L;
	
	public RectanguloD recd; //rectangulo 

	Segmento S=null;
	Segmento E=null;
	Segmento O=null;
	Segmento N=null;


  public Rectangulo(float x, float y, float ancho, float alto, java.awt.Color c) {
  	recd = new RectanguloD(x,y,ancho,alto,c.getRGB());
  	
  	// pinicio and pfin are reused for each side; this works because the Segmento constructor
  	// copies their coordinates.
  	PosicionD pinicio = new PosicionD();
  	PosicionD pfin = new PosicionD();
  	
  	pinicio.x = x;
	pinicio.y = y;
	
	pfin.x = x + ancho;
	pfin.y = y;
	// Sides run counter-clockwise: S along y, E along x+ancho, N along y+alto and O along x.
	S = new Segmento(pinicio,pfin);

	pinicio.x = x+ancho;
	pinicio.y = y;
	pfin.x = x + ancho;
	pfin.y = y + alto;
	E = new Segmento(pinicio,pfin);

	pinicio.x =x + ancho;
	pinicio.y = y + alto;
	pfin.x = x;
	pfin.y = y+alto;
	N = new Segmento(pinicio,pfin);

	pinicio.x = x;
	pinicio.y = y + alto;
	pfin.x = x;
	pfin.y = y;
	O = new Segmento(pinicio,pfin);
  }
  
  public Rectangulo(RectanguloD rec) {
  	
  	float x = rec.x;
  	float y = rec.y;
  	float ancho = rec.ancho;
  	float alto = rec.alto;
  	
  	// Keeps the given RectanguloD itself, not a copy; the sides are built once from its current
  	// values.
  	recd = rec;
  	PosicionD pinicio = new PosicionD();
  	PosicionD pfin = new PosicionD();
  	
  	pinicio.x = x;
	pinicio.y = y;
	
	pfin.x = x + ancho;
	pfin.y = y;
	S = new Segmento(pinicio,pfin);

	pinicio.x = x+ancho;
	pinicio.y = y;
	pfin.x = x + ancho;
	pfin.y = y + alto;
	E = new Segmento(pinicio,pfin);

	pinicio.x =x + ancho;
	pinicio.y = y + alto;
	pfin.x = x;
	pfin.y = y+alto;
	N = new Segmento(pinicio,pfin);

	pinicio.x = x;
	pinicio.y = y + alto;
	pfin.x = x;
	pfin.y = y;
	O = new Segmento(pinicio,pfin);
  }

 public float[] puntos() {
     float aux [] = new float[4];

    aux[0] = recd.x;
    aux[1] = recd.y;
    aux[2] = recd.ancho;
    aux[3] = recd.alto;
    return aux;
    }

  /**
   * Returns Float.MAX_VALUE with interx left at fin when nothing is hit. For rectangle (0,0,10,10)
   * and beam (-5,5)→(5,5), side O gives (0,5) at distance 5, while E's point (10,5) lies beyond
   * the beam's end and is discarded. The result is 5 with interx=(0,5).
   */
  public float distanciaFoco(PosicionD inicio, PosicionD fin, PosicionD interx) {

      float d = Float.MAX_VALUE;
      float dist = Float.MAX_VALUE;
      interx.x = fin.x;
      interx.y = fin.y;


      // Quick rejection: if both endpoints are left, right, below or above the box, the beam
      // cannot cross it.
      if ((inicio.x < recd.x) && (fin.x < recd.x)) return d;
      else if ((inicio.x > recd.x + recd.ancho) &&
          (fin.x > recd.x + recd.ancho)) return d;
      else if ((inicio.y < recd.y) && (fin.y < recd.y)) return d;
      else if ((inicio.y > recd.y + recd.alto) &&
               (fin.y > recd.y + recd.alto)) return d;
      else {

          Segmento r=new Segmento(inicio,fin);

          PosicionD [] inter=new PosicionD[4];

          // Each interseccion result is MAX_VALUE unless the point falls within the beam's own
          // extent.
          inter[0]=r.interseccion(S);
          inter[1]=r.interseccion(E);
          inter[2]=r.interseccion(N);
          inter[3]=r.interseccion(O);

          for (int i=0;i<4;i++)
          {   if (pertenece(inter[i]) && inter[i].x < Float.MAX_VALUE && inter[i].y < Float.MAX_VALUE){
              dist= (new Posicion(inicio)).distancia(new Posicion(inter[i]));
              if (dist<d){
                interx.x = inter[i].x;
                interx.y = inter[i].y;
              }
              d =java.lang.Math.min(d, dist);
           }

          }
    }
    return d;
  }

  public boolean pertenece(PosicionD punto) {
    // A small tolerance so points computed exactly on an edge are not lost to float rounding.
    float t = 0.01f;


    if ((recd.x - t <= punto.x) && (punto.x <= recd.x + recd.ancho + t) &&
        (recd.y - t <= punto.y) && (punto.y <= recd.y + recd.alto + t)) return true;
    else return false;
  }

  public void paint(java.awt.Graphics g) {

    g.setColor(new java.awt.Color(recd.color));
    // Coordinates are rounded to ints for AWT, and the rectangle is drawn raised.
    g.fill3DRect( java.lang.Math.round(recd.x), java.lang.Math.round(recd.y), java.lang.Math.round(recd.ancho),
                 java.lang.Math.round(recd.alto), true);
  }
}
