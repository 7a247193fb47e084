package corba.khepera.escenario;

/**
 * Datos de un escenario: tabla de rectangulos (el primero es el fondo),
 * su numero y el ultimo color leido.
 */
public final class EscenarioD implements java.io.Serializable {
  private static final long serialVersionUID = 1L;
  public RectanguloD[] recs;
  /**
   * Number of rectangles in recs, background included; the default scenario has 5.
   */
  public int nrecs;
  public int color;
}
