/*
 * Runs a time average on a native driver. The input, averaging time and scan period are copied
 * into a record and sent on start and whenever one of three matching slots changes. Each execute
 * sends the component's links, then reads the averaged value back into the out slot. start
 * registers before its first data write, and stop unregisters by name.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcData;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class TimeAvg
  extends Component
{
  public void writeData() 
  { 
    data.compName.copyFromStr(name); 
    data.meta = (meta  & 0xffff0000) + (id & 0x0ffff);     
    data.in = in;    
   // Masking and then casting keeps the low 16 bits, so the driver gets the same bit pattern the
   // short field holds.
   data.time = (short) (time & 0xffff);
   data.scanPeriod = (short) (scanPeriod & 0xffff);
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
    writeData |= (slot.name==KitConst.str0);
    writeData |= (slot.name==KitConst.str109);
    writeData |= (slot.name==KitConst.str89);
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
    if( status == 1 )  // component is present on driver
    {      
       setFloat(KitConst.slotTimeAvg_out  , data.out);
    }
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeTimeAvg;
    // Defaults of 1000 for time and 100 for scan period; the writeData in start sends whatever
    // these fields hold at that point.
    time = 1000;
    scanPeriod = 100;
    data._iInit();
    links._iInit();
  }

   public float           out;          
   public float           in;          
   public short           time;         
   public short           scanPeriod;   
   public TimeAvgData       data = new TimeAvgData();
   public linkData        links = new linkData();
  public static Log log;     
} // end class TimeAvg
