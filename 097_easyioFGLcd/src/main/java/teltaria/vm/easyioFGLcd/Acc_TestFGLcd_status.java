/*
 * Adapter that exposes the status buffer of a TestFGLcd through the generic slot-accessor
 * interface.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_TestFGLcd_status extends SlotAccessor {

  public final Object getBuf(Object obj) { return ((TestFGLcd)obj).status; }


}
