/*
 * On load, takes the lowest free numeric-input register index from 1 to 16 and publishes its
 * address in the addr slot.
 */
package teltaria.vm.easyioFC20Regs;

public class NumericInput extends SingleInstanceComponent {  


///////////////////////////////////////////////////////////////////////
// Initialization / execution
///////////////////////////////////////////////////////////////////////

  public void loaded() {
    int rIdx = super.GetRegisterNo(KitConst.typeNumericInput);
    // Zero means all 16 indices are taken; register and the addr slot are then left as they were.
    if(rIdx != 0) {
      super.register = (short)rIdx;
      // Two addresses per register: register 1 gives 2016 and register 16 gives 2046.
      setInt(KitConst.slotSingleInstanceComponent_addr, (super.register & 0xFFFF) * 2 + 2014); 
    } else {
        super.Check(this);
    }
  } 
  

  public void _iInit()
  {  
    super._iInit();
    type = KitConst.typeNumericInput;
  }
  
}
