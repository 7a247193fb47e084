package aldafen.robot;

import corba.instantanea.PuntosRobotD;
import corba.khepera.robot.PosicionD;

/**
 * RobotAldafen returns its own IzqDer and Polares from leerVelocidad and posicionPolares, not
 * copies. A caller that keeps them sees later steps, and writing to them changes the robot.
 */
public interface AldafenInt {
  /**
   * Función para fijar las velocidades de disparo de los motores.
   * @param izq Velocidad rueda izquierda.
   * @param der Velocidad rueda derecha.
   */
  void fijarVelocidad(int izq, int der);

  /**
   * Función que devuelve los valores numéricos de las velocidades
   * @return Velocidades como datos numéricos.
   */
  IzqDer leerVelocidad();

  /**
   * Fijar la posición inicial del robot en el escenario.
   * @param p PosicionD en coordenadas rectangulares.
   */
  void fijarPosicion(PosicionD p);

  /**
   * Devuelve la posición en coordenadas polares del robot
   * @return Posición en polares
   */
  Polares posicionPolares();

  /**
    * Devuelve la posición del robot para visualizar en la interfaz de usuario.
   * PosicionD centro, PosicionD finsens[], PosicionD sens[]
   */
  PuntosRobotD posicionRobot();

  /**
   * Devuelve la lectura de cada uno de los sensores del robot.
   */
  float[] leerSensores();
}
