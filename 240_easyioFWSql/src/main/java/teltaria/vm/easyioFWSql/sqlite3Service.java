/*
 * Runs a SQLite database service: it opens, closes, queries and steps through results with one
 * Sqlite3 wrapper, and work() takes turns across a taskQueue of sqlBase jobs. Child sqlTable
 * components are checked on demand. The result goes into the status buffer, followed by a slot
 * change notice. A shared record budget lets tables reserve and release capacity against
 * totalMaxRecords.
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

public class sqlite3Service extends Service
{
  ////////////////////////////////////////////////////////////////
  // Attributes
  ////////////////////////////////////////////////////////////////
  public static byte isStartup;
  
  public static int ERR_TABLE;
  
  public long startupTimer;

  public Buf status = new Buf();
  public Buf dbfileName = new Buf();  
  public int totalMaxRecords;
  public int totalLimitOccupied;
  
  public byte revalidate;
  
  
  public int curInd;
  public long nextTrans;
  
  public Sqlite3 sqlite = new Sqlite3();
  
  
  public taskQueue queue = new taskQueue();
  
  
  
  
  @Override
  public void changed(Slot slot)
  {
    super.changed(slot);
    if(slot.name == KitConst.str76)
    {

    }
    if(slot.name == KitConst.str219)
    {

    }   
  }
  
  @Override
  public void execute()
  {
    // Setting revalidate nonzero asks for one validation pass on the next execute; clearing it
    // afterwards stops the pass from repeating.
    if(revalidate != 0)
    {
      validateAllTable();
      revalidate = 0;
    }
  }
  
  
  public byte work()
  {
    // nextTrans moves only in nextTable. So once 500000000 ticks have passed, the current entry is
    // polled on every call until it returns -1 or its slot is empty.
    if(Sys_n.ticks(Sys.context) - nextTrans >= 500000000L)
    {
            
      if(queue.isEmpty() == 0)
      {
        sqlBase base = queue.readQueue(curInd);
        if(base!=null)
        {
          // Any other result leaves curInd unchanged, so the same job is served again next time.
          if(base.qInterface() == -1)
          {
            base.qInterface_reset();
            nextTable();
          }
        }
        else 
        {
          nextTable();
        }
      }  
      else
      {
        // An empty queue restarts the scan from slot 0.
        curInd = 0;
      }
    }
    
    return (byte)0;
  }
  
  public void nextTable()
  {
    // Wraps using maxID: with maxID 3, curInd 2 goes back to 0, and curInd 1 goes to 2.
    if(curInd >= queue.maxID-1) curInd = 0;  
    else curInd++;
    nextTrans = Sys_n.ticks(Sys.context);
  }
  
  public taskQueue getQueue()
  {
    return queue;
  }

  /**
   * Returns 1 only when the wrapper reports 0; a nonzero b1 also prints success or the error code.
   * closeDB, sendQuery, resetData and nextDataAval follow the same pattern.
   */
  public byte openDB(byte b1)
  {
    int ret;
    
    ret =  sqlite.OpenDB(Buf_n.toStr(dbfileName, Sys.context));
    if(b1 != 0)
    {
      if(ret == 0)
      {
        Sys.out.print(KitConst.str220).nl();
      }
      else
      {
        Sys.out.print(KitConst.str221).printInt(ret).print(KitConst.str74).nl();
      }
    }
    
    if(ret == 0)
    {
      return (byte)1;
    }
    return (byte)0;
  }
  
  
  public byte closeDB(byte b1)
  {
    int ret;
    ret = sqlite.CloseDB();
    if(b1 != 0)
    {
      if(ret == 0)
      {
        Sys.out.print(KitConst.str222).nl();
      }
      else
      {
        Sys.out.print(KitConst.str223).printInt(ret).print(KitConst.str224).nl();
      }
    }  
    if(ret == 0)
    {
      return (byte)1;
    }
    return (byte)0;
  }
  
  public void finalise()
  {
    sqlite.Finalise();
  }
  
  public byte sendQuery(byte b1, StrRef ref)
  {
    int ret;
    
    ret = sqlite.Exec(ref);
    
    if(ret == 0)
    {
      if(b1 != 0)
      {
        Sys.out.print(KitConst.str225).nl();
      }
      return (byte)1;
    }
    else
    {
      if(b1 != 0)
      {
        Sys.out.print(KitConst.str226).printInt(ret).print(KitConst.str224).nl();
      }
    }
    return (byte)0;
  }
    
  public byte resetData(byte b1)
  {
    int ret;
    
    ret = sqlite.Reset();
    
    if(ret == 0)
    {
      if(b1 != 0)
      {
        Sys.out.print(KitConst.str227).nl();
      }
      return (byte)1;
    }
    else
    {
      if(b1 != 0)
      {
        Sys.out.print(KitConst.str228).printInt(ret).print(KitConst.str224).nl();
      }
    }
    return (byte)0;
  }
  
  public byte nextDataAval(byte b1)
  {
    int ret;
    ret = sqlite.GetData();
    
    if(ret == 0)
    {
      if(b1 != 0)
      {
        Sys.out.print(KitConst.str229).nl();
      }
      return (byte)1;
    }
    else
    {
      if(b1 != 0)
      {
        Sys.out.print(KitConst.str230).printInt(ret).print(KitConst.str224).nl();
      }
    }
    return (byte)0;
  }
  
  public SQLITE3_ROWDATA getData()
  {
    return sqlite.sqlite3_packet.data;
  }
  
  public StrRef getErr()
  {
    // Returns the packet's message only when ErrMsg returns 0; otherwise it returns a fixed
    // fallback string.
    if(sqlite.ErrMsg() == 0)
    {
      return sqlite.sqlite3_packet.errmsg;
    }
    else  
    {
      return KitConst.str231;
    }
  }
  
 
  
  
  
  public void setErrorStatus(int cmd, StrRef errStr)
  {
    // Only cmd -1 maps to case 0 and rewrites status; any other cmd leaves status as it is but
    // still fires the change notice.
    switch(cmd - -1)
    {
      case 0:
      {
        status.copyFromStr(KitConst.str232);
        status.concat(errStr);
        status.concat(KitConst.str233);
      }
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
    setOk();
    
    // Children form a list linked by nextSibling, and each handle is masked to 16 bits before
    // lookup.
    Component child = Sys.app.lookup(children&0xffff);
    
    byte noErrorYet = 1;
    
    while(child!=null)
    {
      
      if(child.type.is(KitConst.typesqlTable) != 0)
      {
        // Every table is validated even after a failure, but only the first failing name reaches
        // status.
        if(((sqlTable)child).validate() == 0)
        {
          if(noErrorYet == 1)
          {
            setErrorStatus(-1, child.name);
            noErrorYet = 0;
          }
        }
      }
      child = Sys.app.lookup(child.nextSibling&0xffff);
    }
  }
  
  public void checkValidate()
  {
    setOk();
    
    Component child = Sys.app.lookup(children&0xffff);
    
    
    

    while(child!=null)
    {
      if(child.type.is(KitConst.typesqlTable) != 0)
      {
        // Unlike validateAllTable, this only reads isReady and stops at the first table that is
        // not ready.
        if(((sqlTable)child).isReady == 0)
        {
          setErrorStatus(-1, child.name);
          break;
        }
      }
      child = Sys.app.lookup(child.nextSibling&0xffff);
    }
  }
  
  

  
  
  public byte requestLimit(int n)
  {
    // Example: with totalMaxRecords 6000 and 5990 occupied, n 10 is granted and n 11 is refused.
    // setInt records the new total through the slot so the change is announced.
    if(totalLimitOccupied+n<=totalMaxRecords)
    {
      setInt(KitConst.slotsqlite3Service_totalLimitOccupied, totalLimitOccupied+n);
      return (byte)1;
    }
    return (byte)0;
  }
 
  public void requestLimitRelease(int n)
  {
    setInt(KitConst.slotsqlite3Service_totalLimitOccupied, totalLimitOccupied-n);
    return;
  }
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typesqlite3Service;
    status._iInit(128);
    dbfileName._iInit(32);
    dbfileName.copyFromStr(KitConst.str234);    
    totalMaxRecords = 6000;
    revalidate = (byte)0;
    curInd = 0;
    nextTrans = 0;

    queue._iInit();
    
    sqlite._iInit();
    
    startupTimer = 0;
    
  }
  
  public static void _sInit() { isStartup= 0;}
}
