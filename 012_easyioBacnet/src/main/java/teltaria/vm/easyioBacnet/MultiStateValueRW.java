/*
 * Publishes a writable multi-state value. reg is registered with Bacnet_n in start() and
 * registered again whenever objectId changes after that. Each execute() copies a new in into
 * reg.data and drives out from reg.data. The lastAddr and bInit fields tie registration to the
 * lifecycle, so changes made before start() do nothing.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public class MultiStateValueRW  extends Component 
{
  public short out;
  public byte status;
  public byte loadLastValue;
  public Buf  Options = new Buf();
  public int objectId;
  public short in;
  public BacnetWord reg = new BacnetWord();
  public short bLastState;
  public int lastAddr;
  public byte bInit;
  public void set(int arg) {setInt(KitConst.slotMultiStateValueRW_in, arg);}
  public void execute()
  {
    // Only a change in in overwrites reg.data. While in stays the same (say 3, with bLastState 3),
    // out keeps following whatever reg.data holds.
    if (((int)this.in&0xFFFF)!=((int)this.bLastState&0xFFFF))
    {
      this.bLastState=this.in;
      this.reg.data = this.in;
    }
    setInt(KitConst.slotMultiStateValueRW_out,(int)this.reg.data&0xFFFF);
  }
  public void changed(Slot slot)
  {
    super.changed(slot);
    // Ignores slot changes until start() sets bInit, so an objectId set before start() triggers no
    // unregister and register pair.
    if (bInit!=1) return;

    boolean restart = (slot.name == KitConst.strObjectId);

    if (restart)
    {
      Bacnet_n.unregMultiStateValueRW(
        this.lastAddr, 
        this.reg, 
        teltaria.vm.sys.Sys.context
      );
      lastAddr=this.objectId;
      setBool(
        KitConst.slotMultiStateValueRW_status,
        Bacnet_n.regMultiStateValueRW(
          this.objectId, 
          super.name, 
          this.reg, 
          Buf_n.toStr(Options,teltaria.vm.sys.Sys.context),
          (byte)0,
          (byte)1,
          teltaria.vm.sys.Sys.context
         )
      );
      // Clears the value after registering again; unlike start(), this call passes 0 and 1 rather
      // than loadLastValue and 0.
      reg.data = (short) 0;
    }
  }
  public void start()
  {
    lastAddr=this.objectId;
    this.bInit=(byte)1;
    setBool(
      KitConst.slotMultiStateValueRW_status,
      Bacnet_n.regMultiStateValueRW(
        this.objectId, 
        super.name, 
        this.reg,
        Buf_n.toStr(Options,teltaria.vm.sys.Sys.context),
        loadLastValue,
        (byte)0,
        teltaria.vm.sys.Sys.context
       )
    );   
  }
  public void stop()
  {
    Bacnet_n.unregMultiStateValueRW(
    this.objectId, 
    this.reg, 
    teltaria.vm.sys.Sys.context );
    setBool(KitConst.slotMultiStateValueRW_status,(byte)0);
  }
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeMultiStateValueRW;
    loadLastValue = (byte)1;
    Options._iInit(51);
    objectId = -1;
    reg._iInit();
    bLastState = (short) 0;
    lastAddr = -1;
    bInit = (byte)0;
  }
}
