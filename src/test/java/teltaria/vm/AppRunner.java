/*
 * Writes or takes an app file, boots the VM, loads and starts the app, then drives its scans by
 * count, by real time or until a condition holds. Every loop stops early once stopReason is 0 or
 * more. get reads a slot named as "/path.slot" and formats it the way the app file writes it.
 */
package teltaria.vm;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import teltaria.vm.sys.App;
import teltaria.vm.sys.AppFile;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.KitConst;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys_n;

/** Tests' way into the start: loads an app file as Jsvm does, starts it and runs its scans. */
public final class AppRunner
{
  /** Writes the components and links (the body of an app element) to a file and loads it. */
  public static App start(Path dir, String body) throws Exception
  {
    Path file = dir.resolve("app.xml");
    // A scanPeriod of 10 sets the pause that run and until take between scans.
    Files.writeString(file, "<app><prop name=\"scanPeriod\" val=\"10\"/>" + body + "</app>");
    return start(file);
  }

  public static App start(Path file) throws Exception
  {
    Jsvm.boot();
    App app = AppFile.load(file);
    app.startApp();
    return app;
  }

  /** Runs n scans. */
  public static void scan(App app, int n)
  {
    // Each deadline lies a fixed amount past the current ticks, and the scans run back to back
    // without sleeping.
    for (int i = 0; i < n && app.stopReason < 0; i++) app.scan(Sys_n.ticks(null) + 10000000L);
  }

  /** Scans for ms milliseconds of real time, at the app's scan period. */
  public static void run(App app, long ms)
  {
    long end = System.nanoTime() + ms * 1000000L;
    while (System.nanoTime() < end && app.stopReason < 0)
    {
      app.scan(Sys_n.ticks(null) + 10000000L);
      // Sleeps one scan period between scans, so run performs about ms / scanPeriod scans.
      Sys_n.sleep(app.scanPeriod * 1000000L, null);
    }
  }

  /** Scans at the app's scan period until done holds, for at most ms of real time; says whether it came. */
  public static boolean until(App app, long ms, BooleanSupplier done)
  {
    long end = System.nanoTime() + ms * 1000000L;
    while (!done.getAsBoolean())
    {
      if (System.nanoTime() >= end || app.stopReason >= 0) return false;
      // Checks the condition after every scan period of scanning.
      run(app, app.scanPeriod);
    }
    return true;
  }

  /** A slot's value as text, as the app file writes it: "/path.slot". */
  public static String get(App app, String path)
  {
    // The last dot separates path from slot, so "/a/b.out" reads slot out of component /a/b.
    int dot = path.lastIndexOf('.');
    Component c = app.lookupPath(path.substring(0, dot));
    Slot s = c.type.findSlot(StrRef.of(path.substring(dot + 1)));
    if (s.type == KitConst.typeBuf) return ((Buf)c.getBuf(s)).toString();
    if (s.type == KitConst.typebool) return c.getBool(s) != 0 ? "true" : "false";
    if (s.type == KitConst.typefloat) return Float.toString(c.getFloat(s));
    if (s.type == KitConst.typedouble) return Double.toString(c.getDouble(s));
    if (s.type == KitConst.typelong) return Long.toString(c.getLong(s));
    // Any slot type not matched above is read and printed as an int.
    return Integer.toString(c.getInt(s));
  }

  public static float getFloat(App app, String path) { return Float.parseFloat(get(app, path)); }
}
