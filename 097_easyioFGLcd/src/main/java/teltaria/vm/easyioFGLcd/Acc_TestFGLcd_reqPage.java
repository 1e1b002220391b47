/*
 * Adapter for the byte field reqPage of a TestFGLcd, presented to callers as an int.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_TestFGLcd_reqPage extends SlotAccessor {

  /**
   * Masking gives 0..255, so a stored (byte)200 comes back as 200 rather than -56.
   */
  public final int getInt(Object obj) { return ((TestFGLcd)obj).reqPage & 0xFF; }


  /**
   * Only the low eight bits survive the cast; for example, 256 is stored as 0.
   */
  public final void setInt(Object obj, int val) { ((TestFGLcd)obj).reqPage = (byte)val; }

}
