/*
 * Adapter that reads and writes the int timeout field of a TestFGLcd for the slot-accessor
 * interface.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_TestFGLcd_timeout extends SlotAccessor {

  public final int getInt(Object obj) { return ((TestFGLcd)obj).timeout; }


  public final void setInt(Object obj, int val) { ((TestFGLcd)obj).timeout = val; }

}
