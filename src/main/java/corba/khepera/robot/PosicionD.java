package corba.khepera.robot;

/**
 * Punto del escenario en coordenadas rectangulares (mm).
 */
public final class PosicionD implements java.io.Serializable {
  private static final long serialVersionUID = 1L;
  public float x, y;

  /**
   * Gives (0, 0); also serves as an output holder that detectarObstaculos fills with the
   * intersection point.
   */
  public PosicionD() {
  }

  public PosicionD(float x, float y) {
    this.x = x;
    this.y = y;
  }
}
