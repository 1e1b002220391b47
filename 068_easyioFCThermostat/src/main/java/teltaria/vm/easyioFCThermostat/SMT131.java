/*
 * Links this thermostat component's slots to a native field-controller layer through fcAccess_n,
 * keyed by type name and a reused SMT131Data record. start registers the record and pushes
 * configuration, stop unregisters it, and changed pushes configuration again when one of twelve
 * listed slots changes. Each execute call sends the link list, then reads the record back into
 * status slots.
 */
package teltaria.vm.easyioFCThermostat;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcData;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
  * S-MT131 thermostat component class
  */
public class SMT131
	extends LCDThermostatComponent
{
	public void loaded()
	{
		// A nonzero result from Check sets the inherited bAutoDelete flag.
		if(Check(this) != 0)
			super.bAutoDelete = 1;
	}
	public void writeData()
	{
		GetFullName((fcData) data);
		// Keeps the upper 16 bits of meta and puts the low 16 bits of id below them; for example,
		// meta 0x00030005 and id 0x12 give 0x00030012.
		data.meta = (meta & ~0xffff) + (id & 0xffff);
		data.enable = enable;
		data.slaveId = (byte) (slaveId & 0xff);
		data.baudRate = (byte) (baudRate & 0xffff);
		data.parity = (byte) (parity & 0xffff);
		data.stopBit = (byte) (stopBit & 0xffff);
		data.occupancySts = occupancySts;
		data.hvacSts = hvacSts;
		data.fanSts = fanSts;
		data.unoccupiedFanMode = (byte) (unoccupiedFanMode & 0xff);
		data.unoccupiedHeatSetpoint = (byte) (unoccupiedHeatSetpoint & 0xff);
		data.unoccupiedColdSetpoint = (byte) (unoccupiedColdSetpoint & 0xff);
		data.setpoint = setpoint;

		// onlineSts, diSts, tempValue and remoteSensorValue are not copied here; they only come
		// back through execute.
		fcAccess_n.setData(type.name, data, Sys.context);
	}

	public void start()
	{
		GetFullName((fcData) data);
		data.meta = (meta & ~0xffff) + (id & 0xffff);
		// Registration happens before writeData, so the first setData call refers to a record that
		// is already registered.
		fcAccess_n.register(type.name, data, Sys.context);
		writeData();
	}

	public void stop()
	{
		GetFullName((fcData) data);
		fcAccess_n.unregister(type.name, data, Sys.context);
	}
	
	public void changed(Slot slot)
	{
		super.changed(slot);
		// Slot names are compared by reference against the twelve KitConst names. Any match
		// resends every configuration field, not just the one that changed.
		boolean bl = slot.name == KitConst.str0;
		bl = bl || (slot.name == KitConst.str1);
		bl = bl || (slot.name == KitConst.str2);
		bl = bl || (slot.name == KitConst.str3);
		bl = bl || (slot.name == KitConst.str4);
		bl = bl || (slot.name == KitConst.str5);
		bl = bl || (slot.name == KitConst.str6);
		bl = bl || (slot.name == KitConst.str7);
		bl = bl || (slot.name == KitConst.str8);
		bl = bl || (slot.name == KitConst.str9);
		bl = bl || (slot.name == KitConst.str10);
		bl = bl || (slot.name == KitConst.str11);
		if(bl)
			writeData();
	}
	
	public void execute()
	{
		GetFullName((fcData) links);
		links.meta = (meta & ~0xffff) + (id & 0xffff);
		links.linksFrom = this.linksFrom;
		fcAccess_n.updateLinks(type.name, links, Sys.context);

		GetFullName((fcData) data);
		data.meta = (meta & ~0xffff) + (id & 0xffff);
		// Slots are updated only when getData returns 1; otherwise they keep their previous
		// values.
		if(fcAccess_n.getData(type.name, data, Sys.context) == 1)
		{
			setBool(KitConst.slotSMT131_onlineSts, data.onlineSts);
			setFloat(KitConst.slotSMT131_occupancySts, data.occupancySts);
			setFloat(KitConst.slotSMT131_hvacSts, data.hvacSts);
			setFloat(KitConst.slotSMT131_fanSts, data.fanSts);
			// Masking with 0xff turns the signed byte into a value from 0 to 255; for example,
			// byte -56 becomes 200.
			setInt(KitConst.slotSMT131_unoccupiedFanMode, data.unoccupiedFanMode & 0xff);
			setInt(KitConst.slotSMT131_unoccupiedHeatSetpoint, data.unoccupiedHeatSetpoint & 0xff);
			setInt(KitConst.slotSMT131_unoccupiedColdSetpoint, data.unoccupiedColdSetpoint & 0xff);
			setFloat(KitConst.slotSMT131_diSts, data.diSts);
			setFloat(KitConst.slotSMT131_tempValue, data.tempValue);
			setFloat(KitConst.slotSMT131_setpoint, data.setpoint);
			setFloat(KitConst.slotSMT131_remoteSensorValue, data.remoteSensorValue);
		}
	}
	
	/* enum strings for the property baudRate */
	public static StrRef baudrateRange;

	/* enum strings for the property parity */
	public static StrRef parityRange;

	/* enum strings for the property stopBit */
	public static StrRef stopbitRange;

	public byte enable;
	public byte slaveId;
	public byte onlineSts;
	public short baudRate;
	public short parity;
	public short stopBit;
	public byte unoccupiedFanMode;
	public byte unoccupiedHeatSetpoint;
	public byte unoccupiedColdSetpoint;
	public float occupancySts;
	public float hvacSts;
	public float fanSts;
	public float diSts;
	public float setpoint;
	public float tempValue;
	public float remoteSensorValue;

	public SMT131Data data = new SMT131Data();
	public linkData links = new linkData();

	public static Log log;
	
	public void _iInit()
	{
		super._iInit();
		type = KitConst.typeSMT131;
		
		// slaveId starts at 7, and the other communication settings start at 0.
		slaveId = 7;
		onlineSts = 0;
		baudRate = 0;
		parity = 0;
		stopBit = 0;
		
		data._iInit();
		links._iInit();
	}
}
