/*
 * Base component for nodes that send SQL text through a parent sqlite3Service. start only raises
 * firstStart, so the first execute call made while the app is running does the init step, which
 * adds the component to the service's queue. stop dequeues the entry held in qID and then resets
 * qID to -1. callQuery forwards a query string to the service and prints it first when debug is
 * nonzero.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Sys;

public abstract class sqlBase extends Component
{

  public int qInterface()             { return -1; }
  public void qInterface_reset() {}


  public void start()
  {
    firstStart = 1;
  }


  public void stop()
  {
    sqlServ = getService();

    if (sqlServ != null)
    {
      if (qID != -1) { sqlServ.getQueue().dequeue(qID); }

      qID = -1;
    }
  }


  public void execute()
  {
    if (Sys.app.isRunning() == 0) return;


    // Init runs once, deferred until the app reports running.
    if (firstStart != 0) { init(); firstStart = 0; }

  }


  public void init()
  {
    sqlServ = getService();

    if (sqlServ != null) { sqlServ.getQueue().enqueue(this); }
  }


  public byte callQuery(sqlite3Service sqlServer, StrRef str)
  {
    if (sqlServer != null)
    {
      if (debug != 0) { Sys.out.print(KitConst.str13).print(str).nl(); }

      // The result is 1 only when a service is given and sendQuery returns nonzero. A null service
      // gives 0.
      if (sqlServer.sendQuery(debug, str) != 0) return 1;
    }

    return 0;
  }


  public sqlite3Service getService()
  {
    // Only the low 16 bits of the parent field are used as the lookup id.
    Component parent = Sys.app.lookup(super.parent & 0xffff);

    if (parent == null)                      return null;  // No parent found

    if (parent.type != KitConst.typesqlite3Service)  return null;  // Parent must be a sqlite3Service

    return (sqlite3Service) parent;
  }

  public void setStatusOk() { status.copyFromStr(KitConst.str14); changed(KitConst.slotsqlBase_status); }

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typesqlBase;
    status._iInit(128);
    enable = 0;
    debug = 0;
    firstStart = 1;
    sqlServ = null;
    // A value of -1 means no queue entry, so stop skips the dequeue.
    qID = -1;
  }

  public Buf status = new Buf();
  public byte enable;
  public byte debug;
  public byte firstStart;

  public sqlite3Service sqlServ;
  public int qID;

}
