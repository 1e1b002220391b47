package teltaria.vm.easyioFCMath;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class squareroot
extends fcComponent
{

////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public float out;


  public static Log log;

  public float in;

public SquareRootData data = new SquareRootData();

public linkData links = new linkData();

////////////////////////////////////////////////////////////////
// General Methods
////////////////////////////////////////////////////////////////
  
  public void writeData()
  {
	  GetFullName(data);
	  // The top 16 bits come from meta and the low 16 from id. For example, meta 0x00050000 and id
	  // 0x12 give 0x00050012.
	  data.meta=(meta&0xFFFF0000)+(id&0xFFFF);

	  data.in=in;

	  fcAccess_n.setData(type.name, data, Sys.context);

  }

  public void start()
  {
	  GetFullName(data);
		  data.meta=(meta&0xFFFF0000)+(id&0xFFFF);
	  // Registering first means the following writeData updates an existing record.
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

    // Only the slot named by KitConst.str0 triggers a write. Changes to out do not.
    if ( (slot.name == KitConst.str0) )
    {
    	writeData(); //We call the method to update the data that lives in the libary.
    }
  }
  
  /**
   * Each cycle pushes links first, then reads the result back by the same name and meta.
   */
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
	  // Out changes only when the lookup returns 1.
	  if((foundComponent) == (1))
	  {
		  //If found: Copy data from library component to component in this VM
		  setFloat(KitConst.slotsquareroot_out,data.out);
	  }
  } 

  public void _iInit()
  {
    super._iInit();
    // type must be set here because every library call passes type.name.
    type = KitConst.typesquareroot;
    data._iInit();
    links._iInit();
  } 
  
  
 
}
