/*
 * Bridges a timer block to its native record. writeData copies the run byte and the time count
 * into TimerData. It is called once after registration in start, and again when either of two
 * watched slots changes. execute sends the inbound links, reads the record back and publishes both
 * the boolean out and the integer left, but only when getData returns 1.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class Timer
  extends fcComponent
{
  public byte out;
  public byte run;
  public int time;
  public int left;
  
  public TimerData data = new TimerData();
  public static Log log;
  public linkData links = new linkData();
  
  public void writeData()
  {
    GetFullName(this.data);
    this.data.meta = 
      (this.meta & 0xFFFF0000 | this.id & 0xFFFF);
    this.data.run = this.run;
    this.data.time = this.time;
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
      (slot.name == KitConst.str72 ? 
      1 : 
      0) != 0;
    l_changed = l_changed || (slot.name == KitConst.str71 ? 1 : 0) != 0;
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
    // Both outputs update together or not at all, since they depend on the same getData result.
    boolean rc = fcAccess_n.getData(this.type.name, this.data, Sys.context) == 1;
    if (rc)
    {
      setBool(KitConst.slotTimer_out, this.data.out);
      setInt(KitConst.slotTimer_left, this.data.left);
    }
  }
  
  /**
   * Unlike the other blocks, no run or time defaults are assigned here.
   */
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeTimer;
    this.data._iInit();
    this.links._iInit();
  }
}
