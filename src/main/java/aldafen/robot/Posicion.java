/*
 * Stores a cartesian point; each constructor builds a new PosicionD, but toPosicionD returns the
 * stored object itself, so changes through it alter this Posicion.
 */
package aldafen.robot;

import corba.khepera.robot.PosicionD;

import java.io.Serializable;

/**
 * Almacena coordenadas de la posición en el escenario
 * en cartesianas.
 */
public class Posicion implements Serializable, Cloneable {

  private static final long serialVersionUID = 1L;
  public PosicionD pD;

  public Posicion() {
    pD = new PosicionD(0, 0);
  }

  public Posicion(Posicion P) {
    pD = new PosicionD(P.pD.x, P.pD.y);
  }

  public Posicion(PosicionD P) {
    pD = new PosicionD(P.x, P.y);
  }

  public Posicion(float x, float y) {
    pD = new PosicionD(x, y);
  }

  /**
   * Euclidean distance, e.g. from (0,0) to (3,4) gives 5.
   */
  public float distancia(Posicion p) { // no sea negativo
    return (float) Math.abs(Math.sqrt(Math.pow(pD.x - p.pD.x, 2d)
            + Math.pow(pD.y - p.pD.y, 2d)));
  }

  @Override
  public String toString() {
    // Coordinates are rounded, so (2.6, -1.4) prints as "(3;-1)".
    return "(" + Math.round(pD.x) + ";" + Math.round(pD.y) + ")";
  }

  public PosicionD toPosicionD() {
    return pD;
  }
}
