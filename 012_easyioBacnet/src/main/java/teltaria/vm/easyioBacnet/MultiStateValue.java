/*
 * Publishes one multi-state value through Bacnet_n, mirroring in into reg.data. A change of
 * objectId moves the registration from the previous address, kept in lastAddr, to the new one, and
 * status takes the result of the register call.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public class MultiStateValue extends Component 
{
  public short in;
  public byte status;
  public Buf  Options = new Buf();
  public int objectId;
  public BacnetWord reg = new BacnetWord();
  public int lastAddr;

  public void set(int arg) {setInt(KitConst.slotMultiStateValue_in, arg);}

  public void changed(Slot slot)
  {
    super.changed(slot);
    boolean restart = (slot.name == KitConst.strObjectId);
    if (restart)
    {
      Bacnet_n.unregMultiStateValue(
        this.lastAddr, 
        this.reg, 
        teltaria.vm.sys.Sys.context
      );
      lastAddr=this.objectId;
      setBool(
        KitConst.slotMultiStateValue_status,
        Bacnet_n.regMultiStateValue(
          this.objectId, 
          super.name, 
          this.reg, 
          Buf_n.toStr(Options,teltaria.vm.sys.Sys.context),
          teltaria.vm.sys.Sys.context
         )
      );
      // Masking to 16 bits and casting back leaves in's value as it was; for example in = -1 gives
      // 0xFFFF, which is stored again as -1.
      this.reg.data = (short)((int)this.in&0xFFFF);
    }
    else if (slot.name == KitConst.strIn)
    {
      this.reg.data = (short)((int)this.in&0xFFFF);
    }
  }
  public void stop()
  {
    Bacnet_n.unregMultiStateValue(
      this.objectId, 
      this.reg, 
      teltaria.vm.sys.Sys.context
    );
    setBool(KitConst.slotMultiStateValue_status,(byte)0);
  }
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeMultiStateValue;

    Options._iInit(51);
    // -1 marks that there is no address yet, so the first objectId change unregisters -1 before
    // registering.
    objectId = -1;
    reg._iInit();
    lastAddr = -1;
  }
}
