/*
 * Holds one Sqlite3 handle and a taskQueue of sqlBase entries, and checks the child sqlTable
 * components. work() is polled. Once 500*1000000 ticks have passed since nextTrans, it reads the
 * entry at curInd, resets the entry if its qInterface() returns -1, and moves curInd forward in a
 * cycle. execute() runs validateAllTable() once for each time revalidate is set nonzero. The
 * database helpers return 1 when the Sqlite3 call returns 0 and 0 otherwise, and print the outcome
 * only when their flag is nonzero. The status text changes only through setOk and setErrorStatus,
 * and both then call changed().
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
* sqlite3Service is an implementation of sqlite3 local database. It has
* methods and slots for updating database using multiple worker 
* components of type sqlTable.
*/
public class sqlite3Service extends Service
{
//////////////////////////////////////////////////////////////////////////
// Attributes
//////////////////////////////////////////////////////////////////////////

  public Buf status = new Buf();
  public static int ERR_TABLE;
/**
   * Name of DB file
   */
  public Buf dbfileName = new Buf();

  public void changed(Slot slot)
  {
    super.changed(slot);

    if(slot.name == KitConst.str63)
    {
    }
    if(slot.name == KitConst.str176)
    {
    }
  }
       
  public byte revalidate;
  /**
   * Clearing revalidate after the pass means one request causes exactly one validation run.
   */
  public void execute()
  {
    if(revalidate != 0)
    {
      validateAllTable();
      revalidate = 0;
    }
  }

  /**
   * Queue slot that work() reads next; nextTable() cycles it from 0 up to queue.maxID-1.
   */
  public int curInd;
  /**
   * Tick value from when curInd last moved; _iInit sets it to 0, so the first entry is read once
   * ticks reaches 500*1000000.
   */
  public long nextTrans;

  public Sqlite3 sqlite = new Sqlite3();
  
  public taskQueue queue = new taskQueue();

  public byte work()
  {
    sqlBase ref;
    
    if((Sys_n.ticks(Sys.context) - nextTrans) < ((long)500*1000000))  return 0;

    // An empty queue restarts the scan at slot 0 and leaves nextTrans as it is.
    if(queue.isEmpty() != 0)
    {
      curInd = 0;
      return 0;
    }
          
    ref = queue.readQueue(curInd);
    // An empty slot still uses up one interval, because nextTable() stamps nextTrans again.
    if(ref == null)
    {
      nextTable();
      return 0;  
    }
    
    // For any value other than -1 the method returns without calling nextTable(). The same entry
    // is then polled on every later call with no wait, because nextTrans is left unchanged.
    if(ref.qInterface() == -1)
        ref.qInterface_reset();
    else return 0;


    nextTable();
    return 0;
  } 

  public void nextTable()
  {
    // Example: with maxID 4, curInd runs 0,1,2,3,0.
    if(curInd >= (queue.maxID-1))
      curInd = 0 ;
    else  
      {
      curInd++;    
      }
    nextTrans = Sys_n.ticks(Sys.context);
  }
  
 
  public taskQueue getQueue()
  {
    return queue;
  }


  /**
   * throwErr only decides whether the result is printed; the return value is 1 when OpenDB returns
   * 0.
   */
  public byte openDB( byte throwErr)
  {
    int err;
    
    err = sqlite.OpenDB(Buf_n.toStr(dbfileName,Sys.context));
    
    if(throwErr != 0)
    {
      if(err == 0)
        Sys.out.print(KitConst.str177).nl(); 
      else
        Sys.out.print(KitConst.str178).printInt(err).print(KitConst.str59).nl(); 
    }
     
    return err != 0 ? (byte) 0 : (byte) 1;     
  } 

  public byte closeDB(byte throwErr)
  {
    int err;

    err = sqlite.CloseDB();    
    if(throwErr != 0)
    {
      if(err == 0)
        Sys.out.print(KitConst.str179).nl(); 
      else
        Sys.out.print(KitConst.str180).printInt(err).print(KitConst.str181).nl();
    
    }
    return err != 0 ? (byte) 0 : (byte) 1;
  }

  public void finalise()
  {    
    sqlite.Finalise();
  }

  /**
   * Runs query through Exec and returns 1 when Exec returns 0; t only controls printing.
   */
  public byte sendQuery(byte t,StrRef query)
  {

    int err = sqlite.Exec(query);
    if(err == 0)
    {      
      if(t != 0)
        Sys.out.print(KitConst.str182).nl();
      return 1;
    }
    else
    {      
      if(t != 0)
        Sys.out.print(KitConst.str183).printInt(err).print(KitConst.str181).nl();
      return 0;
    }
  }


   public byte resetData(byte t)
   {
     int err = sqlite.Reset();
     if(err == 0)
     {      
       if(t != 0)
        Sys.out.print(KitConst.str184).nl();        
       return 1;
     }
     else
     {      
       if(t != 0)
         Sys.out.print(KitConst.str185).printInt( err).print(KitConst.str181).nl();         
       return 0;
     }
   }


    /**
     * Returns 1 when GetData returns 0; getData() gives sqlite.sqlite3_packet.data.
     */
    public byte nextDataAval(byte t)
   {
     int err = sqlite.GetData();
     if(err == 0)
     {      
       if(t != 0)
         Sys.out.print(KitConst.str186).nl();
       return 1;
     }
     else
     {      
       if(t != 0)
        Sys.out.print(KitConst.str187).printInt(err).print(KitConst.str181).nl();
       return 0;
     }
   }

   public SQLITE3_ROWDATA getData()
   {
     return sqlite.sqlite3_packet.data;  
   }

   public StrRef getErr()
   {
     // The packet's message is returned only when ErrMsg returns 0; otherwise the fixed
     // KitConst.str188 is returned.
     int err = sqlite.ErrMsg();
     return  ( err ==  0   ? sqlite.sqlite3_packet.errmsg : KitConst.str188);
   }


    
    public void setErrorStatus(int ID,StrRef name)
    {
      // Only ID -1 rewrites status, as prefix + name + suffix. Any other ID leaves status
      // unchanged, but changed() is still called.
      switch (ID)
      {
        case -1:
        {
          status.copyFromStr(KitConst.str189);
          status.concat(name);
          status.concat(KitConst.str190);
          break;
        }                                                      
      }
      changed(KitConst.slotsqlite3Service_status);
    }

    public void setOk()
    {
      status.copyFromStr(KitConst.str1);
      changed(KitConst.slotsqlite3Service_status);
    }

    public void validateAllTable()
    {
      Component component;
      byte ok = 1;

      setOk();
      // Walks the children list: children & 0xffff is the first child id, and each nextSibling &
      // 0xffff is the next one, until lookup returns null.
      component = Sys.app.lookup(children & 0xffff);

      while (component != null)
      {
        if(component.type.is(KitConst.typesqlTable) != 0)
        {
          // Every sqlTable child is validated, even after one fails. The ok flag makes the status
          // name only the first child that fails.
          if(((sqlTable)component).validate() == 0)
          {
            if(ok != 0)
            {
             setErrorStatus(-1,component.name);
             ok =  0;
            }
          }
        }
        component = Sys.app.lookup(component.nextSibling & 0xffff);
      }

    }

    public void checkValidate()
    {
      Component component;

      setOk();
      component = Sys.app.lookup(children & 0xffff);

      while (component != null)
      {
        if(component.type.is(KitConst.typesqlTable) != 0)
        {
          // Reads isReady without calling validate() and stops at the first sqlTable that is not
          // ready.
          if(((sqlTable)component).isReady == 0)
            {
             setErrorStatus(-1,component.name);
             return;
            }
          }
        component = Sys.app.lookup(component.nextSibling & 0xffff);
      }

    }

    public void _iInit()
    {
      super._iInit();

      type = KitConst.typesqlite3Service;
      // status can hold 128 bytes and dbfileName 32, so a longer file name has to fit that buffer.
      status._iInit(128);
      dbfileName._iInit(32);
      dbfileName.copyFromStr(KitConst.str191);
      revalidate = 0;
      curInd = 0;
      nextTrans = 0L;
      sqlite._iInit();
      queue._iInit();

    }


  
}
