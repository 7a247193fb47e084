package aldafen.robot;

public class ConfRobot {

  // Numero de sensores
  public static final int NSENSORES = 8;

  //Definimos las dimensiones del robot 
  static final int diametro=20; //mm  
  /**
   * Used as the wheel base in RobotAldafen.avanzar, which divides the wheel speed difference by it
   * to get the turn angle.
   */
  static final int dEntreRuedas=15; //mm

  //Especificaciones de los sensores 
  //Definimos alcance del sensor (50 mm), la posición angular de los sensores
  //y especificamos para cada sensor la fórmula de conversión de la lectura
  //infrarroja en una distancia 

  //-- Alcance de los sensores
  static final int alcanceSens=50;
  //-- Ángulo en que se encuentran los sensores (el último es el del apuntador)
  static final int[] gradosSens = { 270,306,342,18,54,90,162,192,0};
  
  public static final int[][] KBrai = { {2,-3},{4,-15},{6,-18},
    { -18,6},{-15,4},{-3,2},
    {5,3},{3,5}}; 
  	
  // Definimos que K a 0.03
  public static final float K=0.03f;

  /**
   * Reading = (ecu[2] - ecu[0]*d) / ecu[1]: 10 mm gives 1023, 30 mm gives 511.5, 50 mm gives 0.
   */
  static final float[] ecuacionSens = { -1023, -40, -51150};
}
