/*
 * Adapter that reads and writes the int port field of a TestFGLcd for the slot-accessor interface.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_TestFGLcd_port extends SlotAccessor {

  public final int getInt(Object obj) { return ((TestFGLcd)obj).port; }


  public final void setInt(Object obj, int val) { ((TestFGLcd)obj).port = val; }

}
