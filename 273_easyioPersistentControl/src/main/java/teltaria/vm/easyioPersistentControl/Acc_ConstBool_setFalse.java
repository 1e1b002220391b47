/*
 * Calls setFalse on the ConstBool that is passed in as a plain Object.
 */
package teltaria.vm.easyioPersistentControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ConstBool_setFalse extends SlotAccessor
{
  public final void invokeVoid(Object o) { ((ConstBool)o).setFalse(); }

}
