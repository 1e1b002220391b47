package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogOutput.auto} action
 */
public final class Acc_AnalogOutput_auto extends SlotAccessor {
  /**
   * Argument-free action; the accessor just forwards it to the component.
   */
  public final void invokeVoid(Object o) {
    ((AnalogOutput)o).auto();
  }
}
