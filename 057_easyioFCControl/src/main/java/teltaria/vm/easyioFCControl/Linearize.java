/*
 * Relays one float input and ten x/y float pairs to a native plugin through fcAccess_n and brings
 * back one float result. start registers the data record under type.name, then pushes the inputs.
 * changed pushes them again when a listed slot changes. execute sends the link list, then pulls
 * the record back and publishes out only on success, and stop unregisters. Both records get the
 * name and meta again before every native call.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * Linearize.
 */
public class
Linearize extends fcComponent
{ 
  
  public float out;

public float in;
  /**
   * Point pairs that writeData copies into data field by field; nothing here sorts or checks them.
   */
  public float x0, y0, x1, y1;
  public float x2, y2, x3, y3;
  public float x4, y4, x5, y5;
  public float x6, y6, x7, y7;
  public float x8, y8, x9, y9;

  public LinearizeData data = new LinearizeData();
  public linkData links = new linkData();
  public static Log log;
  
  public void writeData()
  {
      GetFullName(data);
      // Keeps the high 16 bits of meta and puts the low 16 bits of id below them, e.g. meta
      // 0x00030000 with id 0x10012 gives 0x00030012.
      data.meta = (meta & 0xffff0000) + (id&0xffff);
      
      data.in = in;
      data.x0 = x0;
      data.y0 = y0;
      data.x1 = x1;
      data.y1 = y1;
      data.x2 = x2;
      data.y2 = y2;
      data.x3 = x3;
      data.y3 = y3;
      data.x4 = x4;
      data.y4 = y4;
      data.x5 = x5;
      data.y5 = y5;
      data.x6 = x6;
      data.y6 = y6;
      data.x7 = x7;
      data.y7 = y7;
      data.x8 = x8;
      data.y8 = y8;
      data.x9 = x9;
      data.y9 = y9;
      
  		// hand the current inputs to the native plugin
  		fcAccess_n.setData(type.name, data, Sys.context);
  }
	 
  public void start()
  {
      GetFullName(data);
      data.meta = (meta & 0xffff0000) + (id&0xffff);
      // Register ourself with the C share plugin 
      fcAccess_n.register(type.name, data, Sys.context);
      
      // The push follows register so the plugin holds the current inputs before the first execute.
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
      
      // Twenty-one names, one per field writeData copies; they are compared by reference, so the
      // slot's name must be the same instance as the KitConst constant.
      if (slot.name==KitConst.str0||
          slot.name==KitConst.str50||
          slot.name==KitConst.str51||
          slot.name==KitConst.str52||
          slot.name==KitConst.str53||
          slot.name==KitConst.str54||
          slot.name==KitConst.str55||
          slot.name==KitConst.str56||
          slot.name==KitConst.str57||
          slot.name==KitConst.str58||
          slot.name==KitConst.str59||
          slot.name==KitConst.str60||
          slot.name==KitConst.str61||
          slot.name==KitConst.str62||
          slot.name==KitConst.str63||
          slot.name==KitConst.str64||
          slot.name==KitConst.str65||
          slot.name==KitConst.str66||
          slot.name==KitConst.str67||
          slot.name==KitConst.str68||
          slot.name==KitConst.str69)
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

      // Any other return leaves the out slot at its previous value.
      if (ok==1)
      {
          setFloat(KitConst.slotLinearize_out,data.out);   
      }
  }
  
  
  public void _iInit()
  {
      super._iInit();

      // Every native call is keyed on type.name, so type must be set before start runs.
      type = KitConst.typeLinearize;
      
      data._iInit();
      links._iInit();
  }
  
}
