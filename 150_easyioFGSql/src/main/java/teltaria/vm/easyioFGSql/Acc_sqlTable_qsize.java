/*
 * Gives SlotAccessor users the qsize value of the sqlTable passed in.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

// sqlTable.qsize accessor
public final class Acc_sqlTable_qsize extends SlotAccessor
{
    public final Object getBuf(Object p) { return ((sqlTable)p).qsize; }  
}
