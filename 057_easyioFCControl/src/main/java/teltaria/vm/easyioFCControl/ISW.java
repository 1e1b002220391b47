/*
 * Connects this component to a native block: writeData copies in1, in2 and s1 into an ISWData
 * record and pushes it, and execute sends linksFrom then reads the record back to publish an int
 * out. start registers before its first push, changed resends all three values when any of three
 * watched slot names changes, and stop unregisters the record.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ISW
  extends fcComponent
{
  public int out;
  public int in1;
  public int in2;
  public byte s1;
  public ISWData data = new ISWData();
  public linkData links = new linkData();
  public static Log log;
  
  public void writeData()
  {
    GetFullName(this.data);
    this.data.meta = (this.meta & 0xFFFF0000 | this.id & 0xFFFF);
    
    this.data.in1 = this.in1;
    this.data.in2 = this.in2;
    // s1 is a byte field copied as is, with the two int inputs, in one setData call.
    this.data.s1 = this.s1;
    fcAccess_n.setData(this.type.name, this.data, Sys.context);
  }
  
  public void start()
  {
    GetFullName(this.data);
    this.data.meta = (this.meta & 0xFFFF0000 | this.id & 0xFFFF);
    fcAccess_n.register(this.type.name, this.data, Sys.context);
    writeData();
  }
  
  public void stop()
  {
    GetFullName(this.data);
    fcAccess_n.unregister(this.type.name, this.data, Sys.context);
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    boolean slotChanged = false;
    slotChanged = slotChanged || slot.name == KitConst.str2;
    slotChanged = slotChanged || slot.name == KitConst.str3;
    slotChanged = slotChanged || slot.name == KitConst.str4;
    if (slotChanged) {
      writeData();
    }
  }
  
  public void execute()
  {
    GetFullName(this.links);
    this.links.meta = (this.meta & 0xFFFF0000 | this.id & 0xFFFF);
    
    this.links.linksFrom = this.linksFrom;
    
    fcAccess_n.updateLinks(this.type.name, this.links, Sys.context);
    
    GetFullName(this.data);
    this.data.meta = (this.meta & 0xFFFF0000 | this.id & 0xFFFF);
    // The out slot changes only when getData returns 1; otherwise it keeps its last value.
    if (fcAccess_n.getData(this.type.name, this.data, Sys.context) == 1) {
      setInt(KitConst.slotISW_out, this.data.out);
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeISW;
    this.data._iInit();
    this.links._iInit();
  }
}
