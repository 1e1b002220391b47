/*
 * Hands a byte input, a float pulseWidth and a byte canRetrig flag to a native plugin through
 * fcAccess_n and writes the byte it returns in data.out to the out slot through setBool. start
 * registers data under type.name and sends the inputs. changed resends them when any of three
 * watched slots changes, execute updates links before reading back, and stop unregisters.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * OneShot.
 */
public class
OneShot extends fcComponent
{ 
  
  public byte out;

public byte in;
public float pulseWidth;
public byte canRetrig;

  public OneShotData data = new OneShotData();
  public linkData links = new linkData();
  public static Log log;
  
  public void writeData()
  {
      GetFullName(data);
      // Keeps meta's high 16 bits and replaces the low 16 with id's, e.g. 0x00080000 with id
      // 0x10005 gives 0x00080005.
      data.meta = (meta & 0xffff0000) + (id&0xffff);
      
      data.in = in;
      data.pulseWidth = pulseWidth;
      data.canRetrig = canRetrig;
      
  		// hand the current inputs to the native plugin
  		fcAccess_n.setData(type.name, data, Sys.context);
  }
	 
  public void start()
  {
      GetFullName(data);
      data.meta = (meta & 0xffff0000) + (id&0xffff);
      // Register ourself with the C share plugin 
      fcAccess_n.register(type.name, data, Sys.context);
      
      writeData();
  }

  public void stop()
  {
      GetFullName(data);
      fcAccess_n.unregister(type.name, data, Sys.context);
  }

  public void changed(Slot slot)
  {
      super.changed(slot);
      
      // All three names are compared by reference, not by content.
      if (slot.name==KitConst.str0||
          slot.name==KitConst.str83||
          slot.name==KitConst.str84)
      {
          writeData();
      }
  }
  
  public void execute()
  {
      
      GetFullName(links);
      links.meta = (meta & 0xffff0000) + (id&0xffff);
      links.linksFrom = linksFrom;

      fcAccess_n.updateLinks(type.name, links, Sys.context);
      

      GetFullName(data);
      data.meta = (meta & 0xffff0000) + (id&0xffff);
      int ok = fcAccess_n.getData(type.name, data, Sys.context);

      // If getData returns anything but 1, out keeps its previous value.
      if (ok==1)
      {
          setBool(KitConst.slotOneShot_out,data.out);   
      }
  }
  
  
  public void _iInit()
  {
      super._iInit();

      type = KitConst.typeOneShot;
      
      data._iInit();
      links._iInit();
  }
  
}
