package teltaria.vm.easyioFCMath;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class log
extends fcComponent
{

////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public float out;


  public static Log log;

  public float in;

public LogData data = new LogData();

public linkData links = new linkData();

////////////////////////////////////////////////////////////////
// General Methods
////////////////////////////////////////////////////////////////
  
  public void writeData()
  {
	  GetFullName(data);
	  // Keeps the top 16 bits of meta and puts the low 16 bits of id under them. For example, meta
	  // 0x00120000 and id 0x00030005 give 0x00120005. The masks never overlap, so + acts like |.
	  data.meta=(meta&0xFFFF0000)+(id&0xFFFF);
	  data.in=in;

	  fcAccess_n.setData(type.name, data, Sys.context);

  }

  public void start()
  {
	  GetFullName(data);
		  data.meta=(meta&0xFFFF0000)+(id&0xFFFF);
	  // Register comes before writeData so the library already holds this key when the first input
	  // is pushed.
	  fcAccess_n.register(type.name, data, Sys.context);
	  writeData(); //Immediately send the initialised data to the libary
  }

  public void stop()
  {
	  GetFullName(data);
	  fcAccess_n.unregister(type.name, data, Sys.context);
  }

  public void changed(Slot slot)
  {
    super.changed(slot);

    // Only the slot named by KitConst.str0 pushes data. The name is compared by reference, not by
    // content.
    if ( (slot.name == KitConst.str0) )
    {
    	writeData(); //We call the method to update the data that lives in the libary.
    }
  }
  
  public void execute()
  {
      //update links information
	  GetFullName(links);
	  links.meta=(meta&0xFFFF0000)+(id&0xFFFF);
	  links.linksFrom=linksFrom;
	  
	  fcAccess_n.updateLinks(type.name, links, Sys.context);
  	
	  //Find my data in the library
	  GetFullName(data);
	  data.meta=(meta&0xFFFF0000)+(id&0xFFFF);
	  int foundComponent=(int) fcAccess_n.getData(type.name, data, Sys.context);
	  // Any result other than 1 leaves out at its last value.
	  if((foundComponent) == (1))
	  {
		  //If found: Copy data from library component to component in this VM
		  setFloat(KitConst.slotlog_out,data.out);
	  }
  } 

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typelog;
    data._iInit();
    links._iInit();
  } 
  
  
 
}
