/*
 * Wraps an Sqlite3 handle as a service that opens and closes the database file, runs queries,
 * steps through result rows and reports errors through the status buffer. execute runs a one-time
 * validation of the child sqlTable components whenever revalidate is set. work walks the taskQueue
 * round-robin, polling the task at curInd until it reports that it has finished. setOk clears
 * status and setErrorStatus overwrites it, and both signal a change on the status slot. _iInit
 * must run before any other call, since it sizes both buffers and initialises sqlite and queue.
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

public class sqlite3Service
  extends Service
{

////////////////////////////////////////////////////////////////
// Slot
////////////////////////////////////////////////////////////////

  public Buf status = new Buf();
  public Buf dbfileName = new Buf();

////////////////////////////////////////////////////////////////
// Object
////////////////////////////////////////////////////////////////

  public byte revalidate;
  /**
   * Index of the queue slot being serviced; it counts up to maxID-1 and then wraps back to 0.
   */
  public int curInd;
  /**
   * Tick value recorded when the last slot was finished; work waits until 500000000 ticks have
   * passed since then.
   */
  public long nextTrans;
  public Sqlite3 sqlite = new Sqlite3();

  public static int ERR_TABLE;

////////////////////////////////////////////////////////////////
// Slots
////////////////////////////////////////////////////////////////

  public void changed(Slot slot){
    super.changed(slot);
    if (slot.name == KitConst.str63){

    }
    if (slot.name == KitConst.str176){

    }
  }

////////////////////////////////////////////////////////////////
// Lifecycle
////////////////////////////////////////////////////////////////

  public void execute(){
    // A nonzero flag triggers exactly one full validation on the next execute, then clears itself.
    if (revalidate !=  (byte) 0){
      validateAllTable();
      revalidate =  (byte) 0;
    }
  }

////////////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////////////

  // Services one queued table at a time, at most every 0.5 s
  public byte work(){
    // nextTrans only moves in nextTable, so a task that has not finished is polled again on every
    // later call, with no wait between polls.
    if (Sys_n.ticks(Sys.context) - nextTrans >= 500000000L){
      if (queue.isEmpty() ==  (byte) 0){
        sqlBase task = queue.readQueue(curInd);
        if (task != null){
          // A return of -1 means the task has finished; its interface state is reset before the
          // index advances and the wait restarts.
          if (task.qInterface() ==  -1){
            task.qInterface_reset();
            nextTable();
          }
        }
        else {
          // An empty slot is skipped, but it still starts a new wait.
          nextTable();
        }
      }
      else {
        // An empty queue sends the index back to 0, so servicing restarts from the first slot.
        curInd = 0;
      }
    }
    return (byte)0;
  }

  public void nextTable(){
    // Example with maxID 4: curInd steps 0, 1, 2, 3 and then back to 0.
    if (curInd < queue.maxID-1)curInd++;
    else curInd = 0;
    nextTrans = Sys_n.ticks(Sys.context);
  }

  public taskQueue getQueue(){
    return queue;
  }

  public byte openDB(byte test){
    int res = sqlite.OpenDB(Buf_n.toStr(dbfileName, Sys.context));
    // The else belongs to the inner if (res == 0), so nothing is printed when test is 0; on
    // failure the error code is printed.
    if (test !=  (byte) 0)if (res ==  0)((OutStream) ((OutStream) Sys.out).print(KitConst.str177)).nl();
    else ((OutStream) ((OutStream) ((OutStream) ((OutStream) Sys.out).print(KitConst.str178)).printInt(res)).print(KitConst.str61)).nl();;
    return res ==  0?(byte)1:(byte)0;
  }

  public byte closeDB(byte test){
    int res = sqlite.CloseDB();
    if (test !=  (byte) 0)if (res ==  0)((OutStream) ((OutStream) Sys.out).print(KitConst.str179)).nl();
    else ((OutStream) ((OutStream) ((OutStream) ((OutStream) Sys.out).print(KitConst.str180)).printInt(res)).print(KitConst.str181)).nl();;
    return res ==  0?(byte)1:(byte)0;
  }

  public void finalise(){
    sqlite.Finalise();;
  }

  public byte sendQuery(byte test,StrRef query){
    int res = sqlite.Exec(query);
    if (res ==  0){
      if (test !=  (byte) 0)((OutStream) ((OutStream) Sys.out).print(KitConst.str182)).nl();
      return (byte)1;
    }
    if (test !=  (byte) 0)((OutStream) ((OutStream) ((OutStream) ((OutStream) Sys.out).print(KitConst.str183)).printInt(res)).print(KitConst.str181)).nl();
    return (byte)0;
  }

  public byte resetData(byte test){
    int res = sqlite.Reset();
    if (res ==  0){
      if (test !=  (byte) 0)((OutStream) ((OutStream) Sys.out).print(KitConst.str184)).nl();
      return (byte)1;
    }
    if (test !=  (byte) 0)((OutStream) ((OutStream) ((OutStream) ((OutStream) Sys.out).print(KitConst.str185)).printInt(res)).print(KitConst.str181)).nl();
    return (byte)0;
  }

  public byte nextDataAval(byte test){
    // A result of 0 means another row is ready in sqlite3_packet.data, which getData returns.
    int res = sqlite.GetData();
    if (res ==  0){
      if (test !=  (byte) 0)((OutStream) ((OutStream) Sys.out).print(KitConst.str186)).nl();
      return (byte)1;
    }
    if (test !=  (byte) 0)((OutStream) ((OutStream) ((OutStream) ((OutStream) Sys.out).print(KitConst.str187)).printInt(res)).print(KitConst.str181)).nl();
    return (byte)0;
  }

  public SQLITE3_ROWDATA getData(){
    return sqlite.sqlite3_packet.data;
  }

  public StrRef getErr(){
    StrRef err;
    // An ErrMsg result of 0 means the packet's errmsg is filled; any other result falls back to a
    // fixed message.
    if (sqlite.ErrMsg() ==  0)err = sqlite.sqlite3_packet.errmsg;
    else err = KitConst.str188;
    return err;
  }

  public void setErrorStatus(int errorType,StrRef info){
    // Only type -1 builds a message; any other type leaves status unchanged but still signals the
    // change.
    switch(errorType){
      case -1:
        status.copyFromStr(KitConst.str189);
        status.concat(info);
        status.concat(KitConst.str190);
      break;
    }
    changed(KitConst.slotsqlite3Service_status);
  }

  public void setOk(){
    status.copyFromStr(KitConst.str1);
    changed(KitConst.slotsqlite3Service_status);
  }

  public void validateAllTable(){
    setOk();
    byte connection = (byte)1;
    // Child and sibling ids are masked to unsigned 16-bit values; the walk ends when lookup
    // returns null.
    Component child = Sys.app.lookup(((Component) this).children & 65535);
    while (child !=  null){
      if (child.type.is(KitConst.typesqlTable) !=  (byte) 0){
        sqlTable currentTable = ((sqlTable) child);
        // Every table is validated even after one fails; connection only ensures that the name of
        // the first failing table ends up in status.
        if (currentTable.validate() ==  (byte) 0 && connection !=  (byte) 0){
          setErrorStatus( -1,child.name);
          connection =  (byte) 0;
        }
      }
      child = Sys.app.lookup(child.nextSibling & 65535);
    }
  }

  public void checkValidate(){
    setOk();
    Component child = Sys.app.lookup(((Component) this).children & 65535);
    while (child !=  null){
      if (child.type.is(KitConst.typesqlTable) !=  (byte) 0){
        sqlTable currentTable = ((sqlTable) child);
        // Unlike validateAllTable, this calls no validate; it reads isReady and stops at the first
        // table that is not ready.
        if (currentTable.isReady ==  (byte) 0){
          setErrorStatus( -1,child.name);
          return ;
        }
      }
      child = Sys.app.lookup(child.nextSibling & 65535);
    }
  }

////////////////////////////////////////////////////////////////
// Lifecycle
////////////////////////////////////////////////////////////////

  public void _iInit(){
    super._iInit();
    ((Component) this).type = KitConst.typesqlite3Service;
    // Status holds up to 128 bytes and dbfileName up to 32.
    status._iInit(128);
    dbfileName._iInit(32);
    dbfileName.copyFromStr(KitConst.str191);
    revalidate =  (byte) 0;
    curInd = 0;
    nextTrans = 0L;
    sqlite._iInit();
    queue._iInit();
  }

  /**
   * Initialised when the object is constructed, so the queue already exists when _iInit calls
   * queue._iInit.
   */
  public taskQueue queue = new taskQueue();

} /* class sqlite3Service */
