/*
 * Bridges a four-input OR block to a native record kept by fcAccess_n. start registers an Or4Data
 * record under the type name and then pushes the four input bytes. changed pushes them again
 * whenever one of four watched slots changes. execute first sends the inbound links, then reads
 * the record back and copies its out byte to the output slot only when getData returns 1. stop
 * unregisters the record. Before each native call the shared data record is renamed through
 * GetFullName.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class Or4
  extends fcComponent
{
  public byte out;
  public byte in1;
  public byte in2;
  public byte in3;
  public byte in4;
  
  public Or4Data data = new Or4Data();
  public linkData links = new linkData();
  public static Log log;
  
  public void writeData()
  {
    GetFullName(this.data);
    // The low 16 bits come from id and the high 16 bits from meta: meta 0x00030000 with id 0x12345
    // gives 0x00032345.
    this.data.meta = 
      (this.meta & 0xFFFF0000 | this.id & 0xFFFF);
    this.data.in1 = this.in1;
    this.data.in2 = this.in2;
    this.data.in3 = this.in3;
    this.data.in4 = this.in4;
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
   * Slot names are compared with ==, so by identity. After the superclass has handled a slot, any
   * slot outside the four listed is ignored here.
   */
  public void changed(Slot slot)
  {
    super.changed(slot);
    boolean l_changed = 
      (slot.name == KitConst.str2 ? 
      1 : 
      0) != 0;
    l_changed = l_changed || (slot.name == KitConst.str3 ? 1 : 0) != 0;
    l_changed = l_changed || (slot.name == KitConst.str5 ? 1 : 0) != 0;
    l_changed = l_changed || (slot.name == KitConst.str6 ? 1 : 0) != 0;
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
      setBool(KitConst.slotOr4_out, this.data.out);
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeOr4;
    this.in1 = 0;
    this.in2 = 0;
    this.in3 = 0;
    this.in4 = 0;
    this.data._iInit();
    this.links._iInit();
  }
}
