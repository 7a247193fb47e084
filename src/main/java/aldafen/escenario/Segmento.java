package aldafen.escenario;

import corba.khepera.robot.PosicionD;

/**
 * Implementacion de un segmento, primitiva geometrica para construir
 * los escenarios.
 * @see Escenario
 *
 *
 */
public class Segmento implements Cloneable,java.io.Serializable{ //Descripcion de un segmento.
    private static final long serialVersionUID = 1L;
	
	/**
	 * a is the slope and b the intercept. For a vertical segment, a is Float.MAX_VALUE as a marker
	 * and b holds its x.
	 */
	private float a; // ax+b
	private float b;
	private PosicionD inicio;
	private PosicionD fin;
	public java.awt.Color color = java.awt.Color.black;

	public Segmento(PosicionD inicio, PosicionD fin){
		this.inicio= new PosicionD(inicio.x, inicio.y); // copia propia de los extremos
		this.fin = new PosicionD(fin.x, fin.y);
		// Exact comparison: only equal x counts as vertical. A nearly vertical segment gets a
		// large finite slope.
		if (inicio.x==fin.x){
			 a = java.lang.Float.MAX_VALUE; //si la recta es vertical
			 b = inicio.x;
		}
		else{
		a = (inicio.y - fin.y)/(inicio.x - fin.x);
		b = inicio.y - a * inicio.x;
		}
	}

	public float [] ecuacion()
	{	float [] ec=new float[2];

		ec[0]=a;
		ec[1]=b;
		return ec;
	}

	/**
	 * Returns the stored endpoint objects themselves, so changes made by callers alter this
	 * segment.
	 */
	public PosicionD [] puntos() {
		PosicionD [] pts = new PosicionD [2];

		pts[0]=inicio;
		pts[1]=fin;
		return pts;

	}

	/**
	 * Intersects the two full lines, then keeps the point only if it lies in this segment's
	 * bounding box. r's own extent is not checked here.
	 */
	public PosicionD interseccion(Segmento r){ //a1 * x + b1 = a2 * x + b2 ==> x = (b2 - b1) / (a1 - a2)
	    PosicionD inter = new PosicionD(java.lang.Float.MAX_VALUE,java.lang.Float.MAX_VALUE);
	    PosicionD pmenor;
	    PosicionD pmayor;

    // Esta recta es vertical
      if (a == java.lang.Float.MAX_VALUE)
      {
            // Las dos rectas son verticales
            if (r.ecuacion()[0] == java.lang.Float.MAX_VALUE) {

	          // Two vertical lines give a point only when they share x and this fin.y is within
	          // r's y range. y is r's lower end if this runs upward, otherwise its upper end.
	          if (r.puntos()[0].y <= r.puntos()[1].y)
	          {
                pmenor = r.puntos()[0];
                pmayor = r.puntos()[1];
              }
              else {
                pmenor = r.puntos()[1];
                pmayor = r.puntos()[0];
              }
              if ((b == r.ecuacion()[1]) && (pmenor.y <= fin.y) && (fin.y <= pmayor.y))
              {
                 inter.x = b;
                 if (inicio.y <= fin.y) inter.y = pmenor.y;
                 else inter.y = pmayor.y;
              }
         }
         else {
            inter.x = b;
            inter.y = r.ecuacion()[0] * inter.x + r.ecuacion()[1];
         }
      } else
      {
      	if (r.ecuacion()[0]==java.lang.Float.MAX_VALUE){

          inter.x=r.ecuacion()[1];//b2

          // For a horizontal line, y comes straight from its endpoint instead of a*x+b.
          if (ecuacion()[0]==0)//Si la recta es horizontal, las y son las mismas
          {
            inter.y=puntos()[0].y;
          }
          else
            inter.y = a * inter.x + b;

        } else {
        	// Example: y=x and y=-x+2 give x=(2-0)/(1+1)=1 and y=1.
        	inter.x = (r.ecuacion()[1] - b) / (a - r.ecuacion()[0]);
    		inter.y = a * inter.x + b;
    	}

       }
//   pertencen los puntos a los segementos
      if (inter.x < java.lang.Math.min(inicio.x,fin.x)
      		|| inter.x >java.lang.Math.max(inicio.x,fin.x) || inter.y < java.lang.Math.min(inicio.y,fin.y)
      		|| inter.y >java.lang.Math.max(inicio.y,fin.y))
   	{
      		inter.x = java.lang.Float.MAX_VALUE;
			inter.y = java.lang.Float.MAX_VALUE;
   	}

    return inter;
  }
}
