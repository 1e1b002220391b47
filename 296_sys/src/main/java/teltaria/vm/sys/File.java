/*
 * Wraps a RandomAccessFile that open creates and close releases. in and out read and write one
 * byte at a time through it, and give -1 or 0 while no file is open or after an I/O error. seek
 * and tell catch the NullPointerException of an unopened file and report 0 and -1 instead.
 */
package teltaria.vm.sys;

import java.io.IOException;
import java.io.RandomAccessFile;
import teltaria.vm.StrRef;

/** A file of the platform's file system, read through in and written through out. */
public class File
{
  public StrRef name;
  RandomAccessFile raf;

  public InStream in = new InStream()
  {
    public int read() { try { return raf == null ? -1 : raf.read(); } catch (IOException e) { return -1; } }
  };

  public OutStream out = new OutStream()
  {
    public byte write(int b)
    {
      try { if (raf == null) return 0; raf.write(b); return 1; } catch (IOException e) { return 0; }
    }
  };

  public void _iInit() {}

  java.io.File file() { return new java.io.File(name.toString()); }

  public byte exists() { return (byte)(name != null && file().isFile() ? 1 : 0); }

  public int size() { return name == null ? 0 : (int)file().length(); }

  /** Opens for "r" reading, "w" writing from empty, or "m" modifying; 1 on success. */
  public byte open(StrRef mode)
  {
    // Any open handle is closed first, so a failed open leaves the file closed.
    close();
    String m = mode.toString();
    try
    {
      if (m.startsWith("r") && exists() == 0) return 0;
      // Every mode that does not start with "r" opens read-write; existing contents stay unless
      // "w" truncates them.
      raf = new RandomAccessFile(file(), m.startsWith("r") ? "r" : "rw");
      if (m.startsWith("w")) raf.setLength(0);
      return 1;
    }
    catch (IOException e) { return 0; }
  }

  public byte seek(int pos) { try { raf.seek(pos); return 1; } catch (IOException | NullPointerException e) { return 0; } }

  public int tell() { try { return (int)raf.getFilePointer(); } catch (IOException | NullPointerException e) { return -1; } }

  public void close()
  {
    if (raf == null) return;
    try { raf.close(); } catch (IOException e) {}
    raf = null;
  }
}
