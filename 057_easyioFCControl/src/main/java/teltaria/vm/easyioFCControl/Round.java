/*
 * Links a rounding block to its native record. writeData copies the input and decimalPlaces into
 * RoundData and hands the record to fcAccess_n.setData. start registers first and then writes, and
 * changed writes again when either of two watched slots changes. execute sends the component's
 * inbound links, reads the record back and publishes out as a float only when getData returns 1.
 * stop unregisters.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class Round
  extends fcComponent
{
  public float out;
  public float in;
  public int decimalPlaces;
  
  public RoundData data = new RoundData();
  public static Log log;
  public linkData links = new linkData();
  
  public void writeData()
  {
    GetFullName(this.data);
    // Keeps the top 16 bits of meta and puts the low 16 bits of id below them, so ids above 0xFFFF
    // wrap: id 0x10005 lands as 0x0005.
    this.data.meta = 
      (this.meta & 0xFFFF0000 | this.id & 0xFFFF);
    this.data.in = this.in;
    this.data.decimalPlaces = this.decimalPlaces;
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
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    boolean l_changed = 
      (slot.name == KitConst.str0 ? 
      1 : 
      0) != 0;
    l_changed = l_changed || (slot.name == KitConst.str66 ? 1 : 0) != 0;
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
      setFloat(KitConst.slotRound_out, this.data.out);
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeRound;
    this.decimalPlaces = 0;
    this.data._iInit();
    this.links._iInit();
  }
}
