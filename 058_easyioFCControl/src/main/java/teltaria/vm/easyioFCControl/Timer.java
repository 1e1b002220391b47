/*
 * Drives a timer that runs on a native driver. The run flag and time are pushed on start and
 * whenever either matching slot changes. execute sends the component's links, then copies the
 * driver's out flag and remaining count into two slots. Name and meta are rewritten into each
 * record before every call, so a rename reaches the next call.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcData;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class Timer
  extends Component
{
   public void writeData() 
  { 
    data.compName.copyFromStr(name); 
    data.meta = (meta  & 0xffff0000) + (id & 0x0ffff);     
    data.run = run;    
    data.time = time;
    fcAccess_n.setData(type.name, data, Sys.context); 
  }

  public void start()
  {     
    data.compName.copyFromStr(name); 
    data.meta = (meta  & 0xffff0000) + (id & 0x0ffff);     
    // Registration happens before the setData that writeData performs right after it.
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
    writeData |= (slot.name==KitConst.str110);
    writeData |= (slot.name==KitConst.str109);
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
    // Both outputs are set together or not at all; on any other status the out and left slots keep
    // their last values.
    if( status == 1 )  // component is present on driver
    {      
       setBool(KitConst.slotTimer_out  , data.out);
       setInt(KitConst.slotTimer_left  , data.left);
    }
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeTimer;
    data._iInit();
    links._iInit();
  }

   public byte           out;          
   public byte           run;          
   public int            time;         
   public int              left;         
   public TimerData        data = new TimerData();
   public linkData        links = new linkData();
  public static Log log;     
} // end class Timer
