/*
 * Connects one Modbus TCP device component to the MbTCP native layer. The point methods pass a
 * network index, a device index and a point index straight through. start() finds the parent TCP
 * network and caches it in net. It then registers the device, stores the returned handle in the
 * index slot, and sends the data order, IP address and port before enabling the device. changed()
 * re-sends only the settings tied to the slot that changed, and execute() polls the device's link
 * status each cycle. Lifecycle methods make device-level MbTCP calls only when both net.index and
 * the device index differ from -1.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusTCPDevice extends ModbusDevice {
	public int registerPoint(int networkIndex, int deviceIndex, int index) {
		return MbTCP.registerPoint(networkIndex, deviceIndex, index);
	}

	public int unregisterPoint(int networkIndex, int deviceIndex, int index) {
		return MbTCP.unregisterPoint(networkIndex, deviceIndex, index);
	}

	public int enablePoint(int networkIndex, int deviceIndex, int index, byte value) {
		// Any nonzero byte becomes 1, so the native layer only ever receives 0 or 1.
		return MbTCP.enablePoint(networkIndex, deviceIndex, index, value != 0 ? 1 : 0);
	}

	public int subscribePoint(int networkIndex, int deviceIndex, int index, int pointType, int slotAddress, int slotType) {
		return MbTCP.subscribePoint(networkIndex, deviceIndex, index, pointType, slotAddress, slotType);
	}

	public int getException(int networkIndex, int deviceIndex, int index) {
		return MbTCP.getException(networkIndex, deviceIndex, index);
	}

	public byte getBooleanValue(int networkIndex, int deviceIndex, int index) {
		// The native result is reduced to 0 or 1, so callers never see other values.
		return MbTCP.getBooleanValue(networkIndex,deviceIndex,index) == 0 ? (byte)0 : (byte)1;
	}

	public float getAnalogValue(int networkIndex, int deviceIndex, int index) {
		return MbTCP.getAnalogValue(networkIndex, deviceIndex, index);
	}

	public int setWriteInteger(int networkIndex, int deviceIndex, int index, int value, int slotType) {
		return MbTCP.setWriteInteger(networkIndex, deviceIndex, index, value, slotType);
	}

	public int setWriteFloat(int networkIndex, int deviceIndex, int index, int value, float f) {
		return MbTCP.setWriteFloat(networkIndex, deviceIndex, index, value, f);
	}

	public ModbusTCPDevice() {
		this.ipAddress = new Buf();
		this.ipAddr = new ModbusIpAddr();
	}

	public void start() {
		super.start();
		// net is looked up only while null and then reused; the lookup yields null unless the
		// parent is a ModbusTCPNetwork.
		boolean safe_net = this.net == null ? true : false;
		if(safe_net){
			this.net = this.tcpNetwork();
			if((this.net == null ? true : false) || (this.net.type.is(KitConst.typeModbusTCPNetwork) ^ 1) != 0){
				// Error no network to assign to
				this.setInt(KitConst.slotModbusDevice_status, 4);
				return;
			}
		}
		// A network index of -1 means the network holds no native handle, so registration is
		// skipped and the status slot is left as it is.
		if((this.net.index != -1 ? 0 : 1) != 0)

		{
			return;
		}
		// Only the low 16 bits of id form the key, so an id of 0x12345 registers as 0x2345; the
		// check below tests super.index for -1.
		this.setInt(KitConst.slotModbusDevice_index,
				MbTCP.registerDevice(this.net.index, (int)((this.id & 0xffff))));

		if((super.index != -1 ? 0 : 1) != 0)

		{
			return;
		}
		// Status starts at 0 when enabled and 3 when disabled; an address that fails to parse then
		// replaces it with 2.
		this.setInt(KitConst.slotModbusDevice_status,
				(super.enable != 0) ? 0 : 3);

		MbTCP.setDataOrder(this.net.index, super.index,
				super.address, (super.floatByteOrder3210 != 0) ? 1 : 0, (super.longByteOrder3210 != 0) ? 1 : 0);

		// A nonzero parse result means the text was accepted, and only then are address and port
		// sent. Otherwise the device is forced disabled, so it cannot poll without a valid
		// address.
		if(this.ipAddr.parse(Buf_n.toStr(this.ipAddress, Sys.context))
				!= 0)

		{
			MbTCP.setIpAddress(this.net.index, super.index, this.ipAddr, this.port);
			MbTCP.enableDevice(this.net.index, super.index, (super.enable != 0) ? 1 : 0);
		}

		else

		{
			MbTCP.enableDevice(this.net.index, super.index, 0);
			this.setInt(KitConst.slotModbusDevice_status, 2);
		}

	}

	public void stop() {
		boolean safe_net = this.net == null ? true : false;
		if(safe_net){
			this.net = this.tcpNetwork();
		}
		// Without a TCP network only the base stop runs, because no native device can have been
		// registered.
		if((this.net == null ? true : false) || (this.net.type.is(KitConst.typeModbusTCPNetwork) ^ 1) != 0){

			super.stop();
			return;

		}
		else if (((this.net.index != -1 ? 0 : 1) != 0) || ((super.index != -1 ? 0 : 1) != 0))
		{
			return;
		}
		// The device is disabled before it is unregistered, so polling has stopped when the handle
		// is released.
		MbTCP.enableDevice(this.net.index, super.index, 0);
		MbTCP.unregisterDevice(this.net.index, super.index);
		super.stop();
	}

	public void ping() {
		boolean safe_net = this.net == null ? true : false;
		if(safe_net){
			this.net = this.tcpNetwork();
		}
		if((this.net == null ? true : false) || (this.net.type.is(KitConst.typeModbusTCPNetwork) ^ 1) != 0){
			return;
		}
		if((this.net.index != -1 ? 0 : 1) != 0)
		{
			return;
		}
		if((super.index != -1 ? 0 : 1) != 0)

		{
			return;
		}
		MbTCP.pingDevice(this.net.index, super.index);

	}

	public void changed(Slot slot) {
		super.changed(slot);
		// Status 4 is the no-network state that start() writes, so slot edits are ignored until a
		// restart.
		boolean noIdx = (super.index != -1 ? 0 : 1) != 0;
		boolean isFault = (super.status != 4 ? 0 : 1) != 0;
		if(noIdx || isFault)
		{
			return;
		}
		boolean safe_net = this.net == null ? true : false;
		if(safe_net){
			this.net = this.tcpNetwork();
		}
		if((this.net == null ? true : false) || (this.net.type.is(KitConst.typeModbusTCPNetwork) ^ 1) != 0){
			return;
		}else if ((this.net.index != -1 ? 0 : 1) != 0)
		{
			return;
		}
		// Slot names are compared with !=, which checks identity against the KitConst constants
		// rather than text.
		if((slot.name != KitConst.str0 ? 0 : 1) != 0)
		{
			this.setInt(KitConst.slotModbusDevice_status,
					(super.enable != 0) ? 0 : 3);
			MbTCP.enableDevice(this.net.index, super.index, (super.enable != 0) ? 1 : 0);

		}

		else if ((slot.name != KitConst.str16 ? 0 : 1) != 0 || (slot.name != KitConst.str17 ? 0 : 1) != 0)
		{
			// If the edited address fails to parse, nothing is sent and the status is not touched,
			// so the native layer keeps the last good address.
			if(this.ipAddr.parse(Buf_n.toStr(this.ipAddress, Sys.context))
					!= 0)

			{
				MbTCP.setIpAddress(this.net.index, super.index, this.ipAddr, this.port);
			}
			
		}
		else if ((slot.name != KitConst.str1 ? 0 : 1) != 0 || (slot.name != KitConst.str6 ? 0 : 1) != 0 || (slot.name != KitConst.str7 ? 0 : 1) != 0)
		{
			MbTCP.setDataOrder(this.net.index, super.index,
					super.address, (super.floatByteOrder3210 != 0) ? 1 : 0, (super.longByteOrder3210 != 0) ? 1 : 0);
		}

	}

	public void execute() {
		super.execute();
		// Any enable value other than exactly 1 skips polling, and lastStatus is not updated
		// either.
		if((super.enable ^ 1) != 0)
		{
			return;

		}
		if((super.status != 4 ? false : true))
		{
			return;
		}
		boolean safe_net = this.net == null ? true : false;
		if(safe_net){
			this.net = this.tcpNetwork();
		}
		if((this.net == null ? false : true) && this.net.type.is(KitConst.typeModbusTCPNetwork) != 0
				&& ((this.net.index != -1) && (super.index != -1)))
		{
			// Native status 1 maps to slot status 0, and any other value maps to 1.
			if((MbTCP.getDeviceStatus(this.net.index, super.index) != 1 ? false : true))
			{
				this.setInt(KitConst.slotModbusDevice_status, 0);

			}

			else

			{
				this.setInt(KitConst.slotModbusDevice_status, 1);

			}

		}
		// Points are told only on transitions, with 1 when status is 1 and 0 otherwise; a change
		// from 0 to 1 passes 1.
		if(super.lastStatus != super.status)
		{

			this.updatePointsStatus(super.status != 1 ? (byte)0 : (byte)1);

		}
		super.lastStatus = super.status;
	}

	public int port;

	public Buf ipAddress;

	public ModbusIpAddr ipAddr;

	public ModbusTCPNetwork net;

	private ModbusTCPNetwork tcpNetwork() {
		Object n = this.getModbusNetwork();
		return n instanceof ModbusTCPNetwork ? (ModbusTCPNetwork)n : null;
	}

	public void _iInit() {
		super._iInit();
		this.type = KitConst.typeModbusTCPDevice;
		this.ipAddress._iInit(16);

		this.ipAddress.copyFromStr(KitConst.str18);
		// 502 is the standard Modbus TCP port.
		this.port = 502;
		this.ipAddr._iInit();
	}

}
