/*
 * Connects this component to a native block: the byte in is pushed as a FreqData record once at
 * start and whenever the watched slot changes. Each execute sends linksFrom, then reads the record
 * to publish two float results, pps and ppm. start registers the record before its first push;
 * stop unregisters it.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class Freq
  extends fcComponent
{
  public float pps;
  public float ppm;
  public byte in;
  public FreqData data = new FreqData();
  public linkData links = new linkData();
  public static Log log;
  
  public void writeData()
  {
    GetFullName(this.data);
    this.data.meta = (this.meta & 0xFFFF0000 | this.id & 0xFFFF);
    
    // Only in is copied; no other field of the record is set from Java.
    this.data.in = this.in;
    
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
    slotChanged = slotChanged || slot.name == KitConst.str0;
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
    // Both pps and ppm are set only when getData returns 1, so they always update together.
    if (fcAccess_n.getData(this.type.name, this.data, Sys.context) == 1)
    {
      setFloat(KitConst.slotFreq_pps, this.data.pps);
      setFloat(KitConst.slotFreq_ppm, this.data.ppm);
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeFreq;
    this.data._iInit();
    this.links._iInit();
  }
}
