/*
 * Widens the byte queryType to 0–255 on read and keeps only the low 8 bits on write, so
 * setInt(300) reads back 44 and setInt(-1) reads back 255.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlRead_queryType extends SlotAccessor {
  public int getInt(Object obj) { return ((sqlRead)obj).queryType & 0xFF; }
  public void setInt(Object obj, int val) { ((sqlRead)obj).queryType = (byte)val; }
}
