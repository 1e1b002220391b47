/*
 * Owns one Sqlite3 wrapper and a taskQueue of sqlBase entries, and reports problems through the
 * status buffer. work() visits the queue round-robin: it waits 500000000 ticks after each advance,
 * then reads the entry at curInd. It moves on only when the entry's qInterface() returns -1 or the
 * slot is empty. The open, close, exec, reset and step wrappers return 1 when the wrapper code is
 * 0 and 0 otherwise, and print the code when verbose. Child sqlTable components are checked by
 * walking the sibling chain, and requestLimit/requestLimitRelease share one record budget capped
 * by totalMaxRecords.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public   class sqlite3Service
  extends Service
{

  public Buf status = new Buf(); // status Buf
  public Buf dbfileName = new Buf(); // dbfileName Buf
  public int totalMaxRecords; // totalMaxRecords int
  public int totalLimitOccupied; // totalLimitOccupied int
  /**
   * When nonzero, the next execute() validates all child tables and then clears this flag.
   */
  public byte revalidate; // revalidate bool
  /**
   * Queue index serviced by work(); it wraps to 0 once it reaches queue.maxID - 1.
   */
  public int curInd; // curInd int
  /**
   * Tick value of the last advance; work() does nothing until 500000000 ticks have passed since
   * it.
   */
  public long nextTrans; // nextTrans long
  public Sqlite3 sqlite = new Sqlite3(); // sqlite Sqlite3
  public taskQueue queue = new taskQueue(); // queue taskQueue
  public static int ERR_TABLE;
  public long startupTimer; // startupTimer long

  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot.name == KitConst.str74) { }
    if (slot.name == KitConst.str216) { }
  }

  public void execute()
  {

    if (revalidate != 0) { validateAllTable(); revalidate= 0 ;}

  }








  // services the current queue entry once every 500 ms, then moves on to the next one
  public  byte work()
  {




    // Example: with nextTrans 1000000000 and now 1200000000 the gap is 200000000, so work()
    // returns at once.
    if ((( Sys_n.ticks(Sys.context) - nextTrans < 500000000L ? 1 :0)) != 0) return 0 ;
    if ((( queue.isEmpty() ^1 )) != 0) {
      sqlBase qTable_i = queue.readQueue(curInd);

      if ((((  qTable_i !=null  ? 1 :0))) != 0) {
        // Any result other than -1 leaves curInd and nextTrans unchanged, so the same entry is
        // polled again on the next call with no wait.
        if ((((  qTable_i.qInterface() == -1  ? 1 :0))) != 0) {
          qTable_i.qInterface_reset();
          nextTable();
        }
      } else nextTable();
    } else curInd= 0 ;


    return 0 ;

  }

  public void nextTable()
  {
    // With maxID 4, curInd runs 0, 1, 2, 3 and then returns to 0; restarting the timer delays the
    // next entry.
    if ((((  curInd >= ( queue.maxID - 1 )  ? 1 :0))) != 0) curInd= 0 ; else curInd++;
    nextTrans= Sys_n.ticks(Sys.context) ;

  }

  public taskQueue getQueue() {
    return queue; }


  public byte openDB(byte verbose)
  {
    int rc= 0 ; // Return Code of wrapper
    rc=sqlite.OpenDB(Buf_n.toStr(dbfileName,Sys.context));
    if (verbose != 0) {
      if ((((  rc ==  0  ) ? 1 :0)) != 0) {
        ((OutStream) Sys.out).print(KitConst.str217).nl();
      } else {
        ((OutStream) Sys.out).print(KitConst.str218).printInt(rc).print(KitConst.str72).nl();
      }
    }
    // The result is inverted so that 1 means the wrapper returned 0.
    return rc != 0 ? (byte)0 : (byte)1 ;

  }

  public byte closeDB(byte verbose)
  {
    int rc= 0 ; // Return Code of wrapper
    rc=sqlite.CloseDB();
    if (verbose != 0) {
      if ((((  rc ==  0  ) ? 1 :0)) != 0) {
        ((OutStream) Sys.out).print(KitConst.str219).nl();
      } else {
        ((OutStream) Sys.out).print(KitConst.str220).printInt(rc).print(KitConst.str221).nl();
      }
    }
    return rc != 0 ? (byte)0 : (byte)1 ;

  }


  public void finalise()
  {
    sqlite.Finalise();

  }


  public byte sendQuery(byte verbose,StrRef query)
  {
    int rc= 0 ; // Return Code of wrapper
    rc=sqlite.Exec(query);
    if ((((  rc ==  0  ) ? 1 :0)) != 0) {
      if (verbose != 0) ((OutStream) Sys.out).print(KitConst.str222).nl();
      return 1 ;
    } else {

      if (verbose != 0) {
        ((OutStream) Sys.out).print(KitConst.str223).printInt(rc).print(KitConst.str221).nl();
      }
    }
    return 0 ;

  }

  public byte resetData(byte verbose)
  {
    int rc= 0 ; // Return Code of wrapper
    rc=sqlite.Reset();
    if ((((  sqlite.Reset() ==  0  ) ? 1 :0)) != 0) {
      if (verbose != 0) ((OutStream) Sys.out).print(KitConst.str224).nl();
      return 1 ;
    } else {
      if (verbose != 0) {
        ((OutStream) Sys.out).print(KitConst.str225).printInt(rc).print(KitConst.str221).nl();
      }
    }
    return 0 ;

  }


  public byte nextDataAval(byte verbose)
  {
    int rc= 0 ; // Return Code of wrapper
    // A zero code means a row is ready in sqlite3_packet.data, which getData() then returns.
    rc=sqlite.GetData();
    if ((((  rc ==  0  ) ? 1 :0)) != 0) {
      if (verbose != 0) ((OutStream) Sys.out).print(KitConst.str226).nl();
      return 1 ;
    } else {
      if (verbose != 0) {
        ((OutStream) Sys.out).print(KitConst.str227).printInt(rc).print(KitConst.str221).nl();
      }
    }
    return 0 ;

  }

  public SQLITE3_ROWDATA getData()
  {
    return sqlite.sqlite3_packet.data;

  }

  public StrRef getErr()
  {
    // Falls back to a fixed text when ErrMsg() gives a nonzero code.
    if ((((  sqlite.ErrMsg() ==  0  ) ? 1 :0)) != 0) return sqlite.sqlite3_packet.errmsg; else return KitConst.str228;
  }




  public void setErrorStatus(int errcode,StrRef data)
  {
    // Switches on errcode + 1, so only errcode -1 reaches case 0. Other codes leave the text
    // unchanged but still fire the status change.
    switch((  (  errcode  ) - (  -1  )   ))
    {
      case 0:
        status.copyFromStr(KitConst.str229);
        status.concat(data);
        status.concat(KitConst.str230);
        break;
    }
    changed(KitConst.slotsqlite3Service_status);
  }


  public void setOk()
  {
    status.copyFromStr(KitConst.str14);
    changed(KitConst.slotsqlite3Service_status);
  }

  public void validateAllTable()
  {

    // Every table's validate() still runs, but only the first failure is written to status.
    byte valid= 1 ;
    setOk();
    // Takes the low 16 bits as a component id and follows nextSibling until lookup returns null.
    Component child = Sys.app.lookup(children & 0xffff);
    while ((( child !=null ? 1 :0)) != 0)
    {
      if (child.type.is(KitConst.typesqlTable) != 0)
        if ((( ( (sqlTable) child ) .validate() ^1 )) != 0)
          if (valid != 0) { setErrorStatus(-1,child.name) ; valid= 0 ;}
      child = Sys.app.lookup(child.nextSibling & 0xffff);
    }


  }


  public void checkValidate()
  {

    setOk();
    Component child = Sys.app.lookup(children & 0xffff);
    while ((( child !=null ? 1 :0)) != 0)
    {
      if (child.type.is(KitConst.typesqlTable) != 0)
        if ((( ( (sqlTable) child ) .isReady ^1 )) != 0)
        {
          // Stops at the first table that is not ready, so later tables go unchecked.
          setErrorStatus(-1,child.name); return ;
        }
      child = Sys.app.lookup(child.nextSibling & 0xffff);
    }

  }

  public byte requestLimit(int nrecords)
  {

    // Example: with 5900 occupied out of 6000, a request for 100 is granted and one for 101 is
    // refused.
    if ((((  (  totalLimitOccupied + nrecords ) <=  totalMaxRecords  ? 1 :0))) != 0) {
      setInt(KitConst.slotsqlite3Service_totalLimitOccupied,totalLimitOccupied + nrecords);
      return 1 ;
    } else return 0 ;
  }

  public void requestLimitRelease(int nrecords)
  {

    // Subtracts without checking against zero or the amount granted before.
    setInt(KitConst.slotsqlite3Service_totalLimitOccupied,totalLimitOccupied - nrecords);
  }








  public  void _iInit()
  {
    super._iInit();
    type = KitConst.typesqlite3Service;
    status._iInit((int) 128); // status Buf
    dbfileName._iInit((int) 32); // dbfileName Buf
    dbfileName.copyFromStr(KitConst.str231);
    // Default cap shared by all requestLimit callers.
    totalMaxRecords = (int) 6000; // totalMaxRecords int
    revalidate = (byte) 0; // revalidate bool
    curInd = (int) 0; // curInd int
    nextTrans = (long) 0L; // nextTrans long
    sqlite._iInit(); // sqlite Sqlite3
    queue._iInit(); // queue taskQueue
    startupTimer = (long) 0L; // startupTimer long
  }

  public static  void _sInit()
  {
    isStartup = (byte) 0;
  }

  public    static byte isStartup; // isStartup bool
}
