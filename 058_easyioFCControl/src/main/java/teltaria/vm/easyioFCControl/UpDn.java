/*
 * Counts up or down on a native driver. The input, reset, direction, limit and hold-at-limit
 * settings are copied into a record and sent on start and whenever any of five matching slots
 * changes. Every execute first sends the component's current links, then reads the count back into
 * the out slot. Name and meta are rewritten before each driver call, and stop unregisters by name.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcData;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class UpDn
  extends Component
{

   public void writeData() 
  { 
    data.compName.copyFromStr(name); 
    // As in every other driver call here, the low 16 bits come from id and the upper 16 from meta.
    data.meta = (meta  & 0xffff0000) + (id & 0x0ffff);     
    data.in = in;    
   data.rst = rst;
   data.cDwn = cDwn;    
   data.limit = limit;  
   data.holdAtLimit = holdAtLimit;
    fcAccess_n.setData(type.name, data, Sys.context); 
  }

  public void start()
  {     
    data.compName.copyFromStr(name); 
    data.meta = (meta  & 0xffff0000) + (id & 0x0ffff);     
    fcAccess_n.register(type.name, data, Sys.context); 
    writeData();
  }
   
  public void stop()
  { 
    data.compName.copyFromStr(name); 
    fcAccess_n.unregister(type.name, data, Sys.context); 
  } 

  public void changed(Slot slot)
  {
    super.changed(slot);
    // Starts false and each line ORs in one slot-name match, so a change sends at most one write
    // even if several lines match.
    boolean writeData=false; 
    writeData |= (slot.name==KitConst.str0);
    writeData |= (slot.name==KitConst.str111);
    writeData |= (slot.name==KitConst.str112);
    writeData |= (slot.name==KitConst.str113);
    writeData |= (slot.name==KitConst.str114);
    // A change to any slot other than the five listed is not pushed to the driver.
    if (writeData) writeData();
  }

  public void execute()
  {
    // Get the current links from this component and send all data to driver for processing
    ((fcData)links).compName.copyFromStr(name); 
    ((fcData)links).meta = (meta  & 0xffff0000) + (id & 0x0ffff);
    links.linksFrom=linksFrom; 
    fcAccess_n.updateLinks(type.name, links, Sys.context);

    // Read the output of driver
    data.compName.copyFromStr(name); 
    data.meta = (meta  & 0xffff0000) + (id & 0x0ffff);     
    int status = fcAccess_n.getData( type.name, data, Sys.context); 
    // Otherwise out keeps its last value.
    if( status == 1 )  // component is present on driver
    {      
       setFloat(KitConst.slotUpDn_out  , data.out);
    }
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeUpDn;
    data._iInit();
    links._iInit();
  }

   public float          out;          
   public byte           ovr;          
   public byte           in;           
   public byte           rst;          
   public byte              cDwn;         
   public float         limit;        
   public byte          holdAtLimit;  
   public byte              lastIn;       
   public UpDnData         data = new UpDnData();
   public linkData        links = new linkData();
  public static Log log;     
} // end class UpDn
