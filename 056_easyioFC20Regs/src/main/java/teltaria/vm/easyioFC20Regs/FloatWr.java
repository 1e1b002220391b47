/*
 * Couples a writable float component to fcAccess_n. sets and changed both push a value with
 * setData, and execute polls getData and copies a returned out value into the out slot. start only
 * registers the record, with no initial write, and stop unregisters it; the register number is
 * inherited.
 */
package teltaria.vm.easyioFC20Regs;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class FloatWr
  extends NumericOutput
{
  public float out;
  public float in;
  
  public FloatWrData data = new FloatWrData();
  public linkData links = new linkData();
  public static Log log;
  
  /**
   * Unlike BoolWr.sets, no value is filtered out: the in slot is set and the same value is pushed.
   */
  public void sets(float inVal)
  {
    setFloat(KitConst.slotFloatWr_in, inVal);
    writeData(inVal);
  }
  
  public void writeData(float inVal)
  {
    GetFullName(this.data);
    this.data.meta = ((this.meta & 0xFFFF0000) + (this.id & 0xFFFF));
    this.data.addr = ((short)(this.register & 0xFFFF));
    this.data.in = inVal;
    fcAccess_n.setData(this.type.name, this.data, Sys.context);
  }
  
  public void start()
  {
    GetFullName(this.data);
    this.data.meta = ((this.meta & 0xFFFF0000) + (this.id & 0xFFFF));
    this.data.addr = ((short)(this.register & 0xFFFF));
    fcAccess_n.register(this.type.name, this.data, Sys.context);
  }
  
  public void stop()
  {
    GetFullName(this.data);
    fcAccess_n.unregister(this.type.name, this.data, Sys.context);
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    boolean stopLoop = slot.name == KitConst.inSlotName;
    if (stopLoop) {
      // Logging runs only when the log reports message level enabled, printing the slot name and
      // the new float.
      if (log.isMessage() != 0) log.message(KitConst.slotChangedText).print(slot.name).print(KitConst.separatorText).printFloat(this.in).nl();
      
      writeData(this.in);
    }
  }
  
  public void execute()
  {
    GetFullName(this.links);
    this.links.meta = ((this.meta & 0xFFFF0000) + (this.id & 0xFFFF));
    this.links.linksFrom = this.linksFrom;
    fcAccess_n.updateLinks(this.type.name, this.links, Sys.context);
    
    GetFullName(this.data);
    this.data.meta = ((this.meta & 0xFFFF0000) + (this.id & 0xFFFF));
    this.data.addr = ((short)(this.register & 0xFFFF));
    // A getData result of 1 means out was filled; other results leave the out slot as it was.
    boolean stopLoop = fcAccess_n.getData(this.type.name, this.data, Sys.context) == 1;
    if (stopLoop) {
      
      setFloat(KitConst.slotFloatWr_out, this.data.out);
    }
  }
  

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeFloatWr;
    this.data._iInit();
    this.links._iInit();
  }
}
