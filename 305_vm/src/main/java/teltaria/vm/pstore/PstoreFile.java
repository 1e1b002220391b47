/*
 * Claims a slice of its parent PstoreService's shared store file and reads and writes only inside
 * that slice. validate sets status from the parent, the range and the siblings' ranges; it runs on
 * start and whenever the range slots change while the app runs. claim makes this file the
 * service's owner. seek, in and out check ownership on every call, so after a sibling claims the
 * store this file's reads give -1 and its writes 0 until it claims again.
 */
package teltaria.vm.pstore;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.InStream;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * A reserved range (resvOffset, resvSize bytes) of its parent PstoreService's store. status is 0
 * when the range can be used; 1 when the range is empty or outside the store, 2 when the parent
 * is no PstoreService, 4 when the store can't be opened, 6 when the range overlaps a sibling's.
 * Subclasses read and write through claim, seek, in and out; positions are within the range.
 */
public class PstoreFile extends Component
{
  /**
   * Starts at 1 so that a file cannot claim until start has run validate.
   */
  public byte status = 1;
  public int resvOffset;
  public int resvSize;

  public void _iInit() { super._iInit(); type = KitConst.typePstoreFile; }

  public void start() { super.start(); validate(); }

  public void stop() { super.stop(); }

  public void changed(Slot slot)
  {
    super.changed(slot);
    // Only the range slots matter, and only while the app is running, since start validates each
    // file once loading is done.
    if (slot == KitConst.slotPstoreFile_resvOffset || slot == KitConst.slotPstoreFile_resvSize)
      if (Sys.app != null && Sys.app.isRunning() != 0)
      {
        // the siblings' overlap status depends on this range too
        PstoreService s = service();
        if (s != null) s.validateAll(); else validate();
      }
  }

  PstoreService service()
  {
    // parent is masked to its low 16 bits before the component lookup.
    Component p = Sys.app.lookup(parent & 0xFFFF);
    return p instanceof PstoreService ? (PstoreService)p : null;
  }

  /** Sets status from the parent, the range and the sibling ranges. */
  public void validate()
  {
    PstoreService s = service();
    int st = 0;
    // A missing parent takes precedence over a bad range, and a bad range takes precedence over an
    // overlap.
    if (s == null) st = 2;
    else if (resvSize <= 0 || resvOffset < 0 || resvOffset + resvSize > s.fileSize) st = 1;
    else
    {
      // Walks the parent's chain of children, skipping itself and any child that is not a
      // PstoreFile.
      for (Component c = Sys.app.lookup(s.children & 0xFFFF); c != null; c = Sys.app.lookup(c.nextSibling & 0xFFFF))
      {
        if (c == this || !(c instanceof PstoreFile)) continue;
        PstoreFile f = (PstoreFile)c;
        // Two ranges overlap when each starts before the other ends. Offset 0 size 100 against
        // offset 100 size 50 gives 0 < 150 but not 100 < 100, so there is no overlap.
        if (resvOffset < f.resvOffset + f.resvSize && f.resvOffset < resvOffset + resvSize) { st = 6; break; }
      }
    }
    setInt(KitConst.slotPstoreFile_status, st);
  }

  /**
   * Takes the store for this file; 0 when its range is unusable (status 1, 2 or 6) or the store
   * can't be opened. Other statuses are the subclass's (such as a bad header that it rewrites).
   */
  public byte claim()
  {
    if (status == 1 || status == 2 || status == 6) return 0;
    PstoreService s = service();
    if (s == null) { setInt(KitConst.slotPstoreFile_status, 2); return 0; }
    if (s.claim(this) == 0) { setInt(KitConst.slotPstoreFile_status, 4); return 0; }
    return 1;
  }

  /** Moves to pos within the range; 0 unless this file holds the store and pos is inside. */
  public byte seek(int pos)
  {
    PstoreService s = service();
    // pos may equal resvSize, which leaves the position at the end of the range, where in and out
    // stop.
    if (s == null || s.owner != this || pos < 0 || pos > resvSize) return 0;
    return s.file.seek(resvOffset + pos);
  }

  InStream inStream = new InStream()
  {
    public int read()
    {
      PstoreService s = service();
      // Reading stops at the end of the range, so a subclass cannot read into a sibling's bytes.
      if (s == null || s.owner != PstoreFile.this || s.file.tell() >= resvOffset + resvSize) return -1;
      return s.file.in.read();
    }
  };

  OutStream outStream = new OutStream()
  {
    public byte write(int b)
    {
      PstoreService s = service();
      // Writes have the same bound: returning 0 at the end of the range keeps every write inside
      // this file's bytes.
      if (s == null || s.owner != PstoreFile.this || s.file.tell() >= resvOffset + resvSize) return 0;
      return s.file.out.write(b);
    }
  };

  public InStream in() { return inStream; }

  public OutStream out() { return outStream; }
}
