/*
 * A service component that owns one Sqlite3 handle and one taskQueue. Most of its wrappers return
 * 1 when the underlying call gives a zero result code and 0 otherwise, and can print a message on
 * the way. work() is polled; once at least 500000000 ticks have passed since nextTrans, it reads
 * the queue entry at curInd and moves to the next index when that entry is null or its
 * qInterface() returns -1. execute() runs validateAllTable() when the revalidate slot is nonzero
 * and then clears it. The table checks walk the child components of type sqlTable and put a
 * failing table's name into the status slot.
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

  public void changed(Slot p_slot)
  {
    super.changed(p_slot);
    if (p_slot.name == KitConst.str72)
    {
    }
    if (p_slot.name == KitConst.str199)
    {
    }
  }


  public void execute()
  {
    if (revalidate != 0)
    {
      validateAllTable();
      revalidate = 0;
    }
  }


  public byte work()
  {
    // nextTrans is only updated by nextTable(). A task that has not finished is therefore polled
    // again on every call after the interval has passed, not once per interval.
    if (Sys_n.ticks(Sys.context) - nextTrans >= 500000000L)
    {
      // isEmpty() returning 0 means the queue holds entries.
      if (queue.isEmpty() == 0)
      {
        sqlBase tmp_taskQBase = queue.readQueue(curInd);
        if (tmp_taskQBase != null)
        {
          // -1 means the current task is finished; move on to the next table
          if (tmp_taskQBase.qInterface() == -1)
          {
            // The finished task is reset before the cursor moves on, so its state is cleared
            // before its next turn.
            tmp_taskQBase.qInterface_reset();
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
        // With an empty queue the cursor is rewound, so reading resumes from index 0 once tasks
        // are queued.
        curInd = 0;
      }
    }
    return 0;
  }


  public void nextTable()
  {
    // The cursor wraps at maxID - 1. For example, with maxID 4 it goes 0, 1, 2, 3 and then back to
    // 0.
    if (curInd >= queue.maxID - 1)
    {
      curInd = 0;
    }
    else
    {
      curInd++;
    }
    // Restarting the interval here delays the next queue read until 500000000 ticks after this
    // move.
    nextTrans = Sys_n.ticks(Sys.context);
  }


  public taskQueue getQueue()
  {
    return queue;
  }


  public byte openDB(byte print)
  {
    // dbfileName is converted on each call, so a changed file name takes effect on the next open.
    int rc = sqlite.OpenDB(Buf_n.toStr(dbfileName, Sys.context));
    if (print != 0)
    {
      if (rc == 0)
      {
        ((OutStream) Sys.out).print(KitConst.str200).nl();
      }
      else
      {
        ((OutStream) Sys.out).print(KitConst.str201).printInt(rc).print(KitConst.str70).nl();
      }
    }
    if (rc == 0)
    {
      return (byte) 1;
    }
    return (byte) 0;
  }


  public byte closeDB(byte print)
  {
    int rc = sqlite.CloseDB();
    if (print != 0)
    {
      if (rc == 0)
      {
        ((OutStream) Sys.out).print(KitConst.str202).nl();
      }
      else
      {
        ((OutStream) Sys.out).print(KitConst.str203).printInt(rc).print(KitConst.str204).nl();
      }
    }
    if (rc == 0)
    {
      return (byte) 1;
    }
    return (byte) 0;
  }


  public void finalise()
  {
    sqlite.Finalise();
  }


  public byte sendQuery(byte print, StrRef Query)
  {
    int rc = sqlite.Exec(Query);
    if (rc == 0)
    {
      if (print != 0)
      {
        ((OutStream) Sys.out).print(KitConst.str205).nl();
      }
      return (byte) 1;
    }
    if (print != 0)
    {
      ((OutStream) Sys.out).print(KitConst.str206).printInt(rc).print(KitConst.str204).nl();
    }
    return (byte) 0;
  }


  public byte resetData(byte print)
  {
    int rc = sqlite.Reset();
    if (rc == 0)
    {
      if (print != 0)
      {
        ((OutStream) Sys.out).print(KitConst.str207).nl();
      }
      return (byte) 1;
    }
    if (print != 0)
    {
      ((OutStream) Sys.out).print(KitConst.str208).printInt(rc).print(KitConst.str204).nl();
    }
    return (byte) 0;
  }


  public byte nextDataAval(byte print)
  {
    int rc = sqlite.GetData();
    if (rc == 0)
    {
      if (print != 0)
      {
        ((OutStream) Sys.out).print(KitConst.str209).nl();
      }
      return (byte) 1;
    }
    if (print != 0)
    {
      ((OutStream) Sys.out).print(KitConst.str210).printInt(rc).print(KitConst.str204).nl();
    }
    return (byte) 0;
  }


  public SQLITE3_ROWDATA getData()
  {
    // Returns the row buffer held inside the packet, which is the field itself rather than a
    // separate object.
    return sqlite.sqlite3_packet.data;
  }


  public StrRef getErr()
  {
    // The packet's message is used only when ErrMsg() returns 0; otherwise a fixed constant string
    // is returned.
    if (sqlite.ErrMsg() == 0)
    {
      return sqlite.sqlite3_packet.errmsg;
    }
    return KitConst.str211;
  }


  public void setErrorStatus(int p_statCode, StrRef extraArg)
  {
    // Only code -1 rewrites the status text. Other codes leave the text unchanged but still signal
    // a change on the status slot.
    switch (p_statCode)
    {
      case -1:
        status.copyFromStr(KitConst.str212);
        status.concat(extraArg);
        status.concat(KitConst.str213);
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
    // Status is set to OK first, so afterwards it reports only failures found in this pass.
    setOk();
    // Ids are masked to 16 bits before lookup, and a null lookup ends the walk over the children.
    Component tmp_sibling = Sys.app.lookup(this.children & 0xffff);
    byte isFirst = (byte) 1;
    while (tmp_sibling != null)
    {
      if (tmp_sibling.type.is(KitConst.typesqlTable) != 0)
      {
        if (((sqlTable) tmp_sibling).validate() == 0)
        {
          // validate() runs on every table even after a failure, but only the first failing
          // table's name goes into status.
          if (isFirst != 0)
          {
            setErrorStatus(-1, tmp_sibling.name);
            isFirst = (byte) 0;
          }
        }
      }
      tmp_sibling = Sys.app.lookup(tmp_sibling.nextSibling & 0xffff);
    }
  }


  public void checkValidate()
  {
    setOk();
    Component tmp_sibling = Sys.app.lookup(this.children & 0xffff);
    while (tmp_sibling != null)
    {
      if (tmp_sibling.type.is(KitConst.typesqlTable) != 0)
      {
        // Unlike validateAllTable, this only reads isReady without validating, and it stops at the
        // first table that is not ready.
        if (((sqlTable) tmp_sibling).isReady == 0)
        {
          setErrorStatus(-1, tmp_sibling.name);
          return;
        }
      }
      tmp_sibling = Sys.app.lookup(tmp_sibling.nextSibling & 0xffff);
    }
  }


  public static int ERR_TABLE;

  // slot: status
  public Buf status = new Buf();

  // slot: dbfileName
  public Buf dbfileName = new Buf();

  // slot: revalidate
  public byte revalidate;

  // slot: curInd
  public int curInd;

  // slot: nextTrans
  public long nextTrans;

  public Sqlite3 sqlite = new Sqlite3();;

  public taskQueue queue = new taskQueue();;

  public  void _iInit()
  {
    super._iInit();
    this.type = KitConst.typesqlite3Service;

    status._iInit(128);
    dbfileName._iInit(32);
    // Each instance starts with a constant default database file name, which the slot can later
    // change.
    dbfileName.copyFromStr(KitConst.str214);
    revalidate = (byte) 0;
    curInd = 0;
    nextTrans = 0L;
    sqlite._iInit();
    queue._iInit();
  }
}
