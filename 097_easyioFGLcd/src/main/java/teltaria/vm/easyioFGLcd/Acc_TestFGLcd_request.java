/*
 * Adapter that forwards a slot invocation with one byte argument to TestFGLcd.request.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_TestFGLcd_request extends SlotAccessor {

  public final void invokeBool(Object obj, byte a) { ((TestFGLcd)obj).request(a); }

}
