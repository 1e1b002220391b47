/*
 * A component with no execute step. Its in byte reaches reg.data only when a slot change fires:
 * either the str0 slot, which unregisters lastAddr and re-registers with Bacnet_n under objectId,
 * or the str2 slot.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class BinaryValue
  extends Component
{
  public byte in;
  public byte status;
  public int objectId;
  public BacnetBool reg = new BacnetBool();
  public int lastAddr;
  
  public void setTrue()
  {
    // Goes through setBool with the slot constant rather than assigning in directly.
    setBool(KitConst.slotBinaryValue_in, (byte)1);
  }
  
  public void setFalse()
  {
    setBool(KitConst.slotBinaryValue_in, (byte)0);
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot.name == KitConst.str0)
    {
      Bacnet_n.unregBinaryValue(this.lastAddr, this.reg, Sys.context);
      this.lastAddr = this.objectId;
      setBool(KitConst.slotBinaryValue_status, Bacnet_n.regBinaryValue(this.objectId, this.name, this.reg, Sys.context));
      // Copied after registration so the freshly registered register starts at the current in
      // value.
      this.reg.data = this.in;
    }
    else if (slot.name == KitConst.str2)
    {
      this.reg.data = this.in;
    }
  }
  
  public void stop()
  {
    Bacnet_n.unregBinaryValue(this.objectId, this.reg, Sys.context);
    setBool(KitConst.slotBinaryValue_status, (byte)0);
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeBinaryValue;
    this.objectId = -1;
    this.reg._iInit();
    this.lastAddr = -1;
  }
}
