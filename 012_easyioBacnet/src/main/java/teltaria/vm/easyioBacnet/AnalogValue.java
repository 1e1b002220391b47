/*
 * A component that copies its in float into a register on every execute cycle and publishes
 * register-side changes back through cov. Each time the slot matching str0 changes, it unregisters
 * from Bacnet_n at the previous id kept in lastAddr and then registers again under the current
 * objectId.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class AnalogValue
  extends Component
{
  public float in;
  public byte status;
  public float cov;
  public int objectId;
  public BacnetFloat reg = new BacnetFloat();
  public BacnetCOV covreg = new BacnetCOV();
  public int lastAddr;
  
  
  public void set(float val)
  {
    setFloat(KitConst.slotAnalogValue_in, val);
  }
  
  public void execute()
  {
    this.reg.data = this.in;
    // Changed is cleared before cov is published, so each flagged change is reported once.
    if (this.covreg.Changed != 0)
    {
      this.covreg.Changed = 0;
      setFloat(KitConst.slotAnalogValue_cov, this.covreg.data);
    }
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    // This is a reference comparison, so slot.name must be the same String instance as the
    // constant.
    if (slot.name == KitConst.str0)
    {
      Bacnet_n.unregAnalogValue(this.lastAddr, this.reg, Sys.context);
      this.lastAddr = this.objectId;
      this.covreg.Changed = 0;
      setBool(KitConst.slotAnalogValue_status, Bacnet_n.regAnalogValue(this.objectId, this.name, this.reg, this.covreg, Sys.context));
    }
    else if (slot.name == KitConst.str1)
    {
      this.covreg.data = this.cov;
    }
  }
  
  public void stop()
  {
    Bacnet_n.unregAnalogValue(this.objectId, this.reg, Sys.context);
    setBool(KitConst.slotAnalogValue_status, (byte)0);
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeAnalogValue;
    this.objectId = -1;
    this.reg._iInit();
    this.covreg._iInit();
    this.lastAddr = -1;
  }
}
