/*
 * Owns the single open store file shared by its PstoreFile children and records which child may
 * use it now. start validates all children. claim opens the file once and afterwards only changes
 * the owner. stop closes the file and clears the owner, so the next claim reopens it.
 */
package teltaria.vm.pstore;

import java.nio.file.Path;
import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.File;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Sys;

/**
 * The persistent store: one file of fileSize bytes beside the app file, named after the service,
 * that its child PstoreFiles share, each in its own reserved range. One child at a time holds the
 * open file (claim).
 */
public class PstoreService extends Service
{
  public int fileSize = 65536;
  File file;
  PstoreFile owner;

  public void _iInit() { super._iInit(); type = KitConst.typePstoreService; }

  public void start()
  {
    super.start();
    validateAll();
  }

  public void stop()
  {
    super.stop();
    if (file != null) file.close();
    file = null;
    owner = null;
  }

  /** Validates every child PstoreFile. */
  public void validateAll()
  {
    for (Component c = Sys.app.lookup(children & 0xFFFF); c != null; c = Sys.app.lookup(c.nextSibling & 0xFFFF))
      if (c instanceof PstoreFile) ((PstoreFile)c).validate();
  }

  /** Opens the store (created at fileSize on first use) for f; 0 when it can't be opened. */
  byte claim(PstoreFile f)
  {
    if (file == null)
    {
      File store = new File();
      // Without an app file, the bare name is used as the path.
      Path dir = Sys.app.file == null ? null : Sys.app.file.toAbsolutePath().getParent();
      String n = name.toString() + ".pstore";
      store.name = StrRef.of(dir == null ? n : dir.resolve(n).toString());
      // A failed open leaves file null, so the next claim tries again.
      if (store.open(StrRef.of("m")) == 0) return 0;
      // A shorter file is padded with zeros up to fileSize, and a longer one is left as it is.
      if (store.size() < fileSize)
      {
        store.seek(store.size());
        for (int i = store.size(); i < fileSize; i++) store.out.write(0);
      }
      file = store;
    }
    owner = f;
    return 1;
  }
}
