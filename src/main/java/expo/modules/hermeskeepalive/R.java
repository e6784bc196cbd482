package expo.modules.hermeskeepalive;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}
    public static int ic_stat_hermes = 0x7f08010d;
  }
}
