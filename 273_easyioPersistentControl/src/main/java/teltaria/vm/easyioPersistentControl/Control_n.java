/*
 * Stores each value as text under a key such as int.3 in one properties file. Every get reads the
 * whole file again, and every save reads it, changes one key and rewrites it, so keys written by
 * someone else between calls are kept.
 */
package teltaria.vm.easyioPersistentControl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import teltaria.vm.sys.Sys;

/**
 * Natives of the persistent constants: one value per channel and kind, kept in the file
 * persistent-control.properties beside the app file, so a value saved before a restart is read
 * back after it. A channel never saved reads 0.
 */
public class Control_n
{
  /**
   * Any stored value other than 0 reads as 1, so a hand-edited 2 still reads true.
   */
  public static byte GetBoolean(int channel, Object ctx) { return (byte)(get("bool." + channel) != 0 ? 1 : 0); }

  /**
   * Float.toString gives text that parses back to the same float, so the double parse and cast
   * return the saved value exactly.
   */
  public static float GetFloat(int channel, Object ctx) { return (float)get("float." + channel); }

  public static int GetInteger(int channel, Object ctx) { return (int)get("int." + channel); }

  public static void SaveBoolean(int channel, byte v, Object ctx) { put("bool." + channel, v != 0 ? "1" : "0"); }

  public static void SaveFloat(int channel, float v, Object ctx) { put("float." + channel, Float.toString(v)); }

  public static void SaveInteger(int channel, int v, Object ctx) { put("int." + channel, Integer.toString(v)); }

  static Path file()
  {
    // With no app or no app file, the file goes in the working directory.
    Path dir = Sys.app != null && Sys.app.file != null ? Sys.app.file.toAbsolutePath().getParent() : Path.of(".");
    return dir.resolve("persistent-control.properties");
  }

  private static synchronized double get(String key)
  {
    String v = load().getProperty(key);
    // A missing key, or text that isn't a number, reads 0.
    try { return v == null ? 0 : Double.parseDouble(v); }
    catch (NumberFormatException e) { return 0; }
  }

  private static synchronized void put(String key, String value)
  {
    Properties p = load();
    p.setProperty(key, value);
    try (OutputStream out = Files.newOutputStream(file())) { p.store(out, null); }
    catch (IOException e) { Sys.out.print("Control_n: cannot save " + file() + ": " + e.getMessage()).nl(); }
  }

  private static Properties load()
  {
    Properties p = new Properties();
    Path f = file();
    if (Files.exists(f))
      try (InputStream in = Files.newInputStream(f)) { p.load(in); }
      catch (IOException e) { Sys.out.print("Control_n: cannot read " + f + ": " + e.getMessage()).nl(); }
    return p;
  }
}
