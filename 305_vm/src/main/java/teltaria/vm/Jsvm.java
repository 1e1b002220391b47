/*
 * Runs the virtual machine from the command line. boot loads every kit once. The outer run loop
 * then loads a fresh App from the file and hands it to the inner run, which scans it at its period
 * until stopReason is set. A quit ends with status 0, any other stop reason loads the file again,
 * and any exception ends with status 1.
 */
package teltaria.vm;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import teltaria.vm.sys.App;
import teltaria.vm.sys.AppFile;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * The start: boots every kit of the build, loads the app file named on the command line, starts it
 * and runs its scan loop. quit ends the loop; restart and reboot load the app file again and run it.
 * Usage: java -cp CLASSPATH teltaria.vm.Jsvm APP.xml
 */
public class Jsvm
{
  private static boolean booted;

  public static void main(String[] args) throws Exception
  {
    // Exactly one argument is required; otherwise the exit status is 2.
    if (args.length != 1)
    {
      System.err.println("usage: teltaria.vm.Jsvm APP.xml");
      System.exit(2);
    }
    System.exit(run(Path.of(args[0])));
  }

  /** Runs the app file until it quits; restarts and reboots load it again. 0 on quit, 1 on error. */
  public static int run(Path file)
  {
    try
    {
      // boot does nothing after its first call, so restarts reuse the kits already loaded.
      boot();
      while (true)
      {
        App app = AppFile.load(file);
        int reason = run(app);
        if (reason == App.QUIT) { Sys.out.print("-- quit").nl(); return 0; }
        Sys.out.print(reason == App.REBOOT ? "-- reboot" : "-- restart").nl();
      }
    }
    catch (Exception e)
    {
      // Any exception from boot, loading or the scan loop ends here, and only its message is
      // printed.
      System.err.println("ERROR: cannot run " + file + ": " + e.getMessage());
      return 1;
    }
  }

  /** Starts app and scans it every scanPeriod ms until it stops; returns why it stopped. */
  public static int run(App app)
  {
    app.startApp();
    while (app.stopReason < 0)
    {
      // scanPeriod is in milliseconds with a floor of 1: a scanPeriod of 0 still waits 1,000,000
      // ns per scan.
      long period = Math.max(app.scanPeriod, 1) * 1000000L;
      long start = Sys_n.ticks(null);
      app.scan(start + period);
      // Sleeps for the rest of the period: a 50 ms period whose scan took 12 ms sleeps 38 ms, and
      // an overrun does not sleep at all.
      Sys_n.sleep(start + period - Sys_n.ticks(null), null);
    }
    app.stopApp();
    return app.stopReason;
  }

  /** Loads every kit's KitConst, links the types, then calls every kit's JsvmBootstrap.bootstrap(). */
  public static synchronized void boot() throws Exception
  {
    if (booted) return;
    booted = true;
    List<String> kits = kitPackages();
    // Class.forName initialises each KitConst and runs its static setup; every kit is loaded
    // before Kit.resolve, so types can be linked across kits.
    for (String k : kits) Class.forName("teltaria.vm." + k + ".KitConst");
    Kit.resolve();
    for (String k : kits)
    {
      Class<?> b;
      // A kit without a JsvmBootstrap class is skipped.
      try { b = Class.forName("teltaria.vm." + k + ".JsvmBootstrap"); }
      catch (ClassNotFoundException e) { continue; }
      // bootstrap must be a public static method with no parameters, since it is invoked with a
      // null target.
      b.getMethod("bootstrap").invoke(null);
    }
  }

  /** The packages under teltaria.vm that hold a KitConst, sys first. */
  static List<String> kitPackages() throws IOException, URISyntaxException
  {
    Path root = Path.of(Jsvm.class.getProtectionDomain().getCodeSource().getLocation().toURI());
    // A jar is opened as a zip file system, so its entries can be listed like directories.
    FileSystem jar = Files.isDirectory(root) ? null : FileSystems.newFileSystem(root);
    Path vm = (jar == null ? root : jar.getPath("/")).resolve("teltaria/vm");
    List<String> kits = new ArrayList<>();
    kits.add("sys");
    try (Stream<Path> s = Files.list(vm))
    {
      // Any '/' left in a name is stripped, and the kits after sys are sorted by name.
      s.filter(p -> Files.exists(p.resolve("KitConst.class")))
       .map(p -> p.getFileName().toString().replace("/", ""))
       .filter(n -> !n.equals("sys")).sorted().forEach(kits::add);
    }
    if (jar != null) jar.close();
    return kits;
  }
}
