package teltaria.vm.easyioFW;

import java.util.IdentityHashMap;
import teltaria.vm.easyioFWSql.SQLITE3_PACKET;

/**
 * Stands in for the controller's firmware SQLite calls on FW boards (CallFunc 131-137): it is not
 * the firmware. The FW ids are the FG ids 163-169 less 32 and take a packet of the same fields, so
 * each FW packet is handed, through a twin FG packet, to the FG stand-in that does the work.
 */
final class FwSqlFirmware
{
  static final int FG_OFFSET = 163 - 131;

  static final IdentityHashMap<SQLITE3_PACKET, teltaria.vm.easyioFGSql.SQLITE3_PACKET> twins = new IdentityHashMap<>();

  static int call(int id, Object param, Object ctx)
  {
    SQLITE3_PACKET p = (SQLITE3_PACKET)param;
    teltaria.vm.easyioFGSql.SQLITE3_PACKET q = twins.computeIfAbsent(p, k -> new teltaria.vm.easyioFGSql.SQLITE3_PACKET());
    q.filename = p.filename;
    q.sql = p.sql;
    int r = teltaria.vm.easyioFG.Lib_n.CallFunc(id + FG_OFFSET, q, ctx);
    p.errmsg = q.errmsg;
    p.data.numOfCol = q.data.numOfCol;
    p.data.colname = q.data.colname;
    p.data.coltype = q.data.coltype;
    p.data.coltypeStr = q.data.coltypeStr;
    p.data.colval = q.data.colval;
    return r;
  }
}
