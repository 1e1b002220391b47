/*
 * Mirrors one Limiter block into the native fcAccess_n layer, which keys each record by type name
 * and by a LimiterData carrying the block's full name and meta word. start registers the record
 * and then writes the inputs. changed rewrites them whenever in, lowLmt or highLmt changes.
 * execute sends the block's links and copies back the out value only when getData reports success,
 * and stop unregisters the record.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.fcData;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class Limiter
  extends fcComponent
{

  public float out;
  public float in;
  public float lowLmt;
  public float highLmt;

  public LimiterData data = new LimiterData();
  public linkData links = new linkData();

  public static Log log;

  public void writeData(){
    GetFullName(data);
    // Keeps the upper 16 bits of meta and puts the low 16 bits of id below them: with meta
    // 0x00030000 and id 0x12345 the result is 0x00032345.
    data.meta = (this.meta & (~0xffff)) + (this.id & 0xffff);
    data.in = this.in;
    data.lowLmt = this.lowLmt;
    data.highLmt = this.highLmt;    

    fcAccess_n.setData(this.type.name, data, Sys.context);
};

  public void start()
  {
    GetFullName(data);
    data.meta = (this.meta & (~0xffff)) + (this.id & 0xffff);
    fcAccess_n.register(this.type.name, data, Sys.context);
    writeData();
}

  public void stop()
  {
    GetFullName(data);
    fcAccess_n.unregister(this.type.name, data, Sys.context);
  }
  

  public void changed(Slot slot)
  {
    super.changed(slot);
    boolean isIn = (slot.name == KitConst.nameIn);
    boolean isLowLmt = (slot.name == KitConst.nameLowLmt);
    boolean isHighLmt = (slot.name == KitConst.nameHighLmt);
	  
    if (isIn || isLowLmt  || isHighLmt)
    {
      writeData();
    }
  }

  public void execute()
  {
    GetFullName(links);
    links.meta = (this.meta & (~0xffff)) + (this.id & 0xffff);
    links.linksFrom = this.linksFrom;
    fcAccess_n.updateLinks(this.type.name, links, Sys.context);
  
    GetFullName(data);
    data.meta = (this.meta & (~0xffff)) + (this.id & 0xffff);
    // Any result other than 1 leaves out at its previous value.
    boolean isOk = (fcAccess_n.getData(this.type.name, data, Sys.context) == 1);
    if (isOk){
    this.setFloat(KitConst.slotLimiter_out, data.out);
    }
  }

  public void _iInit() {
    super._iInit();
    type = KitConst.typeLimiter;
    data._iInit();
    links._iInit();
  }

}
