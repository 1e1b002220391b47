/*
 * Bridges a drive component to a record held through fcAccess_n, keyed by type name plus a
 * compName and meta pair. start registers the record and pushes configuration, changed pushes it
 * again when one of seven input slots changes, and stop unregisters it. execute first sends the
 * current links, then reads the record back and copies open, close and position into output slots
 * only when getData returns 1.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class Drive extends Component {
	public byte open;
	public byte close;
	public short pos;
	public float in;
	public float feedback;

	public byte fb;
	public float highScale;
	public float lowScale;
	public float hystr;
	public short travelTime;

	public DriveData data = new DriveData();
	public linkData links = new linkData();

	static public Log log;

	public void writeData() {
		data.compName.copyFromStr(name);
		// Keeps the high 16 bits of meta and puts the low 16 bits of id below them; meta
		// 0x00020000 with id 0x1234 gives 0x00021234.
		data.meta = (meta & 0xffff0000) + (id & 0x0000ffff);
		data.DriveFeedback = fb;
		data.DriveTravelTime = (short) (travelTime & 0x0000ffff);
		data.DriveAIInput = in;
		data.DriveFBInput = feedback;
		data.DriveHighScale = highScale;
		data.DriveLowScale = lowScale;
		data.DriveHystr = hystr;
		fcAccess_n.setData(type.name, data, Sys.context);
	}

	public void start() {
		data.compName.copyFromStr(name);
		data.meta = (meta & 0xffff0000) + (id & 0x0000ffff);
		fcAccess_n.register(type.name, data, Sys.context);
		writeData();
	}

	public void stop() {
		data.compName.copyFromStr(name);
		fcAccess_n.unregister(type.name, data, Sys.context);
	}

	public void changed(Slot slot) {
		super.changed(slot);
		// Names are compared by reference against the shared constants for fb, travelTime, in,
		// feedback, highScale, lowScale and hystr.
		if (slot.name == KitConst.str0
				|| slot.name == KitConst.str1
				|| slot.name == KitConst.str2
				|| slot.name == KitConst.str3
				|| slot.name == KitConst.str4
				|| slot.name == KitConst.str5
				|| slot.name == KitConst.str6
						)
			writeData();
	}

	public void execute() {
		links.compName.copyFromStr(name);
		links.meta = (meta & 0xffff0000)
				+ (id & 0x0000ffff);
		links.linksFrom = linksFrom;
		fcAccess_n.updateLinks(type.name, links, Sys.context);
		data.compName.copyFromStr(name);
		data.meta = (meta & 0xffff0000) + (id & 0x0000ffff);
		boolean b = fcAccess_n.getData(type.name, data, Sys.context) == 1;
		if (b) {
			// write output slots

			setBool(KitConst.slotDrive_open, data.DriveOpenState);
			setBool(KitConst.slotDrive_close, data.DriveCloseState);
			// Masking reads the short as unsigned, so a stored -1 becomes 65535.
			setInt(KitConst.slotDrive_pos, data.DriveCurrentPos & 0x0000ffff);

		}

	}

	public void _iInit() {
		{
			super._iInit();
			super.type = KitConst.typeDrive;
			highScale = 100.000000f;
			lowScale = 0.000000f;
			hystr = 5.000000f;
			travelTime = 30;
		}
		data._iInit();
		links._iInit();
	}
}
