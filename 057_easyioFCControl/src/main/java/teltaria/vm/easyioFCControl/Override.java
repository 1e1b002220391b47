/*
 * Mirrors an override component into an external store through fcAccess_n, keyed by type name and
 * full name. start registers the component, then pushes its settings. changed pushes them again
 * when overrideTime or trigger is edited. execute sends the current links each cycle and copies
 * out and remainTime back when new data arrives. stop unregisters.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class Override extends fcComponent
{
  public byte out;
  public short remainTime;
  public short overrideTime;
  public byte trigger;
  public OverrideData data=new OverrideData();
  public linkData links=new linkData();
  public static Log log;

	public void writeData()
	{
		this.GetFullName(data);
		// Keeps the high 16 bits of meta and puts the low 16 bits of id beneath them; for example,
		// meta 0x00020000 and id 0x12345 give 0x00022345.
		data.meta =(meta &0xffff0000)+(id&0x0000ffff);	
		data.overrideTime = (short)( overrideTime &  0xffff);
		data.trigger = trigger;


		fcAccess_n.setData(type.name, data, Sys.context);
	}

  public void start()
  {
	  	this.GetFullName(data);
		data.meta =(meta &0xffff0000)+(id&0x0000ffff);	
	    fcAccess_n.register(type.name, data, Sys.context);
		this.writeData();
  }

  public void stop()
  {
	  	this.GetFullName(data);
	    fcAccess_n.unregister(type.name, data, Sys.context);
  }


  public void changed(Slot slot)
  {
    super.changed(slot);

	if
	(slot.name == KitConst.slotOverride_overrideTime.name || slot.name == KitConst.slotOverride_trigger.name)
	{ 
		this.writeData();
	}

  }
  
  
  
  public void execute()
  {
	this.GetFullName(links);
	links.meta =(meta &0xffff0000)+(id&0x0000ffff);		
	links.linksFrom=linksFrom;
    fcAccess_n.updateLinks(type.name, links, Sys.context);

	 this.GetFullName(data);
	 data.meta =(meta &0xffff0000)+(id&0x0000ffff);	
    int ret2 = fcAccess_n.getData(type.name, data, Sys.context);

	// 1 means new data is available
	if(ret2 == 1)
	{
		    setBool(KitConst.slotOverride_out,  data.out);
		    // The mask turns a negative short into 0..65535 before it reaches setInt.
		    setInt(KitConst.slotOverride_remainTime,  data.remainTime & 0xffff);
	}

  }

  public void _iInit()
  {
	super._iInit();
    type = KitConst.typeOverride;
    out     = 0;
    // Defaults to 15; start's writeData sends this value to the store.
    overrideTime    = 15;
	data._iInit();
	links._iInit();
  }

}
