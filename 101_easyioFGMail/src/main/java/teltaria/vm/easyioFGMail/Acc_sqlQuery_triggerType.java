/*
 * Gets a sqlQuery's byte triggerType as unsigned (byte -1 reads as 255); setInt truncates the int
 * to its low eight bits.
 */
package teltaria.vm.easyioFGMail;

public final class Acc_sqlQuery_triggerType extends teltaria.vm.SlotAccessor
{

  public final int getInt(Object c) { return ((teltaria.vm.easyioFGMail.sqlQuery)c).triggerType & 0x00ff; }

  public final void setInt(Object c, int x) { ((teltaria.vm.easyioFGMail.sqlQuery)c).triggerType = (byte)x; }
                

}
