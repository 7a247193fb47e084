package corba.instantanea;

import corba.khepera.robot.PosicionD;

/**
 * Instantanea del robot para visualizar: centro, origen y fin del haz de
 * cada sensor (el ultimo es el apuntador) y puntos de interseccion.
 */
public final class PuntosRobotD implements java.io.Serializable {
  private static final long serialVersionUID = 1L;
  public PosicionD centro;
  /**
   * sens and finsens hold one entry more than inter: the last, the pointer, has no intersection.
   */
  public PosicionD[] sens, finsens, inter;
}
