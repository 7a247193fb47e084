/*
 * Models a circular obstacle by its centre (x, y) and radius (ancho) and computes where a sensor
 * beam segment first hits it. distanciaFoco intersects the beam's line with the circle by solving
 * a quadratic. It keeps only the roots that lie on the segment and returns the distance from
 * inicio to the nearer one, writing that point into interx.
 */
package aldafen.escenario;

import corba.khepera.robot.PosicionD;

import aldafen.robot.Posicion;

/**
 * Implementacion de un circulo, primitiva geometrica para construir
 * los escenarios.
 * @see Escenario
 *
 *
 */

public class Circulo implements Cloneable,java.io.Serializable{
  private static final long serialVersionUID = 1L;
  /**
   * Centre coordinates; distanciaFoco reads these fields as the circle centre in its quadratic.
   */
  float x;
  float y;
  /**
   * Acts as the radius: distanciaFoco subtracts ancho*ancho as r squared.
   */
  float ancho;

  private java.awt.Color color = null;

  public Circulo(float x, float y, float ancho, java.awt.Color C) {
    this.x = x;
    this.y = y;
    this.ancho = ancho;
    this.color = C;
   }

 public float[] puntos() {
    float aux[] = new float[4];
    aux[0] = x;
    aux[1] = y;
    aux[2] = ancho;
    return aux;
    }



  /**
   * Returns Float.MAX_VALUE and leaves interx at fin when the beam misses. For example, centre
   * (0,0), radius 1 and beam (-2,0)→(2,0) give A=1, B=0, C=-1 and delta=4, so the roots are x=-1
   * and x=1; both are closer than 4 to each end, so it returns 1 with interx=(-1,0).
   */
  public float distanciaFoco(PosicionD inicio, PosicionD fin,PosicionD interx) {
   float d = Float.MAX_VALUE;
   interx.x = fin.x;
   interx.y = fin.y;
     /*hallar la ecuacion del segmento y=a*x+b
     y=(yfin-yinicio)/(xfin-xinicio) * x + yfin-(xfin*(yfin-yinicio)/(xfin-xinicio))*/
     float a=(inicio.y-fin.y)/(inicio.x-fin.x);
     float b=inicio.y-a*inicio.x;
     //(x-x)^2+(a*x+b-y)^2=r^2
     //x^2-2*x*x+x^2+a^2*x^2+2*a*x*b+b^2-2*a*x*y-2*b*y+y^2=r^2
     //(1+a^2)*x^2+(2*a*b-2*a*y-2*x)*x+b^2+y^2-2*b*y+x^2-r^2=0
     float A=a*a+1;
     float B=2*a*b-2*a*y-2*x;
     float C=b*b+y*y-2*b*y+x*x-(ancho*ancho);
     // A negative discriminant means the infinite line never reaches the circle.
     float delta=B*B-4*A*C;
     if (delta<0)
       return d;
     else
     {
       // Segment length, used to test whether a root lies between the endpoints: a point on the
       // line is inside the segment only if it is nearer than dist3 to both ends.
       float dist3 = (new Posicion(fin)).distancia(new Posicion(inicio));
       float dist1 = 0;
       float dist2 = 0;
       // A zero discriminant is a tangent line with a single touching point.
       if (delta==0){

         float solx=(-B-(float)java.lang.Math.sqrt(delta))/(2*A);
         float soly=a*solx+b;


         Posicion temp=new Posicion(solx,soly);
         dist1=temp.distancia(new Posicion(inicio));
         dist2=temp.distancia(new Posicion(fin));
         if (dist1<dist3 && dist2 <dist3)
         {
           interx.x=temp.pD.x;
           interx.y=temp.pD.y;
           return dist1;
         }
         else
           return d;
       }
       else
       {
         float solx1=(-B-(float)java.lang.Math.sqrt(delta))/(2*A);
         float soly1=a*solx1+b;
         float solx2=(-B+(float)java.lang.Math.sqrt(delta))/(2*A);
         float soly2=a*solx2+b;
         Posicion temp1 = new Posicion(solx1,soly1);
         Posicion temp2 = new Posicion(solx2,soly2);
         dist2=temp1.distancia(new Posicion(fin));
         dist1=temp1.distancia(new Posicion(inicio));
         float dist5 = temp2.distancia(new Posicion(fin));
         float dist4 = temp2.distancia(new Posicion(inicio));
         // When both roots lie on the segment, the one nearer inicio wins, which is where the beam
         // enters the circle.
         if (dist1 < dist3 && dist2<dist3){
         if (dist4 < dist3 && dist5<dist3){
           if (dist1<dist4) {
             interx.x = temp1.pD.x;
             interx.y = temp1.pD.y;
             return dist1;
           }
           else {
             interx.x = temp2.pD.x;
             interx.y = temp2.pD.y;
             return dist4;
           }
         }
         else{

           interx.x = temp1.pD.x;
           interx.y = temp1.pD.y;
           return dist1;}
       }
         else
         if (dist4 < dist3 && dist5<dist3){
           interx.x = temp2.pD.x;
           interx.y = temp2.pD.y;
           return dist4;}
         else
           return d;
       }
	    }

  }
}
