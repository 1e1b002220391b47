/*
 * Mirrors an ASW component's slots through fcAccess_n. start registers the shared ASWData record
 * and pushes in1, in2 and s1. changed pushes them again when one of three named slots changes.
 * Each execute first reports linksFrom through a linkData record, then reads data back and, if
 * that read succeeds, sets the out slot from it. stop unregisters the record.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

//////////////////////////////////////////////////////////////////
//
//  ASW - Analog Switch Component
//
//////////////////////////////////////////////////////////////////
public class ASW extends fcComponent
{
	public ASWData data = new ASWData();
	public linkData links = new linkData();
	public float out;
	public float in1;
	public float in2;
	public byte s1;
	public static Log log;

	@java.lang.Override
	public void writeData()
	{
		GetFullName(data);
		// Same packing as ADemux2: the upper 16 bits come from meta and the lower 16 from id, so
		// meta 0x00010000 with id 0x0007 gives 0x00010007.
		data.meta = (meta & 0xFFFF0000)+((int)id & 0x0000FFFF);
		data.in1 = in1;
		data.in2 = in2;
		data.s1 = s1;
		fcAccess_n.setData(type.name, data, Sys.context);
	}
	
//////////////////////////////////////////////////////////////////
// Lifecycle
//////////////////////////////////////////////////////////////////

  @java.lang.Override
  public void start() 
	{
		GetFullName(data);
		// meta must be set before register, which runs before writeData.
		data.meta = (meta & 0xFFFF0000)+((int)id & 0x0000FFFF);
    fcAccess_n.register(type.name, data, Sys.context);
		writeData();
  }

  @java.lang.Override
  public void stop() 
	{
		GetFullName(data);
    // Unregisters with whatever meta data holds from its last use.
    fcAccess_n.unregister(type.name, data, Sys.context);
  }

//////////////////////////////////////////////////////////////////
// Execution
//////////////////////////////////////////////////////////////////
  @java.lang.Override
  public void changed(Slot slot)
	{
		super.changed(slot);
		boolean dataToWrite = false;
		// writeData runs only for the slots named KitConst.str2, str3 or str4.
		if (slot.name == KitConst.str2) dataToWrite = true;
		if (slot.name == KitConst.str3) dataToWrite = true;
		if (slot.name == KitConst.str4) dataToWrite = true;
		if (dataToWrite)
		{
			writeData();
		}
	}

  @java.lang.Override
  public void execute()
	{
		// Write updated seen links to fcAccess_n
		GetFullName(links);
		links.meta = (meta & 0xFFFF0000)+((int)id & 0x0000FFFF);
		links.linksFrom = linksFrom;
		fcAccess_n.updateLinks(type.name, links, Sys.context);
		// Try to retrieve updated data from fcAccess_n
    	GetFullName(data);
		data.meta = (meta & 0xFFFF0000)+((int)id & 0x0000FFFF);
		// out is updated only when getData returns 1. Otherwise the slot keeps its old value.
		boolean haveData = (fcAccess_n.getData(type.name, data, Sys.context) == 1);
		if (haveData)
		{
			setFloat(KitConst.slotASW_out, data.out);
		}
  }

  @java.lang.Override
  public void _iInit()
	{
    super._iInit();
    type = KitConst.typeASW;
		data._iInit();
		links._iInit();
  }
}
