/*
 * Mirrors a thermostat component's slots into a ThermostatData record that is exchanged through
 * fcAccess_n under the component's type name. start registers the record and pushes the current
 * values, changed pushes them again when one of six listed slots changes, and stop unregisters it.
 * Each execute first sends the component's linksFrom in a separate linkData record, then reads the
 * data record back and, when the read returns 1, copies its values into the slots. _iInit sets the
 * type whose name keys every one of these calls.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcData;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class Thermostat
  extends Component
{
  /**
   * Record sent and read back through fcAccess_n; its identity fields are refreshed from name and
   * id before each call.
   */
  public ThermostatData  data  = new ThermostatData();
  public linkData      links = new linkData();

  
  /**
   * Only read back from data in execute; writeData does not send it.
   */
  public byte    out;               //  bit     0 
  public byte    enable;            //  bit     0 
  public byte    mode;              //  bit     0 
  public float   cv;               //  out     0 
  public float   sp;               //  in      0 
  public float   cutIn;            //  in      0 
  public float   cutOut;           //  in      0 

  

  public static Log log;
  
  //////////////////////////////////////////////////////////////////////////
  // Accessor
  //////////////////////////////////////////////////////////////////////////

  public  void  writeData()
  {
    data.compName.copyFromStr(name);
    // Keeps the upper 16 bits of meta and puts the low 16 bits of id below them, e.g. meta
    // 0x00030000 and id 5 give 0x00030005.
    data.meta = (meta & 0xffff0000) + (id & 0xffff);
    
    data.enable = enable;
    // The mode slot travels in the record's bAction field.
    data.bAction = mode;
    data.cv = cv;
    data.sp = sp;
    data.cutIn = cutIn;
    data.cutOut = cutOut;
    
    fcAccess_n.setData(type.name, (fcData)data, Sys.context);
  }
  
  //////////////////////////////////////////////////////////////////////////
  // Activity
  //////////////////////////////////////////////////////////////////////////

  public void start()
  {
    data.compName.copyFromStr(name);
    data.meta = (meta & 0xffff0000) + (id & 0xffff);
    
    fcAccess_n.register(type.name, data, Sys.context);
    writeData();
  }
  
  public void stop()
  {
    data.compName.copyFromStr(name);
    fcAccess_n.unregister(type.name, data, Sys.context);
  }

  ////////////////////////////////////////////////////////////////
  // changed
  //for user data check
  ////////////////////////////////////////////////////////////////  
  public void changed(Slot slot)
  {
      // Base handling runs before the values are pushed.
      super.changed(slot);
    
      // Only these six slots trigger a push; any other slot change stays unsent until one of them
      // changes or start runs.
      if ((slot.name == KitConst.str10) | (slot.name == KitConst.str46) |
          (slot.name == KitConst.str47) | (slot.name == KitConst.str48) |
          (slot.name == KitConst.str49) | (slot.name == KitConst.str50))
      {
        writeData();
      }      
  }   
  
  //////////////////////////////////////////////////////////////////////////
  // Execute
  //////////////////////////////////////////////////////////////////////////
  
  public void execute()
  {
    ((fcData)links).compName.copyFromStr(name);
    ((fcData)links).meta = (meta & 0xffff0000) + (id & 0xffff);
    
    links.linksFrom = linksFrom;
    
    // Links are sent before the data read, both under the same type name.
    fcAccess_n.updateLinks(type.name, links, Sys.context);
    
    data.compName.copyFromStr(name);
    data.meta = (meta & 0xffff0000) + (id & 0xffff);
    
    byte ret = fcAccess_n.getData(type.name, data, Sys.context);
    
    // Any other return leaves every slot unchanged for this cycle.
    if(ret == 1)
    {
      // Byte fields are applied as booleans through setBool.
      setBool(KitConst.slotThermostat_out, data.out);
      
      setBool(KitConst.slotThermostat_enable, data.enable);
      setBool(KitConst.slotThermostat_mode, data.bAction);
      
      setFloat(KitConst.slotThermostat_cv, data.cv);
      setFloat(KitConst.slotThermostat_sp, data.sp);
      setFloat(KitConst.slotThermostat_cutIn, data.cutIn);
      setFloat(KitConst.slotThermostat_cutOut, data.cutOut);
    }
  }  
  
  //////////////////////////////////////////////////////////////////////////
  // _iInit
  //////////////////////////////////////////////////////////////////////////
  
  public  void  _iInit()
  {
    super._iInit();
    
    // type.name keys every later fcAccess_n call.
    type = KitConst.typeThermostat;
    data._iInit();
    links._iInit();
  }  
}
