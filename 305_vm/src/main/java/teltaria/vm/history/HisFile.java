/*
 * Appends timestamped 8-byte records to a file kept per component. writeFloatRec and writeBoolRec
 * turn their value into an int and pass it to writeIntRec, which opens, appends to and closes the
 * file on each call.
 */
package teltaria.vm.history;

import java.nio.file.Path;
import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTimeService;
import teltaria.vm.sys.File;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Type;

/**
 * A history log: a file beside the app file, named after the component with ".his", of 8-byte
 * records: the time in seconds since 2000-01-01 UTC, then the value (a float as its bits, a bool
 * as 0 or 1). recType names the value's type. Records are appended; nothing is written without a
 * DateTimeService.
 */
public abstract class HisFile extends Component
{
  public abstract Type recType();

  public void _iInit() { super._iInit(); type = KitConst.typeHisFile; }

  public void start() { super.start(); }

  public void changed(Slot slot) { super.changed(slot); }

  /** The file's path. */
  public StrRef fileName()
  {
    // When the app has no file, the bare name is used, so it resolves against the process's
    // working directory.
    Path dir = Sys.app.file == null ? null : Sys.app.file.toAbsolutePath().getParent();
    String n = name.toString() + ".his";
    return StrRef.of(dir == null ? n : dir.resolve(n).toString());
  }

  public byte writeIntRec(int v)
  {
    // The service is looked up on every write; without it the answer is 0 and no file is opened.
    DateTimeService dt = (DateTimeService)Sys.app.lookupService(teltaria.vm.datetime.KitConst.typeDateTimeService);
    if (dt == null) return 0;
    File f = new File();
    f.name = fileName();
    // If the file fails to open, the answer is 0.
    if (f.open(StrRef.of("m")) == 0) return 0;
    try
    {
      // Seeking to the file's size puts the new record after the last one.
      f.seek(f.size());
      // Uses the service's nanos from its last refresh, not the time now: nanos of
      // 3,600,000,000,000 write 3600.
      f.out.writeI4((int)(dt.nanos / 1000000000L));
      f.out.writeI4(v);
      return 1;
    }
    finally { f.close(); }
  }

  public byte writeFloatRec(float v) { return writeIntRec(Sys_n.floatToBits(v, Sys.context)); }

  /**
   * Any nonzero byte is written as 1.
   */
  public byte writeBoolRec(byte v) { return writeIntRec(v != 0 ? 1 : 0); }
}
