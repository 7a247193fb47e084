package corba.khepera.escenario;

/**
 * Datos de un rectangulo del escenario: esquina (x, y), ancho, alto y
 * color RGB (como lo da Color.getRGB()).
 */
public final class RectanguloD implements java.io.Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * (x, y) is a corner; ancho and alto are in the same units as PosicionD.
   */
  public float x, y, ancho, alto;
  /**
   * Packed ARGB int, compared against Color.getRGB().
   */
  public int color;

  public RectanguloD() {
  }

  public RectanguloD(float x, float y, float ancho, float alto, int color) {
    this.x = x;
    this.y = y;
    this.ancho = ancho;
    this.alto = alto;
    this.color = color;
  }
}
