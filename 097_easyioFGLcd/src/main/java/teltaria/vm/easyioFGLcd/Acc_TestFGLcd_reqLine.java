/*
 * Adapter for the byte field reqLine of a TestFGLcd, presented to callers as an int.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_TestFGLcd_reqLine extends SlotAccessor {

  /**
   * Masking reads the byte as unsigned, so a stored (byte)200 comes back as 200 rather than -56.
   */
  public final int getInt(Object obj) { return ((TestFGLcd)obj).reqLine & 0xFF; }


  /**
   * The cast keeps only the low eight bits, so 300 is stored as 44.
   */
  public final void setInt(Object obj, int val) { ((TestFGLcd)obj).reqLine = (byte)val; }

}
