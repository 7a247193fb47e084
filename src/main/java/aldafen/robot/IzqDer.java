package aldafen.robot;

import java.io.Serializable;

/**
 * Wheel speeds exactly as passed to fijarVelocidad; avanzar scales them by ConfRobot.K.
 */
public class IzqDer implements Serializable {

  private static final long serialVersionUID = 1L;
  /**
   * Valor de la rueda izquierda y valor de la rueda derecha.
   */
  public int izq, der;
}
