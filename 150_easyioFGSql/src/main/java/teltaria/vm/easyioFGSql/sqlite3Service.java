/*
 * Runs as a service that owns one Sqlite3 handle and a taskQueue of sqlTable components, and wraps
 * the handle's integer-code calls. work() is polled repeatedly; once enough ticks have passed
 * since nextTrans, it serves the table at curInd. nextTable() moves that round-robin index on only
 * when the table's qInterface() reports -1 or the slot is empty. The database wrappers turn the
 * handle's zero-on-success codes into 1 for success and 0 for failure, optionally printing a line
 * to Sys.out. Validation walks the child components, writes error text into status and calls
 * changed on that slot.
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

//easyioFGSql

public class sqlite3Service
    extends Service
{
  //------------------------------------------------------------------------
  // Fields
  //------------------------------------------------------------------------ 
  public Buf status;
  public Buf dbfileName;
  
  /**
   * Queue position that work() serves next; it wraps to 0 in nextTable() and resets to 0 whenever
   * the queue is empty.
   */
  public int curInd;
  /**
   * Tick value set when the index last advanced; work() compares elapsed ticks from here against
   * its threshold.
   */
  public long nextTrans;
  
  public Sqlite3 sqlite;
  public taskQueue queue; 
  static public int ERR_TABLE;
  
  
  //------------------------------------------------------------------------
  // Methods
  //------------------------------------------------------------------------
  
  public sqlite3Service()
  {
      status = new Buf();
      dbfileName = new Buf();
      sqlite = new Sqlite3();
      queue = new taskQueue();
  }
  ///////////////////////////////////////////////////////////////
// Life Cycle
//////////////////////////////////////////////////////////////


  public  void changed(Slot slot)
  {
      super.changed(slot);
      // These are reference comparisons, so they match only when the slot's name is the very same
      // StrRef object.
      if (slot.name == KitConst.str14)
      {}
      if (slot.name == KitConst.str134)
      {}
  }

  
  public void execute()
  {
  }

  
  public byte work()
  {
    // serve the queued tables at most once every 500 ms
    if (Sys_n.ticks(Sys.context)-nextTrans >= 500000000L)
    {
      if (!queue.isEmpty())
      {
        sqlTable tab = queue.readQueue(curInd);
        // An empty queue slot is skipped by advancing at once.
        if (tab != null)
        {
          // Until qInterface() returns -1, the index stays put and nextTrans is not refreshed, so
          // the same table is called again on every later pass.
          if (tab.qInterface()==-1)
          {
            tab.qInterface_reset();
            nextTable();
          }
        }
        else nextTable();
      }
      else
      {
        curInd = 0;
      }
    }
    return 0;
  }
  
  public  void nextTable()
  {
    // With maxID 4 the index runs 0, 1, 2, 3 and then wraps: at curInd 3, the test 3 >= 3 resets
    // it to 0.
    if (curInd >= queue.maxID-1)
      curInd = 0;
    else
      curInd++;
    nextTrans = Sys_n.ticks(Sys.context);
  }
  
  public  taskQueue getQueue()
    {
        return queue;
    }
  
//////////////////////////////////////////////////////////////
// Database controller
//////////////////////////////////////////////////////////////
  
  public byte openDB(byte verbose)
  {
      byte ret=1;
      int openDat;
      StrRef temp;
      
      temp=Buf_n.toStr(dbfileName, Sys.context);
      
      openDat=sqlite.OpenDB(temp);

      
      if (verbose!=0)
      {
          if (openDat==0)
          {
              // print OK
              Sys.out.print(KitConst.str135).nl();
          }
          else
          {
              // print Failed;
              Sys.out.print(KitConst.str136).printInt(openDat).print(KitConst.str88).nl();
          }
      }
      
      // Only a zero code from OpenDB counts as success; any other code makes this return 0.
      if (openDat!=0)
         ret=0;
      
      return ret;
  }
  
  public byte closeDB(byte verbose)
  {
     byte ret=1;
     int closeDat;
     
     closeDat=sqlite.CloseDB();
      
      
      if (verbose!=0)
      {
          if (closeDat==0)
          {
              // print OK
              Sys.out.print(KitConst.str137).nl();
          }
          else
          {
              // print Failed;
              Sys.out.print(KitConst.str138).printInt(closeDat).print(KitConst.str139).nl();
          }
      }
      if (closeDat!=0)
          ret=0;
      return ret;
  }
 
  public  void finalise()
    {
        sqlite.Finalise();
        
    }  

  public byte sendQuery(byte verbose,StrRef query)
  {
      int ret;
      
     ret= sqlite.Exec(query);
     if (ret==0)
     {
         if (verbose!=0)
         {
             Sys.out.print(KitConst.str140).nl();
         }
         return 1;
     }
     if (verbose!=0)
     {
         // print failed
         Sys.out.print(KitConst.str141).printInt(ret).print(KitConst.str139).nl();
     }
     return 0;
  }
  
  public byte resetData(byte verbose)
  {
     int ret;
     
          ret=sqlite.Reset();
     if (ret==0)
     {
         if (verbose!=0)
         {
             Sys.out.print(KitConst.str142).nl();
         }
         return 1;
     }
     if (verbose!=0)
     {
         // print failed
         Sys.out.print(KitConst.str143).printInt(ret).print(KitConst.str139).nl();
     }
     
     return 0; 
  }
  
  public byte nextDataAval(byte verbose)
  {
    int available;
    
    // A 0 from GetData means a row is ready in the packet, which getData() then exposes.
    available= sqlite.GetData();
    if (available==0)
    {
      if (verbose!=0)
      {
        Sys.out.print(KitConst.str144).nl();
      }
      return 1;
    }
    if (verbose!=0)
    {
      // print failed
      Sys.out.print(KitConst.str145).printInt(available).print(KitConst.str139).nl();
    }
    return 0;
  }
  
  public SQLITE3_ROWDATA getData()
  {
    return sqlite.sqlite3_packet.data;
  }
  
  public StrRef getErr()
  {
    StrRef response;
    int errDat;
    
    errDat=sqlite.ErrMsg();
    
    // A 0 from ErrMsg means it filled the packet's errmsg field.
    if (errDat==0)
    response=sqlite.sqlite3_packet.errmsg;
    else
    response=KitConst.str146;
    
    return response;
  }
  
  
//////////////////////////////////////////////////////////////
// Table Validation
//////////////////////////////////////////////////////////////
  
  
    public void setErrorStatus(int errlvl,StrRef MSG)
    {
        // Only level -1 builds a message; for a table named t1 it gives "Error : t1 validation
        // failed!". Other levels leave status unchanged, but changed is still called.
        switch (errlvl)
        {
            case -1 :
                status.copyFromStr(KitConst.str147);
                status.concat(MSG);
                status.concat(KitConst.str148);
                break;
            default :
        }
        changed(KitConst.slotsqlite3Service_status);
    }
    
    public void setOk()
    {
        status.copyFromStr(KitConst.str2);
        changed(KitConst.slotsqlite3Service_status);
    }
    
    public void validateAllTable()
    {
        setOk();
        Component l;
        byte owk;
        
        owk=1;
        
        // Child and sibling links are masked with 0xFFFF, so they are looked up as unsigned 16-bit
        // ids.
        l=Sys.app.lookup(children & 0xFFFF);
        while (l!=null)
        {
            if (l.type.is(KitConst.typesqlTable)!=0)
            {
                // Every sqlTable child is validated even after a failure, but owk lets only the
                // first failing name reach status.
                if ((((sqlTable) l).validate()==0)&&(owk!=0))
                {
                    setErrorStatus(-1,l.name);
                    owk=0;
                }
            }
            l=Sys.app.lookup(l.nextSibling & 0xFFFF);
            
        }
    }
    
    public void checkValidate()
    {
        setOk();
        Component l;
        
        l=Sys.app.lookup(children & 0xFFFF);
        while (l!=null)
        {
            if (l.type.is(KitConst.typesqlTable)!=0)
            {
                // Unlike validateAllTable, this stops at the first child whose isReady is 0.
                if (((sqlTable) l).isReady==0)
                {
                    setErrorStatus(-1,l.name);
                    return;
                }
            }
            l=Sys.app.lookup(l.nextSibling & 0xFFFF);
        }
    }
    
  public void _iInit()
  {
    super._iInit();
    
    type = KitConst.typesqlite3Service;   
    status._iInit(128);
    dbfileName._iInit(32);
   
    dbfileName.copyFromStr(KitConst.str149);
   
    curInd=0;
    nextTrans=0;
    sqlite._iInit();
    queue._iInit();
  }
  
}
