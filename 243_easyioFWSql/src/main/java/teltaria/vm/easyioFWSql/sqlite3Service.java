package teltaria.vm.easyioFWSql;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFW.EasyIOPlatform;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

// sqlite service class.
//
//       status                           //get/set. status of the sqlite.
//       dbfileName                       //r/w. sqlite db file name.
//       totalMaxRecords = 6000           //r/w. total max record limit.
//       totalLimitOccupied = 0           //get. records currently reserved.
//       revalidate - on=true off=false   //should validate all tables or not.
//       
public class sqlite3Service extends Service
{
///////////////////////////////////////////////////////////////////////////////
//  Sqlite3Service Attributes
///////////////////////////////////////////////////////////////////////////////

    public Buf status = new Buf();

    public Buf dbfileName = new Buf();

    public int totalMaxRecords;

    public int totalLimitOccupied;

    public byte revalidate; // false;

    public int curInd; // 0;   // used to indicate index of current dispatch table number

    public long nextTrans; // 0L; // time when to jump to next table store

    public Sqlite3 sqlite = new Sqlite3();

    public taskQueue queue = new taskQueue();

    public static int ERR_TABLE;

///////////////////////////////////////////////////////////////////////////////
//  Startup hook
///////////////////////////////////////////////////////////////////////////////
    public long startupTimer; // 0L; // startup timer hook.

    public static byte isStartup; // 0;


///////////////////////////////////////////////////////////////////////////////
//  Sqlite3Service Component Contract
///////////////////////////////////////////////////////////////////////////////

    public void changed(Slot slot)
    {
        super.changed(slot);
        if ((slot.name != KitConst.str74 ? 0 : 1) != 0) {}
        if ((slot.name != KitConst.str211 ? 0 : 1) != 0) {}
    }

    public void execute()
    {
        if (revalidate != 0)
        {
            validateAllTable();
            // Cleared after one pass, so setting revalidate triggers one check of all tables.
            revalidate = 0;
        }
    }

///////////////////////////////////////////////////////////////////////////////
//  work section. this is the poll that handles the local database workflow.
///////////////////////////////////////////////////////////////////////////////

    public byte work()
    {
        sqlBase scanTable;

        // wait at least 500 ms between table switches
        if ((Sys_n.ticks(Sys.context) - nextTrans < 500000000L ? 0 : 1) == 0) return 0;

        // Queued work runs only once no table is still starting up (tableStartupCount at or below
        // zero); until then the index falls through to the reset below.
        if ((queue.isEmpty() ^ 1) != 0 && (EasyIOPlatform.tableStartupCount > 0 ? 0 : 1) != 0)
        {
            // queue is not empty
            // check the queue and get the first non-empty queue to process.
            scanTable = queue.readQueue(curInd);
            if ((scanTable == null ? 0 : 1) != 0)
            {
                // found a queue, process data
                if ((scanTable.qInterface() != -1 ? 0 : 1) != 0)
                {
                    // A return of -1 ends this table's turn: reset its interface and move on. Any
                    // other value keeps curInd on the same table for the next poll.
                    scanTable.qInterface_reset();
                    // nextTable also restarts the 500 ms wait, so the next table is not served on
                    // this same tick window.
                    nextTable(); //release used pointers.
                    return 0;

                }

                // wait until this queue is processed.
                return 0;

            }

            // go to next table if there is no queue in the current table.
            nextTable();
            // An empty queue for this index still costs one 500 ms wait before the next index is
            // tried.
            return 0;

        }

        // queue is empty
        // reset query send record and next table list.
        curInd = 0;

        return 0;
    }

    public void nextTable()
    {
        // Wraps to 0 once curInd reaches maxID - 1; with maxID 4 the order is 0,1,2,3,0. A maxID
        // of 0 or 1 keeps curInd at 0.
        if ((curInd < queue.maxID - 1 ? 0 : 1) != 0)
        {
            curInd = 0; // back to the first table.
        }
        else
        {
            curInd += 1; // prepare to process next table on next loop.
        }

        // refill the timer.
        nextTrans = Sys_n.ticks(Sys.context);
    }

    public taskQueue getQueue()
    {
        return queue;
    }

    public byte openDB(byte c)
    {
        int rc = sqlite.OpenDB(Buf_n.toStr(dbfileName, Sys.context));
        if (c != 0)
        {
            if ((rc != 0 ? 0 : 1) != 0)
            {
                ((OutStream) Sys.out).print(KitConst.str212).nl();
            }
            else
            {
                ((OutStream) Sys.out).print(KitConst.str213).printInt(rc).print(KitConst.str72).nl();
            }
        }
        // The result is inverted from rc: 1 means the open returned 0, 0 means any other code.
        return rc != 0 ? (byte) 0 : (byte) 1;
    }

    public byte closeDB(byte c)
    {
        int rc = sqlite.CloseDB();
        if (c != 0)
        {
            if ((rc != 0 ? 0 : 1) != 0)
            {
                ((OutStream) Sys.out).print(KitConst.str214).nl();
            }
            else
            {
                ((OutStream) Sys.out).print(KitConst.str215).printInt(rc).print(KitConst.str216).nl();
            }
        }
        // Same inversion as openDB: 1 only when CloseDB returned 0.
        return rc != 0 ? (byte) 0 : (byte) 1;
    }

    public void finalise()
    {
        sqlite.Finalise();
    }

    public byte sendQuery(byte c, StrRef buf)
    {
        int rc = sqlite.Exec(buf);
        if ((rc != 0 ? 0 : 1) != 0)
        {
            if (c != 0) ((OutStream) Sys.out).print(KitConst.str217).nl();
            // The byte result is 1 only for rc 0; the c flag controls printing and never the
            // result.
            return 1;
        }
        else
        {
            if (c != 0) ((OutStream) Sys.out).print(KitConst.str218).printInt(rc).print(KitConst.str216).nl();
        }
        return 0;

    }

    public byte resetData(byte c)
    {
        int rc = sqlite.Reset();
        if ((sqlite.Reset() != 0 ? 0 : 1) != 0)
        {
            if (c != 0) ((OutStream) Sys.out).print(KitConst.str219).nl();
            return 1;
        }
        else
        {
            if (c != 0) ((OutStream) Sys.out).print(KitConst.str220).printInt(rc).print(KitConst.str216).nl();
        }
        return 0;
    }

    public byte nextDataAval(byte c)
    {
        int rc = sqlite.GetData();
        if ((rc != 0 ? 0 : 1) != 0)
        {
            if (c != 0) ((OutStream) Sys.out).print(KitConst.str221).nl();
            return 1;
        }
        else
        {
            if (c != 0) ((OutStream) Sys.out).print(KitConst.str222).printInt(rc).print(KitConst.str216).nl();
        }
        return 0;
    }

    public SQLITE3_ROWDATA getData()
    {
        return sqlite.sqlite3_packet.data;
    }

    public StrRef getErr()
    {
        // The packet message is used only when ErrMsg() returns 0; otherwise the fixed fallback
        // string is returned.
        if ((sqlite.ErrMsg() != 0 ? 0 : 1) != 0) return sqlite.sqlite3_packet.errmsg;

        return KitConst.str223;
    }

    public void setErrorStatus(int rc, StrRef tableName)
    {
        // Only rc -1 writes a message; other codes leave status as it was but still fire the
        // change below.
        switch (rc - -1) { default: break; 
// table error
        case 0: 
            status.copyFromStr(KitConst.str224);
            status.concat(tableName);
            status.concat(KitConst.str225);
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
        // validate every table in the tree and report errors
        byte first = 1;
        setOk();
        // Child and sibling ids are read as unsigned 16-bit values; the walk ends when lookup
        // returns null.
        for (Component s = Sys.app.lookup(children & 0xffff); (s == null ? 0 : 1) != 0; s = Sys.app.lookup(s.nextSibling & 0xffff))
        {
            // validate() still runs on every table after a failure; only the status report is
            // limited to the first one.
            if ((s.type.is(KitConst.typesqlTable) != 0) && (((sqlTable) s).validate() ^ 1) != 0)
            {
                // a table is not ok, report error
                if (first != 0)
                {
                    // only report the first error
                    first = 0;
                    setErrorStatus(-1, s.name);
                }

            }
        }

        return;

    }

    public void checkValidate()
    {
        // check every table in the tree and report errors
        setOk();
        // Unlike validateAllTable, this stops at the first table that is not ready, so later
        // tables are not looked at.
        for (Component s = Sys.app.lookup(children & 0xffff); (s == null ? 0 : 1) != 0; s = Sys.app.lookup(s.nextSibling & 0xffff))
        {
            if ((s.type.is(KitConst.typesqlTable) != 0) && (((sqlTable) s).isReady ^ 1) != 0)
            {
                // a table is not ok, report error
                setErrorStatus(-1, s.name);
                return;
            }
        }
        return;

    }

    /**
     * A request fits while occupied + rec stays at or under the max: with 5990 used of 6000, rec
     * 10 is granted and rec 11 refused.
     */
    public byte requestLimit(int rec)
    {
        // check limitation
        if ((totalLimitOccupied + rec > totalMaxRecords ? 0 : 1) != 0)
        {
            // Going through setInt marks the slot as changed.
            setInt(KitConst.slotsqlite3Service_totalLimitOccupied, totalLimitOccupied + rec);
            return 1;
        }
        else
        {
            return 0;
        }

    }

    /**
     * Nothing here stops the total from dropping below zero, so release only what requestLimit
     * granted.
     */
    public void requestLimitRelease(int rec)
    {
        // release limitation
        setInt(KitConst.slotsqlite3Service_totalLimitOccupied, totalLimitOccupied - rec);
    }

    public void _iInit()
    {
        super._iInit();
        this.type = KitConst.typesqlite3Service;

        status._iInit(128);
        this.dbfileName._iInit(32);
        this.dbfileName.copyFromStr(KitConst.str226);

        // totalLimitOccupied is not set here and starts at 0.
        totalMaxRecords = (int) 6000;
        revalidate = 0;
        curInd = 0;
        nextTrans = (long) 0;
        sqlite._iInit();
        queue._iInit();
        startupTimer = (long) 0;
    }

    public static void _sInit()
    {
        isStartup = 0;
    }
}
