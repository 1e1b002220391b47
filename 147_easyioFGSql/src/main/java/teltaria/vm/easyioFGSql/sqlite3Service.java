/*
 * A service that owns the SQLite handle and a task queue, and steps through the queued entries one
 * index at a time. work is called repeatedly. It throttles on nextTrans, waits while the queue is
 * empty or tables are still starting up, and advances curInd only when an entry finishes or is
 * missing. The DB wrapper methods translate a result code of 0 into 1 and anything else into 0,
 * optionally printing that code. Validation walks the child tables and writes the first failure
 * into the status buffer.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFG.EasyIOPlatform;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class sqlite3Service extends Service
{
    public Buf status = new Buf();
    public Buf dbfileName = new Buf();

    public byte revalidate;
    public int curInd;
    /**
     * Holds the tick count at which the last queue entry finished. work waits until 500000000
     * ticks have passed since then.
     */
    public long nextTrans;

    public Sqlite3 sqlite = new Sqlite3();

    public taskQueue queue = new taskQueue();

 
 
    public void changed(Slot slot)
    {
        super.changed(slot);
   if (slot.name == KitConst.str75) {}
   if (slot.name == KitConst.str202) {}
    }


    public void execute()
    {
        // The flag is cleared only after every table has been validated.
        if (this.revalidate != 0) 
    {
      validateAllTable();

      this.revalidate = 0;
    }
    }

    public byte work()
    {
    
    if ((Sys_n.ticks(Sys.context) - nextTrans < 500000000L)) {
      return 0;
    }
    // curInd is reset here, so once the queue refills or startup finishes, processing starts again
    // from index 0.
    if ((queue.isEmpty() != 0) || (EasyIOPlatform.tableStartupCount > 0)) {
      this.curInd = 0;
      return 0;
    }

    sqlBase temp;
    temp = this.queue.readQueue(this.curInd);
    if (temp != null) {
      // An entry that returns -1 is reset and the index moves on. Any other result keeps curInd in
      // place, and nextTrans is not touched, so the next call continues the same entry without
      // waiting.
      if(temp.qInterface() == -1){
        
        temp.qInterface_reset();
        nextTable();
      }
    }else{
      nextTable();
    }
return 0;
  }

    public void nextTable()
    {
    // The index wraps at maxID-1. With maxID 4 it cycles 0, 1, 2, 3, 0. Each move restarts the
    // 500000000-tick wait.
    if (this.curInd >= queue.maxID-1) {
      this.curInd = 0;
    } else {
      this.curInd += 1;
    }
      this.nextTrans = Sys_n.ticks(Sys.context);
  }
    public taskQueue getQueue()
    {
        return queue;
    }
 
    public byte openDB(byte verbose)
    {
        int result;
   result = this.sqlite.OpenDB(Buf_n.toStr(this.dbfileName, Sys.context));
    if (verbose != 0) {
      if (result == 0)
        Sys.out.print(KitConst.str203).nl();
      else {
        Sys.out.print(KitConst.str204).printInt(result).print(KitConst.str73).nl();
      }
    }
    // A result code of 0 means success, so it returns 1. Any other code returns 0.
    return (byte)(result == 0 ? 1 : 0);
    }

    public byte closeDB(byte verbose)
    {
        int result;
    result = this.sqlite.CloseDB();
    if (verbose != 0) {
      if (result == 0)
        Sys.out.print(KitConst.str205).nl();
      else {
        Sys.out.print(KitConst.str206).printInt(result).print(KitConst.str207).nl();
      }
    }
    return (byte)(result == 0 ? 1 : 0);
    }

    public void finalise()
    {
        this.sqlite.Finalise();
    }

    public byte sendQuery(byte verbose, StrRef query)
    {
        int result;
    result = this.sqlite.Exec(query);
    if (result == 0) {
      if (verbose != 0)
        Sys.out.print(KitConst.str208).nl();
      return 1;
    }

    if (verbose != 0) {
      Sys.out.print(KitConst.str209).printInt(result).print(KitConst.str207).nl();
    }
    return 0;
    }
  
    public byte resetData(byte verbose)
    {
        int result;
   result = this.sqlite.Reset();
    if (result == 0) {
      if (verbose != 0)
        Sys.out.print(KitConst.str210).nl();
      return 1;
    }
    if (verbose != 0) {
      Sys.out.print(KitConst.str211).printInt(result).print(KitConst.str207).nl();
    }
    return 0;
    }

    public byte nextDataAval(byte verbose)
    {
        int result;
    result = this.sqlite.GetData();
    if (result == 0) {
      if (verbose != 0)
        Sys.out.print(KitConst.str212).nl();
      return 1;
    }
    if (verbose != 0) {
      Sys.out.print(KitConst.str213).printInt(result).print(KitConst.str207).nl();
    }
    return 0;
    }

  
    public SQLITE3_ROWDATA getData()
    {
      return this.sqlite.sqlite3_packet.data;
    }
    
    public StrRef getErr()
    {
     // The packet's message is used only when ErrMsg reports 0; otherwise a fixed constant is
     // returned.
     if (this.sqlite.ErrMsg() == 0)
      return this.sqlite.sqlite3_packet.errmsg;
    return KitConst.str214;
   }

    public void setErrorStatus(int errorText, StrRef errorValue)
    {
        switch (errorText)
    {
    case -1: 
      this.status.copyFromStr(KitConst.str215);
      this.status.concat(errorValue);
      this.status.concat(KitConst.str216);
      break;
    }
      // The change notification fires even when errorText is not -1 and the status was left
      // untouched.
      changed(KitConst.slotsqlite3Service_status);
    }

  
    public void setOk()
    {
        this.status.copyFromStr(KitConst.str14);
    changed(KitConst.slotsqlite3Service_status);
    }


 
    public void validateAllTable()
    {
        boolean valid = true;

      setOk();

      // The child ids are masked to 16 bits before lookup, and the walk continues through each
      // sibling until the lookup returns null.
      for (Component c = Sys.app.lookup(this.children & 0xffff); c != null; c = Sys.app.lookup(c.nextSibling & 0xffff)) 
      {
        if (c.type.is(KitConst.typesqlTable) != 0) 
        {
          sqlTable t = (sqlTable)c;
          // validate runs on every table even after one has failed. Only the first failing table's
          // name goes into status.
          if ((t.validate() == 0) && (valid == true)) 
          {   
            valid = false;
            setErrorStatus(-1, c.name);
          }
        }
      }
    }

 
    public void checkValidate()
    {
        setOk();

    for (Component c = Sys.app.lookup(this.children & 0xffff); c != null; c = Sys.app.lookup(c.nextSibling & 0xffff)) 
    {
      if (c.type.is(KitConst.typesqlTable) != 0) 
      {
        sqlTable t = (sqlTable)c;
        // The walk stops at the first table that is not ready, so status names at most one table.
        if (t.isReady == 0)
        {
          setErrorStatus(-1, c.name);
          return;

        }
      }
    }
    }

    public long startupTimer;

 
    public void _iInit()
    {
    super._iInit();
        this.type = KitConst.typesqlite3Service;
    // status holds up to 128 bytes and dbfileName up to 32 bytes.
    this.status._iInit(128);
    this.dbfileName._iInit(32);
    this.dbfileName.copyFromStr(KitConst.str217);
    this.revalidate=0;
    this.curInd = 0; 
    this.nextTrans = 0;
    this.sqlite._iInit();
    this.queue._iInit();
    this.startupTimer =0;
    }


    public static byte isStartup;

    public static int ERR_TABLE;

    public static void _sInit()
    {
    isStartup = 0;
    }

}
