/*
 * Reads and writes the float DpMax field of the FlowBalv2 instance after casting the Object
 * argument.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_FlowBalv2_DpMax extends SlotAccessor {

  public final float getFloat(Object o) { return ((FlowBalv2)o).DpMax;}

  public final void setFloat(Object o, float value) { ((FlowBalv2)o).DpMax = value; }

}
