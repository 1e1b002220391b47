/*
 * Mirrors an ADemux2 component's slots through fcAccess_n. start registers the shared ADemux2Data
 * record and pushes in and sel. changed pushes them again when one of two named slots changes.
 * Each execute first reports linksFrom through a linkData record, then reads data back and copies
 * out1 and out2 into their slots. stop unregisters the record.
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
//  ADemux2 - Demultiplexer Component
//
//////////////////////////////////////////////////////////////////
public class ADemux2 extends fcComponent
{
	public ADemux2Data data = new ADemux2Data();
	public linkData links = new linkData();
	public float out1;
	public float out2;
	public float in;
	public byte sel;
	public static Log log;

	@java.lang.Override
	public void writeData()
	{
		GetFullName(data);
		// Keeps the upper 16 bits of meta and puts the low 16 bits of id below them, e.g. meta
		// 0x00030000 and id 0x12345 give 0x00032345.
		data.meta = (meta & 0xFFFF0000)+((int)id & 0x0000FFFF);
		data.in = in;
		data.sel = sel;
		fcAccess_n.setData(type.name, data, Sys.context);
	}
	
//////////////////////////////////////////////////////////////////
// Lifecycle
//////////////////////////////////////////////////////////////////

  @java.lang.Override
  public void start() 
	{
		GetFullName(data);
		// Computed here because register runs before writeData fills data.
		data.meta = (meta & 0xFFFF0000)+((int)id & 0x0000FFFF);
    fcAccess_n.register(type.name, data, Sys.context);
		writeData();
  }

  @java.lang.Override
  public void stop() 
	{
		GetFullName(data);
    // data.meta is not recomputed, so unregister uses the value left by the last call.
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
		// Only changes to the slots named KitConst.str0 or KitConst.str1 push data.
		if (slot.name == KitConst.str0) dataToWrite = true;
		if (slot.name == KitConst.str1) dataToWrite = true;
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
		// Any result other than 1 leaves the out1 and out2 slots at their previous values.
		boolean haveData = (fcAccess_n.getData(type.name, data, Sys.context) == 1);
		if (haveData)
		{
			setFloat(KitConst.slotADemux2_out1, data.out1);
			setFloat(KitConst.slotADemux2_out2, data.out2);
		}
  }

  @java.lang.Override
  public void _iInit()
	{
    super._iInit();
    type = KitConst.typeADemux2;
		data._iInit();
		links._iInit();
  }
}
