package teltaria.vm.easyio;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import teltaria.vm.sys.Sys;

/**
 * Stands in for the controller's firmware and board (it is not the firmware): the board's identity,
 * memory, power-fail state, IP settings and I/O channels, shared by the FG, FW, FT and 30p
 * stand-ins. Outputs keep their state in memory; inputs, the identity and the stop request come
 * from the board settings file, board.properties beside the app file (or the file named by the
 * system property teltaria.board), read again whenever it changes. Keys: platformId, serialNo,
 * mac, hostId, version, model, memAvailable, powerFail, stop, ip, mask, gateway, dhcp, wifiSsid,
 * wifiSignal, in.N (input channel N's value), di.N (digital input N, 0/1), pulse.N (pulse count).
 */
public final class Board
{
  private static Path file;
  private static byte[] content;
  private static Properties props = new Properties();

  /** Outputs and other state the firmware keeps in memory: name to value. */
  public static final Map<String, Double> mem = new HashMap<>();

  /** Pending IP settings: submitted, read back as "new", applied at the next reboot. */
  public static String newIp, newMask, newGateway;

  private Board() {}

  /** The settings file: teltaria.board, else board.properties beside the running app's file. */
  public static synchronized Path file()
  {
    String p = System.getProperty("teltaria.board");
    if (p != null) return Path.of(p);
    if (Sys.app != null && Sys.app.file != null && Sys.app.file.getParent() != null)
      return Sys.app.file.getParent().resolve("board.properties");
    return Path.of("board.properties");
  }

  /** The settings, read again when the file changed. */
  public static synchronized Properties settings()
  {
    Path f = file();
    byte[] b;
    try { b = Files.exists(f) ? Files.readAllBytes(f) : new byte[0]; }
    catch (Exception e) { b = new byte[0]; }
    if (!f.equals(file) || !java.util.Arrays.equals(b, content))
    {
      Properties p = new Properties();
      try { p.load(new java.io.ByteArrayInputStream(b)); }
      catch (Exception e) { }
      props = p;
      file = f;
      content = b;
    }
    return props;
  }

  public static String get(String key, String def)
  {
    String v = settings().getProperty(key);
    return v == null ? def : v.trim();
  }

  public static double num(String key, double def)
  {
    try { return Double.parseDouble(get(key, Double.toString(def))); }
    catch (NumberFormatException e) { return def; }
  }

  /** The value the settings give input channel ch. */
  public static double input(int ch) { return num("in." + ch, 0); }

  /** Digital input ch: di.N, else in.N nonzero. */
  public static int digital(int ch)
  {
    String v = get("di." + ch, null);
    if (v == null) return input(ch) != 0 ? 1 : 0;
    return v.equals("1") || v.equalsIgnoreCase("true") ? 1 : 0;
  }

  /** The pulse count of input ch: pulse.N, else in.N. */
  public static long pulses(int ch) { return (long)num("pulse." + ch, input(ch)); }

  public static double out(String name, double def)
  {
    synchronized (mem) { Double v = mem.get(name); return v == null ? def : v; }
  }

  public static void setOut(String name, double v) { synchronized (mem) { mem.put(name, v); } }

  public static String platformId() { return get("platformId", "stand-in"); }
  public static String serialNo() { return get("serialNo", "0"); }
  public static String mac() { return get("mac", "00:00:00:00:00:00"); }
  public static String hostId() { return get("hostId", "0"); }
  public static String version() { return get("version", "V3.0b0"); }
  public static String model() { return get("model", "stand-in"); }
  public static int powerFail() { return (int)num("powerFail", 0); }

  /** Free memory: memAvailable from the settings, else the JVM's free memory. */
  public static long memAvailable()
  {
    return (long)num("memAvailable", Runtime.getRuntime().freeMemory());
  }

  /** The code by which the platform asks the app to stop. */
  public static final int STOP_REQUEST = 1437226410;

  /** The stop request: STOP_REQUEST when the settings say stop=true, else 0 (no request). */
  public static int stop() { return Boolean.parseBoolean(get("stop", "false")) ? STOP_REQUEST : 0; }

  public static String ip() { return get("ip", "127.0.0.1"); }
  public static String mask() { return get("mask", "255.0.0.0"); }
  public static String gateway() { return get("gateway", "127.0.0.1"); }

  /** Restart and reboot of the board: the app is run again. */
  public static void restart() { if (Sys.app != null) Sys.app.restart(); }
  public static void reboot() { if (Sys.app != null) Sys.app.reboot(); }

  /** The board's millisecond tick. */
  public static long tickMs() { return System.nanoTime() / 1000000L; }
}
