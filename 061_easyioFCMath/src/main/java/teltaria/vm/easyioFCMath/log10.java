package teltaria.vm.easyioFCMath;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class log10
extends fcComponent
{

////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public float out;


  public static Log log;

  public float in;

public Log10Data data = new Log10Data();

public linkData links = new linkData();

////////////////////////////////////////////////////////////////
// General Methods
////////////////////////////////////////////////////////////////
  
  public void writeData()
  {
	  GetFullName(data);
	  // This is the same key as in start, stop and execute. Ids that differ only above bit 15
	  // produce the same meta.
	  data.meta=(meta&0xFFFF0000)+(id&0xFFFF);


	  data.in=in;

	  fcAccess_n.setData(type.name, data, Sys.context);

  }

  public void start()
  {
	  GetFullName(data);
		  data.meta=(meta&0xFFFF0000)+(id&0xFFFF);
	  fcAccess_n.register(type.name, data, Sys.context);
	  writeData(); //Immediately send the initialised data to the libary
  }

  public void stop()
  {
	  GetFullName(data);
	  // The name is refreshed first so it matches the key used when registering.
	  fcAccess_n.unregister(type.name, data, Sys.context);
  }

  public void changed(Slot slot)
  {
    super.changed(slot);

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
	  
	  // Links are pushed on every execute cycle, before the data is read back.
	  fcAccess_n.updateLinks(type.name, links, Sys.context);
  	
	  //Find my data in the library
	  GetFullName(data);
	  data.meta=(meta&0xFFFF0000)+(id&0xFFFF);
	  int foundComponent=(int) fcAccess_n.getData(type.name, data, Sys.context);
	  // Out is written only when the library reports the record as found (1). Otherwise it keeps
	  // its previous value.
	  if((foundComponent) == (1))
	  {
		  //If found: Copy data from library component to component in this VM
		  setFloat(KitConst.slotlog10_out,data.out);
	  }
  } 

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typelog10;
    // super._iInit runs first, then type is set before data and links are initialised.
    data._iInit();
    links._iInit();
  } 
  
  
 
}
