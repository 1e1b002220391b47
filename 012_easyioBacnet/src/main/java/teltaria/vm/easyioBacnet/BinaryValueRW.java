/*
 * A read-write binary component: execute copies in into reg.data only when in differs from the
 * last copied value, and always writes reg.data to out, so another value held in reg is kept until
 * in toggles. start registers with Bacnet_n and sets bInit, and after that a change to the str0
 * slot moves the registration to the new objectId.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class BinaryValueRW
  extends Component
{
  public byte out;
  public byte status;
  public byte loadLastValue;
  public int objectId;
  public byte in;
  public BacnetBool reg = new BacnetBool();
  public byte bLastState;
  public int lastAddr;
  public byte bInit;
  
  public BinaryValueRW() {}
  
  public void setTrue()
  {
    setBool(KitConst.slotBinaryValueRW_in, (byte)1);
  }
  
  public void setFalse()
  {
    setBool(KitConst.slotBinaryValueRW_in, (byte)0);
  }
  
  public void execute()
  {
    // Example: in stays 1 and reg.data later becomes 0; out reads 0 until in toggles.
    if (this.in != this.bLastState)
    {
      this.bLastState = this.in;
      this.reg.data = this.in;
    }
    setBool(KitConst.slotBinaryValueRW_out, this.reg.data);
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    // Slot changes before start are ignored.
    if (this.bInit == 1)
    {
      if (slot.name == KitConst.str0)
      {
        Bacnet_n.unregBinaryValueRW(this.lastAddr, this.reg, Sys.context);
        this.lastAddr = this.objectId;
        setBool(KitConst.slotBinaryValueRW_status, Bacnet_n.regBinaryValueRW(this.objectId, this.name, this.reg, (byte)0, (byte)1, Sys.context));
        // The register is cleared after re-registration, not reloaded from in.
        this.reg.data = 0;
      }
    }
  }
  
  public void start()
  {
    this.lastAddr = this.objectId;
    this.bInit = 1;
    setBool(KitConst.slotBinaryValueRW_status, Bacnet_n.regBinaryValueRW(this.objectId, this.name, this.reg, this.loadLastValue, (byte)0, Sys.context));
  }
  
  public void stop()
  {
    Bacnet_n.unregBinaryValueRW(this.objectId, this.reg, Sys.context);
    setBool(KitConst.slotBinaryValueRW_status, (byte)0);
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeBinaryValueRW;
    this.loadLastValue = 1;
    this.objectId = -1;
    this.reg._iInit();
    this.bLastState = 0;
    this.lastAddr = -1;
    this.bInit = 0;
  }
}
