/*
 * Keeps a native driver in step with this component. start registers it by type name and pushes
 * the tick rate, and a change to the matching slot pushes the rate again. Each execute sends the
 * current links before reading the driver's output. Every driver call is keyed by the name and
 * meta word written into the record just before it.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcData;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class TickTock
  extends Component
{
  public void writeData() 
  { 
    data.compName.copyFromStr(name); 
    // Keeps the upper 16 bits of meta and puts the low 16 bits of id below them: meta 0x00030000
    // with id 5 gives 0x00030005.
    data.meta = (meta  & 0xffff0000) + (id & 0x0ffff);     
    data.ticksPerSec = (byte)ticksPerSec; 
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
    boolean writeData=false; 
    writeData |= (slot.name==KitConst.str108);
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
    // On any other status the out slot keeps its previous value.
    if( status == 1 )  // component is present on driver
    {      
       setBool(KitConst.slotTickTock_out  , data.out);
    }
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeTickTock;
    ticksPerSec = 1;
    data._iInit();
    links._iInit();
  }

   public TickTockData data = new TickTockData();
   public linkData links = new linkData(); 
   public int     ticksPerSec;         
   public byte    out;          
  public static Log log;     
} // end class TickTock
