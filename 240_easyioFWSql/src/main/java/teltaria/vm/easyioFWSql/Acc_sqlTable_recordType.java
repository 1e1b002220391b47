/*
 * Widens the byte recordType to 0–255 on read and truncates to 8 bits on write, so setInt(256)
 * reads back 0 and setInt(-1) reads back 255.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlTable_recordType extends SlotAccessor {
  public int getInt(Object obj) { return ((sqlTable)obj).recordType & 0xFF; }
  public void setInt(Object obj, int val) { ((sqlTable)obj).recordType = (byte)val; }
}
