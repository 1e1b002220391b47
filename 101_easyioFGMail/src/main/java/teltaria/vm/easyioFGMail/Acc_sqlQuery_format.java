/*
 * Gets a sqlQuery's byte format as unsigned (byte -1 reads as 255); setInt stores only the low
 * eight bits.
 */
package teltaria.vm.easyioFGMail;

public final class Acc_sqlQuery_format extends teltaria.vm.SlotAccessor
{

  public final int getInt(Object c) { return ((teltaria.vm.easyioFGMail.sqlQuery)c).format & 0x00ff; }

  public final void setInt(Object c, int x) { ((teltaria.vm.easyioFGMail.sqlQuery)c).format = (byte)x; }
                

}
