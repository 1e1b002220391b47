/*
 * Adapter that forwards an argument-free slot invocation to TestFGLcd.requestWrite.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_TestFGLcd_requestWrite extends SlotAccessor {

  public final void invokeVoid(Object obj) { ((TestFGLcd)obj).requestWrite(); }

}
