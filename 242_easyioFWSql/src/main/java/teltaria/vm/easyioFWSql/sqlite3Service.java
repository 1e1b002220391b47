/*
 * Parent service for the SQL tables, wrapping one Sqlite3 handle and a task queue. work walks the
 * queue in round-robin order: once 500 ms of ticks have passed, it looks at the task at curInd and
 * moves on only when that slot is empty or the task reports a timeout. execute revalidates every
 * child table when revalidate is set, and status names the first failing table. The remaining
 * methods map Sqlite3 return codes (0 is success) to 1 or 0, optionally printing the result, and
 * share a quota of totalMaxRecords among the tables.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * @description: Holds all tables
 */
public class sqlite3Service extends Service{

  public static int ERR_TABLE;

  public Buf status = new Buf();
  // Time of previous read
  public long nextTrans;
  public long startupTimer;

  public Buf dbfileName = new Buf();

  public Sqlite3 sqlite = new Sqlite3();
  public int curInd;


  public taskQueue queue = new taskQueue();

  public int totalMaxRecords;
  public int totalLimitOccupied;

  public void changed(Slot property){
    super.changed(property);
    if(property.name == KitConst.str76){

    } else if(property.name == KitConst.str219){

    }
  }

  public byte revalidate;
  public  static byte isStartup = (byte)0;
  public void execute(){
      // Validation runs once per setting of revalidate; the flag is cleared afterwards.
      if(revalidate != 0){
        validateAllTable();
        revalidate = 0;
    }
  }

  /**
   * Always returns 0. nextTrans is only updated in nextTable, so once the 500 ms have elapsed
   * every call re-polls the same task until it times out or its slot is empty; an empty queue
   * sends curInd back to 0.
   */
  public byte work(){
    // check if cycle time (500 ms) has elapsed
    if(Sys_n.ticks(Sys.context)-nextTrans >= 500000000L){
      // check if queue is empty
      if(queue.isEmpty() == 0){
        // read seleted queue
        sqlBase task = queue.readQueue(curInd);
        // check if queue is valid
        if(task != null){
          // check if queue action timedout
          if(task.qInterface() == -1){ // -1 specific for timeout
            // abort task / release request
            task.qInterface_reset();
            // A timed-out task is reset before moving to the next slot, which also restarts the
            // 500 ms wait.
            nextTable();
          }
        } else {
          nextTable();
        }
      } else{
        // reset queue prt
        curInd = 0;
      }
    }
    return 0;
  }

  /**
   * @brief increment queue selector and record time stamp
   */
  public void nextTable(){
    // Wraps to 0 after maxID - 1; with maxID 4 the selector cycles 0, 1, 2, 3, 0.
    if(curInd >= queue.maxID-1){
      curInd = 0;
    } else {
      curInd++;
    }
    nextTrans = Sys_n.ticks(Sys.context);
  }

  public taskQueue getQueue(){
    return queue;
  }

  /************************************************************************/
  //  WAP SQL MACROS (note: prefer not to use sqliteObj. Use this sqlite3Service object)
  /************************************************************************/
  public byte openDB(byte isVerbose){
    // Sqlite3 calls return 0 on success; each wrapper here turns that into 1 and any other code
    // into 0, printing the code when isVerbose is non-zero.
    int returnValue = sqlite.OpenDB(Buf_n.toStr(dbfileName, Sys.context));
    // no return value = 0
    if(isVerbose != 0){
      if(returnValue == 0) Sys.out.print(KitConst.str220).nl();
      else Sys.out.print(KitConst.str221).printInt(returnValue).print(KitConst.str74).nl();
    }
    if(returnValue == 0) return 1;
    return 0;
  }
  public byte closeDB(byte isVerbose){
    int returnValue = sqlite.CloseDB();
    // no return value = 0
    if(isVerbose != 0){
      if(returnValue == 0) Sys.out.print(KitConst.str222).nl();
      else Sys.out.print(KitConst.str223).printInt(returnValue).print(KitConst.str224).nl();
    }
    if(returnValue == 0) return 1;
    return 0;
  }
  public void finalise(){
    sqlite.Finalise();
  }
  public byte sendQuery(byte isVerbose, StrRef query){
    int returnValue = sqlite.Exec(query);

    if(returnValue == 0) {
      if(isVerbose != 0) Sys.out.print(KitConst.str225).nl();
      return 1;
    } else {
      if(isVerbose != 0) Sys.out.print(KitConst.str226).printInt(returnValue).print(KitConst.str224).nl();
      return 0;
    }
  }
  public byte resetData(byte isVerbose){
    int returnValue = sqlite.Reset();
    if(returnValue == 0) {
      if(isVerbose != 0) Sys.out.print(KitConst.str227).nl();
      return 1;
    } else {
      if(isVerbose != 0) Sys.out.print(KitConst.str228).printInt(returnValue).print(KitConst.str224).nl();
      return 0;
    }
  }

  public byte nextDataAval(byte isVerbose){
    int returnValue = sqlite.GetData();
    if(returnValue == 0) {
      if(isVerbose != 0) Sys.out.print(KitConst.str229).nl();
      return 1;
    } else {
      if(isVerbose != 0) Sys.out.print(KitConst.str230).printInt(returnValue).print(KitConst.str224).nl();
      return 0;
    }
  }

  public SQLITE3_ROWDATA getData(){
    return sqlite.sqlite3_packet.data;
  }

  /**
   * @brief return error message saved in buffer
   */
  public StrRef getErr(){
    // ErrMsg returning 0 means the packet's errmsg holds the message; otherwise a fixed fallback
    // text is returned.
    if(sqlite.ErrMsg() == 0){
      return sqlite.sqlite3_packet.errmsg;
    }
    return KitConst.str231;
  }

  public void setErrorStatus(int errCode, StrRef errMsg){
    // Only code -1 writes a message (fixed text, the given name, more fixed text); other codes
    // leave status as it was but still signal a change.
    switch(errCode){
      case -1:
        status.copyFromStr(KitConst.str232);
        status.concat(errMsg); // add table name
        status.concat(KitConst.str233)
        ;
        break;
      default:
        break;
    }

    changed(KitConst.slotsqlite3Service_status);
  }

  public void setOk(){
    status.copyFromStr(KitConst.str14);
    changed(KitConst.slotsqlite3Service_status);
  }

  public void validateAllTable(){
    setOk();
    // children and nextSibling hold component ids in their low 16 bits; the loop ends when lookup
    // returns null.
    Component childComp = Sys.app.lookup(this.children & 0xffff);
    // Every table is validated, but only the first failing one is named in status.
    boolean first_error = true;
    while(childComp != null){
      if(childComp.type.is(KitConst.typesqlTable) != 0){
        sqlTable table = (sqlTable)childComp;
        if(table.validate() == 0){
          if(first_error == true){
            setErrorStatus(-1, childComp.name);
            first_error = false;
          }
        }
      }
      childComp = Sys.app.lookup(childComp.nextSibling & 0xffff);
    }
  }

  /**
   * Unlike validateAllTable it does not call validate; it only checks each table's isReady flag
   * and stops at the first table that is not ready.
   */
  public void checkValidate(){
    setOk();
    Component childComp = Sys.app.lookup(this.children & 0xffff);
    while(childComp != null){
      if(childComp.type.is(KitConst.typesqlTable) != 0){
        sqlTable t = (sqlTable)childComp;
        if(t.isReady == 0){
          setErrorStatus(-1, childComp.name);
          return;
        }
      }
      childComp = Sys.app.lookup(childComp.nextSibling & 0xffff);
    }
  }

  // 0 for no space, 1 for remaining space
  // returns if request is accepted
  public byte requestLimit(int reqSize){
    // Example: with totalMaxRecords 6000 and 5900 occupied, a request of 100 is accepted (6000 is
    // not above the limit), while 200 is refused and nothing changes.
    if(totalLimitOccupied + reqSize > totalMaxRecords){
      return 0;
    }
    setInt(KitConst.slotsqlite3Service_totalLimitOccupied, totalLimitOccupied + reqSize);
    return 1;
  }

  public void requestLimitRelease(int relSize){
    setInt(KitConst.slotsqlite3Service_totalLimitOccupied, totalLimitOccupied - relSize);
  }

  /************************************************************************/
  //  Virtual Methods
  /************************************************************************/

  public void _iInit()
  {
    super._iInit();
    
    type = KitConst.typesqlite3Service;
    // status holds up to 128 bytes and dbfileName 32, which bounds the status message and the
    // database path.
    this.status._iInit(128);
    this.dbfileName._iInit(32);
    this.dbfileName.copyFromStr(KitConst.str234);
    this.totalMaxRecords = (int)6000;
    this.revalidate = (byte)0;
    this.curInd = (int)0;
    this.nextTrans = 0;
    this.sqlite._iInit();
    this.queue._iInit();
    this.startupTimer = (long)0;
  }

  public static void _sInit() {
    isStartup = 0;
  }
}
