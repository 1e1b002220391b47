/*
 * Links this component to a native block through fcAccess_n: writeData copies the float in plus
 * the two edge values risingEdge and fallingEdge into a HysteresisData record and pushes it. Each
 * execute sends linksFrom, then reads the record back to publish a boolean out. start registers,
 * then pushes the configured values; changed pushes again when any of three watched slot names
 * changes; stop unregisters the record.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class Hysteresis
  extends fcComponent
{
  public float in;
  public byte out;
  public float risingEdge;
  public float fallingEdge;
  public HysteresisData data = new HysteresisData();
  public linkData links = new linkData();
  public static Log log;
  
  public void writeData()
  {
    GetFullName(this.data);
    this.data.meta = (this.meta & 0xFFFF0000 | this.id & 0xFFFF);
    
    this.data.risingEdge = this.risingEdge;
    this.data.fallingEdge = this.fallingEdge;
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
    slotChanged = slotChanged || slot.name == KitConst.str33;
    slotChanged = slotChanged || slot.name == KitConst.str34;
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
    if (fcAccess_n.getData(this.type.name, this.data, Sys.context) == 1) {
      // out is a byte in the record yet published through setBool; it is set only when getData
      // returns 1.
      setBool(KitConst.slotHysteresis_out, this.data.out);
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeHysteresis;
    this.out = 0;
    // Default edges are 55.0 and 45.0; these reach the native side once start calls writeData.
    this.risingEdge = 55.0F;
    this.fallingEdge = 45.0F;
    this.data._iInit();
    this.links._iInit();
  }
}
