/*
 * Connects a two-operand subtraction block to its native record. writeData copies minuend and
 * subtrahend into Sub2Data and pushes them. It runs first from start after registration, and later
 * from changed whenever either of the two watched slots changes. execute sends the inbound links,
 * reads the record back and publishes out as a float only when getData returns 1. stop unregisters
 * the record.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class Sub2
  extends fcComponent
{
  public float out;
  public float minuend;
  public float subtrahend;
  
  public Sub2Data data = new Sub2Data();
  public static Log log;
  public linkData links = new linkData();
  
  public void writeData()
  {
    GetFullName(this.data);
    // Combines the high half of meta with the low half of id: meta 0x00020000 and id 7 give
    // 0x00020007.
    this.data.meta = (this.meta & 0xFFFF0000 | this.id & 0xFFFF);
    this.data.minuend = this.minuend;
    this.data.subtrahend = this.subtrahend;
    fcAccess_n.setData(this.type.name, this.data, Sys.context);
  }
  
  public void start()
  {
    GetFullName(this.data);
    this.data.meta = 
      (this.meta & 0xFFFF0000 | this.id & 0xFFFF);
    fcAccess_n.register(this.type.name, this.data, Sys.context);
    writeData();
  }
  
  public void stop()
  {
    GetFullName(this.data);
    fcAccess_n.unregister(this.type.name, this.data, Sys.context);
  }
  
  /**
   * For any other slot name, only the superclass handling runs.
   */
  public void changed(Slot slot)
  {
    super.changed(slot);
    boolean l_changed = 
      (slot.name == KitConst.str68 ? 
      1 : 
      0) != 0;
    l_changed = l_changed || (slot.name == KitConst.str69 ? 1 : 0) != 0;
    if (l_changed) {
      writeData();
    }
  }
  
  public void execute()
  {
    this.GetFullName(this.links);
    this.links.meta = 
      (this.meta & 0xFFFF0000 | this.id & 0xFFFF);
    this.links.linksFrom = this.linksFrom;
    fcAccess_n.updateLinks(this.type.name, this.links, Sys.context);
    this.GetFullName(this.data);
    this.data.meta = (this.meta & 0xFFFF0000 | this.id & 0xFFFF);
    boolean rc = fcAccess_n.getData(this.type.name, this.data, Sys.context) == 1;
    if (rc)
    {
      setFloat(KitConst.slotSub2_out, this.data.out);
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeSub2;
    this.data._iInit();
    this.links._iInit();
  }
}
