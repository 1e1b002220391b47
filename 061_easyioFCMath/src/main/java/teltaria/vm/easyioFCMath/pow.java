package teltaria.vm.easyioFCMath;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class pow
extends fcComponent
{

////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public float out;


  public static Log log;

  public float x;

  public float y;

public PowData data = new PowData();

public linkData links = new linkData();

////////////////////////////////////////////////////////////////
// General Methods
////////////////////////////////////////////////////////////////
  
  public void writeData()
  {
	  GetFullName(data);
	  // For example, meta 0xABCD1234 and id 7 give 0xABCD0007. Only the low 16 bits of id survive.
	  data.meta=(meta&0xFFFF0000)+(id&0xFFFF);


	  data.x=x;

	  	  data.y=y;

	  // Both x and y are sent on every write, whichever one changed.
	  fcAccess_n.setData(type.name, data, Sys.context);

  }

  public void start()
  {
	  GetFullName(data);
		  data.meta=(meta&0xFFFF0000)+(id&0xFFFF);
	  // Register runs before the first write so the library knows this key.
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

    // A change to the slot named by KitConst.str1 or str2 resends both inputs. Other slots,
    // including out, send nothing.
    if ( (slot.name == KitConst.str1) || (slot.name == KitConst.str2) )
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
	  // Any result other than 1 leaves out unchanged for this cycle.
	  if((foundComponent) == (1))
	  {
		  //If found: Copy data from library component to component in this VM
		  setFloat(KitConst.slotpow_out,data.out);
	  }
  } 

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typepow;
    data._iInit();
    links._iInit();
  } 
  
  
 
}
