/*
 * Wraps an Sqlite3 handle as a service component that opens and closes the file named in
 * dbfileName, runs queries, steps result rows and, when show is nonzero, prints the outcome to
 * Sys.out. Its work loop polls a taskQueue of sqlBase entries round-robin, using curInd and
 * nextTrans as shared state with nextTable. The validation methods walk the child components of
 * type sqlTable and write the first failing table's name into status. _iInit sizes the buffers and
 * initialises sqlite and queue, so it must run before any other call.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class sqlite3Service extends Service
{
  public static int ERR_TABLE;

  public Buf status = new Buf();
  public Buf dbfileName = new Buf();
  public int curInd;
  public long nextTrans;
  public Sqlite3 sqlite = new Sqlite3();

  public taskQueue queue = new taskQueue();

  public void changed(Slot slot)
  {
    super.changed(slot);
    if ((slot.name != KitConst.str47 ? 0 : 1) != 0)
    {
    }

    if ((slot.name != KitConst.str158 ? 0 : 1) != 0)
    {
    }
  }

  public void execute()
  {
  }

  public byte work()
  {
    long timer = Sys_n.ticks(Sys.context);

    // service the queue at most once every 500 ms
    if ((timer - this.nextTrans < 500000000L ? 0 : 1) != 0)
    {
      sqlBase db;
      // An empty queue rewinds curInd, so polling restarts from the first slot once entries
      // appear.
      if ((this.queue.isEmpty() == 0 ? 0 : 1) != 0)
      {
        this.curInd = 0;
      }
      else {
        db = this.queue.readQueue(this.curInd);
        if ((db == null ? 0 : 1) != 0)
        {
          // Only a -1 result finishes an entry. Any other result keeps curInd and leaves nextTrans
          // unchanged, so the same entry is polled again on every later work call until it returns
          // -1.
          if ((db.qInterface() != -1 ? 0 : 1) != 0)
          {
            db.qInterface_reset();
            nextTable();
          }
        }
        else
        {
          nextTable();
        }
      }
    }
    return 0;
  }

  public void nextTable()
  {
    // Wraps at the last slot. With maxID 4, curInd 3 becomes 0 and curInd 1 becomes 2.
    if ((this.curInd < this.queue.maxID - 1 ? 0 : 1) != 0)
      this.curInd = 0;
    else
      this.curInd += 1;
    // Restarting the wait here is what spaces out the moves from one slot to the next.
    this.nextTrans = Sys_n.ticks(Sys.context);
  }

  public taskQueue getQueue() { return this.queue; }

  public byte openDB(byte show)
  {
    int rc = this.sqlite.OpenDB(Buf_n.toStr(this.dbfileName, Sys.context));

    if ((show == 0 ? 0 : 1) != 0)
    {
      StrRef msg1b = KitConst.str160;
      StrRef msg2b = KitConst.str45;

      if ((rc != 0 ? 0 : 1) != 0)
        ((OutStream)Sys.out).print(KitConst.str159).nl();
      else {
        ((OutStream)Sys.out).print(msg1b).printInt(rc).print(msg2b).nl();
      }
    }

    // Turns the sqlite code into a flag: rc 0 gives 1 (success), and any other code gives 0.
    // sendQuery, resetData and nextDataAval use the same convention.
    return (byte)(rc != 0 ? 0 : 1);
  }

  public byte closeDB(byte show)
  {
    int rc = this.sqlite.CloseDB();

    if ((show == 0 ? 0 : 1) != 0)
    {
      StrRef msg1c = KitConst.str162;
      StrRef msg2c = KitConst.str163;

      if ((rc != 0 ? 0 : 1) != 0)
        ((OutStream)Sys.out).print(KitConst.str161).nl();
      else {
        ((OutStream)Sys.out).print(msg1c).printInt(rc).print(msg2c).nl();
      }
    }

    return (byte)(rc != 0 ? 0 : 1);
  }

  public void finalise() { this.sqlite.Finalise(); }

  public byte sendQuery(byte show, StrRef query)
  {
    int rc = this.sqlite.Exec(query);
    if ((rc != 0 ? 0 : 1) != 0) {
      if ((show == 0 ? 0 : 1) != 0)
        ((OutStream)Sys.out).print(KitConst.str164).nl();
      return 1;
    }
    if ((show == 0 ? 0 : 1) != 0)
      ((OutStream)Sys.out).print(KitConst.str165).printInt(rc).print(KitConst.str163).nl();
    return 0;
  }

  public byte resetData(byte show)
  {
    int rc = this.sqlite.Reset();
    if ((rc != 0 ? 0 : 1) != 0) {
      if ((show == 0 ? 0 : 1) != 0)
        ((OutStream)Sys.out).print(KitConst.str166).nl();
      return 1;
    }
    if ((show == 0 ? 0 : 1) != 0)
      ((OutStream)Sys.out).print(KitConst.str167).printInt(rc).print(KitConst.str163).nl();
    return 0;
  }

  public byte nextDataAval(byte show)
  {
    int rc = this.sqlite.GetData();
    if ((rc != 0 ? 0 : 1) != 0) {
      if ((show == 0 ? 0 : 1) != 0)
        ((OutStream)Sys.out).print(KitConst.str168).nl();
      return 1;
    }
    if ((show == 0 ? 0 : 1) != 0)
      ((OutStream)Sys.out).print(KitConst.str169).printInt(rc).print(KitConst.str163).nl();
    return 0;
  }

  /**
   * Hands back the packet's own row object, not a snapshot of it.
   */
  public SQLITE3_ROWDATA getData() { return this.sqlite.sqlite3_packet.data; }

  public StrRef getErr()
  {
    // A zero ErrMsg result means the packet's errmsg is filled in. Otherwise a fixed fallback
    // string is returned.
    if ((this.sqlite.ErrMsg() != 0 ? 0 : 1) != 0) {
      return this.sqlite.sqlite3_packet.errmsg;
    }
    return KitConst.str170;
  }

  public void setErrorStatus(int errCode, StrRef table) {
    // The switch is on errCode + 1, so case 0 matches errCode -1, the value both callers pass. Any
    // other code leaves status unchanged but still fires the change notification.
    switch (errCode - -1)
    {
    case 0:
      this.status.copyFromStr(KitConst.str171);
      this.status.concat(table);
      this.status.concat(KitConst.str172);
      break;
    }
    changed(KitConst.slotsqlite3Service_status);
  }

  public void setOk()
  {
    this.status.copyFromStr(KitConst.str1);
    changed(KitConst.slotsqlite3Service_status);
  }

  public void validateAllTable() {
    setOk();
    // Child and sibling links are 16-bit ids, masked to unsigned before lookup. A null lookup ends
    // the walk.
    Component tableList = Sys.app.lookup(((Component)this).children & 0xFFFF);
    byte firstErr = 1;
    while ((tableList == null ? 0 : 1) != 0)
    {
      if ((tableList.type.is(KitConst.typesqlTable) == 0 ? 0 : 1) != 0)
      {
        // validate runs on every sqlTable child, even after a failure. Only the first failure is
        // written to status.
        if ((((sqlTable)tableList).validate() != 0 ? 0 : 1) != 0)
        {
          if ((firstErr == 0 ? 0 : 1) != 0) {
            setErrorStatus(-1, tableList.name);
            firstErr = 0;
          }
        }
      }
      tableList = Sys.app.lookup(tableList.nextSibling & 0xFFFF);
    }
  }

  public void checkValidate() {
    setOk();
    Component tableList = Sys.app.lookup(((Component)this).children & 0xFFFF);
    while ((tableList == null ? 0 : 1) != 0)
    {
      if ((tableList.type.is(KitConst.typesqlTable) == 0 ? 0 : 1) != 0)
      {
        // A zero isReady marks the table not ready. Unlike validateAllTable, this method stops at
        // the first such table.
        if ((((sqlTable)tableList).isReady != 0 ? 0 : 1) != 0) {
          setErrorStatus(-1, tableList.name);
          break;
        }
      }

      tableList = Sys.app.lookup(tableList.nextSibling & 0xFFFF);
    }
  }

  public void _iInit() {
    super._iInit();
    ((Component)this).type = KitConst.typesqlite3Service;
    this.status._iInit(128);
    this.dbfileName._iInit(32);
    this.dbfileName.copyFromStr(KitConst.str173);
    this.curInd = 0;
    // With nextTrans at 0, the first work call services the queue once ticks reach 500000000.
    this.nextTrans = 0L;
    this.sqlite._iInit();
    this.queue._iInit();
  }
}
