/*
 * Sends a float in and a byte reset flag to a native plugin through fcAccess_n and reads back two
 * floats, minOut and maxOut. start registers data under type.name, then pushes the inputs, and
 * changed pushes them again when either listed slot changes. execute sends the link list, then
 * pulls the record and writes both output slots together only when the pull returns 1. stop
 * unregisters.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * MinMax.
 */
public class
MinMax extends fcComponent
{ 
  
  public float minOut;
  public float maxOut;

public float in;
public byte reset;

  public MinMaxData data = new MinMaxData();
  public linkData links = new linkData();
  public static Log log;
  
  public void writeData()
  {
      GetFullName(data);
      // Keeps meta's high 16 bits and takes id's low 16, e.g. 0x00010000 and id 0x2A give
      // 0x0001002A.
      data.meta = (meta & 0xffff0000) + (id&0xffff);
      
      data.in = in;
      data.reset = reset;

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
      
      // Slot names are matched by reference, not by string content.
      if ( slot.name==KitConst.str0||
           slot.name==KitConst.str24)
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

      // Both outputs are set from the same pull, so they never come from different calls.
      if (ok==1)
      {
          setFloat(KitConst.slotMinMax_minOut,data.minOut);   
          setFloat(KitConst.slotMinMax_maxOut,data.maxOut);   
      }
  }
  
  
  public void _iInit()
  {
      super._iInit();

      type = KitConst.typeMinMax;
      
      data._iInit();
      links._iInit();
  }
  
}
