/*
 * A read-write component whose register value reg.data is taken from in only when in changes, so
 * any other value placed in reg is kept until in moves again; out always reports reg.data. start
 * registers with Bacnet_n and sets bInit, and after that a change to the str0 slot re-registers
 * under the new objectId.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class AnalogValueRW
  extends Component
{
  public float out;
  public byte status;
  public byte loadLastValue;
  public float cov;
  public int objectId;
  public float in;
  public BacnetFloat reg = new BacnetFloat();
  public BacnetCOV covreg = new BacnetCOV();
  public float bLastState;
  public int lastAddr;
  public byte bInit;
  
  public AnalogValueRW() {}
  
  public void set(float val)
  {
    setFloat(KitConst.slotAnalogValueRW_in, val);
  }
  
  public void execute()
  {
    // Edge-triggered: with in fixed at 5.0 and reg.data later set to 7.0, out reads 7.0 until in
    // changes.
    if (VmUtil.floatNE(this.in, this.bLastState))
    {
      this.bLastState = this.in;
      this.reg.data = this.in;
    }
    if (this.covreg.Changed != 0)
    {
      this.covreg.Changed = 0;
      setFloat(KitConst.slotAnalogValueRW_cov, this.covreg.data);
    }
    setFloat(KitConst.slotAnalogValueRW_out, this.reg.data);
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    // Before start sets bInit, slot changes never touch registration.
    if (this.bInit == 1)
    {
      if (slot.name == KitConst.str0)
      {
        Bacnet_n.unregAnalogValueRW(this.lastAddr, this.reg, Sys.context);
        this.lastAddr = this.objectId;
        this.covreg.Changed = 0;
        setBool(KitConst.slotAnalogValueRW_status, Bacnet_n.regAnalogValueRW(this.objectId, this.name, this.reg, this.covreg, (byte)0, (byte)1, Sys.context));
        // Re-registration passes 0 and 1 where start passes loadLastValue and 0, and then zeroes
        // the register.
        this.reg.data = 0.0F;
      }
      else if (slot.name == KitConst.str1)
      {
        this.covreg.data = this.cov;
      }
    }
  }
  
  public void start()
  {
    this.lastAddr = this.objectId;
    this.bInit = 1;
    this.covreg.Changed = 0;
    setBool(KitConst.slotAnalogValueRW_status, Bacnet_n.regAnalogValueRW(this.objectId, this.name, this.reg, this.covreg, this.loadLastValue, (byte)0, Sys.context));
  }
  
  public void stop()
  {
    Bacnet_n.unregAnalogValueRW(this.objectId, this.reg, Sys.context);
    setBool(KitConst.slotAnalogValueRW_status, (byte)0);
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeAnalogValueRW;
    this.loadLastValue = 1;
    this.objectId = -1;
    this.reg._iInit();
    this.covreg._iInit();
    // Starting at 0.0 means an in of 0.0 is not copied on the first execute.
    this.bLastState = 0.0F;
    this.lastAddr = -1;
    this.bInit = 0;
  }
}
