/*
 * Keeps one lazily loaded working table per channel in memory, as 22 rows of temperature and
 * resistance. GetTable and SetTable read and write single rows through a TableEntry, and only
 * SaveTable writes a table to disk. The public methods are synchronized on the class because they
 * share work. A channel outside 0-7 or an entry outside 0-21 makes a call do nothing.
 */
package teltaria.vm.easyioTempTable;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import teltaria.vm.sys.Sys;

/**
 * Natives of the temperature tables. Each of the 8 channels has a working table of 22
 * temperature/resistance entries. Stored tables (16, numbered 0 to 15) are kept in files
 * temptables/table-N.txt beside the app file, one "temperature resistance" line per entry.
 * SaveTable stores a channel's working table as the table of that channel's number; RestoreTable
 * reads it back into the working table; LoadTable reads any stored table into a channel.
 */
public class TemperatureTable_n
{
  public static final int CHANNELS = 8, TABLES = 16, ENTRIES = 22;

  private static final float[][][] work = new float[CHANNELS][][];

  public static synchronized void GetTable(int channel, TableEntry e, Object ctx)
  {
    float[][] t = working(channel);
    if (t == null || e.entry < 0 || e.entry >= ENTRIES) return;
    e.temp = t[e.entry][0];
    e.res = t[e.entry][1];
  }

  public static synchronized void SetTable(int channel, TableEntry e, Object ctx)
  {
    float[][] t = working(channel);
    if (t == null || e.entry < 0 || e.entry >= ENTRIES) return;
    t[e.entry][0] = e.temp;
    t[e.entry][1] = e.res;
  }

  public static synchronized void LoadTable(int channel, int table, Object ctx)
  {
    float[][] t = working(channel);
    if (t == null || table < 0 || table >= TABLES) return;
    float[][] s = read(table);
    // If the stored table can't be read, the working table is left as it was.
    if (s != null) for (int i = 0; i < ENTRIES; i++) t[i] = s[i].clone();
  }

  public static synchronized void SaveTable(int channel, Object ctx)
  {
    float[][] t = working(channel);
    if (t == null) return;
    List<String> lines = new ArrayList<>();
    // Concatenating floats writes Float.toString text, which read parses back to the same values.
    for (float[] e : t) lines.add(e[0] + " " + e[1]);
    try
    {
      Files.createDirectories(dir());
      // The file number is the channel, so SaveTable only ever writes tables 0-7; tables 8-15 can
      // only be read by LoadTable.
      Files.write(file(channel), lines);
    }
    catch (IOException ex) { Sys.out.print("TemperatureTable_n: cannot save " + file(channel) + ": " + ex.getMessage()).nl(); }
  }

  public static synchronized void RestoreTable(int channel, Object ctx)
  {
    if (channel < 0 || channel >= CHANNELS) return;
    // Dropping the cached table makes working read the stored one again; with no stored file the
    // channel gets all zeros, not its last values.
    work[channel] = null;
    working(channel);
  }

  /** The working table of a channel, read from its stored table the first time; null if no such channel. */
  private static float[][] working(int channel)
  {
    if (channel < 0 || channel >= CHANNELS) return null;
    if (work[channel] == null)
    {
      float[][] s = read(channel);
      work[channel] = s != null ? s : new float[ENTRIES][2];
    }
    return work[channel];
  }

  private static float[][] read(int table)
  {
    Path f = file(table);
    if (!Files.exists(f)) return null;
    try
    {
      float[][] t = new float[ENTRIES][2];
      List<String> lines = Files.readAllLines(f);
      // A file with fewer than 22 lines leaves the rest of the entries at 0; extra lines are
      // ignored.
      for (int i = 0; i < ENTRIES && i < lines.size(); i++)
      {
        // A line with fewer than two numbers, or text that isn't a float, throws, and the whole
        // table then reads as null.
        String[] p = lines.get(i).trim().split("\\s+");
        t[i][0] = Float.parseFloat(p[0]);
        t[i][1] = Float.parseFloat(p[1]);
      }
      return t;
    }
    catch (IOException | RuntimeException ex)
    {
      Sys.out.print("TemperatureTable_n: cannot read " + f + ": " + ex.getMessage()).nl();
      return null;
    }
  }

  private static Path dir()
  {
    Path d = Sys.app != null && Sys.app.file != null ? Sys.app.file.toAbsolutePath().getParent() : Path.of(".");
    return d.resolve("temptables");
  }

  private static Path file(int table) { return dir().resolve("table-" + table + ".txt"); }
}
