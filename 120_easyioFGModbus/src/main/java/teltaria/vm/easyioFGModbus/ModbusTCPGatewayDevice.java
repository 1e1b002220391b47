/*
 * Binds one Modbus device to a Modbus TCP gateway network through the static MbGateway calls,
 * keyed by the network's index and this device's registered index. The point methods pass straight
 * through to MbGateway. execute does its work at most once per 5000 ticks. Until startComplete is
 * set, it waits for a gateway network that has started and then calls initDevice, which registers
 * the device and pushes its data order, ping layout and enable flag. After that, execute maps the
 * gateway's device status onto this component's status. changed and ping send settings only when a
 * gateway network and a valid index exist, and stop disables and then unregisters the device.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.easyioFWDriver.FwNetwork;
import teltaria.vm.sys.Slot;

public class ModbusTCPGatewayDevice extends ModbusDevice {

	public int  pingAddress,pingRegisterType,pingDataType;
	/**
	 * Cached network, looked up lazily through getModbusNetwork by stop, ping, changed and
	 * execute; it stays null until a lookup succeeds.
	 */
	public ModbusTCPGateway net;

	public int registerPoint(int netIndex, int devIndex, int compId) {return MbGateway.registerPoint(netIndex,devIndex,compId);}
	public int unregisterPoint(int netIndex, int devIndex, int pointIndex) {return MbGateway.unregisterPoint(netIndex,devIndex,pointIndex);}
	/**
	 * Any nonzero enable byte is sent as 1.
	 */
	public int enablePoint(int netIndex, int devIndex, int pointIndex, byte enable){return MbGateway.enablePoint(netIndex,devIndex,pointIndex,(enable != 0)?1:0);}
	public int subscribePoint(int netIndex, int devIndex, int pointIndex, int address, int funcCode, int dataType){return MbGateway.subscribePoint(netIndex,devIndex,pointIndex,address,funcCode,dataType);}
	public int getException(int netIndex, int devIndex, int pointIndex) {return MbGateway.getException(netIndex,devIndex,pointIndex);}
	public int getWriteException(int netIndex, int devIndex, int pointIndex) {return MbGateway.getWriteException(netIndex,devIndex,pointIndex);}
	/**
	 * Any nonzero native value is reported as 1.
	 */
	public byte getBooleanValue(int netIndex, int devIndex, int pointIndex) {return MbGateway.getBooleanValue(netIndex,devIndex,pointIndex)==0?(byte)0:(byte)1;}
	public float getAnalogValue(int netIndex, int devIndex, int pointIndex) {return MbGateway.getAnalogValue(netIndex,devIndex,pointIndex);}
	public int setWriteInteger(int netIndex, int devIndex, int pointIndex, int funcCode, int value) {return MbGateway.setWriteInteger(netIndex,devIndex,pointIndex,funcCode,value);}
	public int setWriteFloat(int netIndex, int devIndex, int pointIndex, int funcCode, float value) {return MbGateway.setWriteFloat(netIndex,devIndex,pointIndex,funcCode,value);}

	public void start(){
		super.start();
		// The first status check waits 5000 ticks; for example, started at tick 1000, execute does
		// nothing until tick 6001.
		updateCompTimer=FwNetwork.getTick()+5000;
	}

	public long updateCompTimer;

  public void stop(){
  	if (net==null) net=(ModbusTCPGateway)getModbusNetwork();
  	// The device is disabled and then unregistered only when it holds an index on a gateway-typed
  	// network.
  	if ((net!=null) && (net.type.is(KitConst.typeModbusTCPGateway)!=0) && (index!=-1)){
    	MbGateway.enableDevice(net.index,index,0);
    	MbGateway.unregisterDevice(net.index,index);
  	}
    super.stop();
  }

	public void ping(){
		if ((startComplete==0) || (isFault()!=0)) return;
		if (net==null) net=(ModbusTCPGateway)getModbusNetwork();
		if ((net!=null) && (net.type.is(KitConst.typeModbusTCPGateway)!=0) && (index!=-1)){
    	MbGateway.pingDevice(net.index,index);
  	}
	}

	public void changed(Slot slot){
		super.changed(slot);
		if (startComplete==0) return;
		if (index==-1) return;
		if (net==null) net=(ModbusTCPGateway)getModbusNetwork();
		if ((net==null) || (net.type.is(KitConst.typeModbusTCPGateway)==0)) return;
		// An enable change sets the fault from KitConst.str3, sets status 0 when enabled or 3 when
		// disabled, and forwards the flag to the gateway.
		if (slot.name==KitConst.str1){
			setFault(KitConst.str3);
			setStatus(enable!=0 ? 0 : 3);
			MbGateway.enableDevice(net.index,this.index,enable!=0 ? 1 : 0);
		}else if ((slot.name==KitConst.str7) || (slot.name==KitConst.str8) || (slot.name==KitConst.str9)){
			int pType,pDataType;
			// Example: pingRegisterType 0 and pingDataType 0 send type 3 with data type 1;
			// pingRegisterType 2 and pingDataType 5 send 4 and 2.
			if (this.pingRegisterType==0) pType=3; else pType=4;
			if (this.pingDataType<=0) pDataType=1; else pDataType=2;
			MbGateway.setPingStructure(net.index,this.index,this.pingAddress,pDataType,pType);
		}else if ((slot.name==KitConst.str2) || (slot.name==KitConst.str10) || (slot.name==KitConst.str11)){
			MbGateway.setDataOrder(net.index,this.index,this.address,this.floatByteOrder3210!=0 ? 1 : 0,this.longByteOrder3210!=0 ? 1 : 0);
    	// A data order change is followed by a ping of the device.
    	MbGateway.pingDevice(net.index,index);
		}
	}

	public void initDevice(){
		// Stores the index returned by registerDevice, using only the low 16 bits of id; net must
		// be non-null here, which execute checks first.
		setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_index,MbGateway.registerDevice(net.index,this.id&0xFFFF));
		if (this.index==-1){
			// startComplete stays 0, so each later execute period retries registration.
			setStatus(5);
			return;
		}
		setStatus(this.enable!=0 ? 0 : 3);
		MbGateway.setDataOrder(net.index,this.index,this.address,this.floatByteOrder3210!=0 ? 1 : 0,this.longByteOrder3210!=0 ? 1 : 0);
		int pType,pDataType;
		if (this.pingRegisterType==0) pType=3; else pType=4;
		if (this.pingDataType<=0) pDataType=1; else pDataType=2;
		MbGateway.setPingStructure(net.index,this.index,this.pingAddress,pDataType,pType);
		MbGateway.enableDevice(net.index,this.index,this.enable!=0 ? 1 : 0);
		startComplete=1;
	}

	public void execute(){
		super.execute();
		if (FwNetwork.getTick()<=updateCompTimer) return;
		updateCompTimer=FwNetwork.getTick()+5000;
		if (net==null) net=(ModbusTCPGateway)getModbusNetwork();
		if (startComplete==0){
			if (net==null) {
				setStatus(4);
				return;
			}
			if (net.type.is(KitConst.typeModbusTCPGateway)==0){
				setStatus(4);
				return;
			}
			if (net.networkStarted==0){
				setStatus(4);
				return;
			}
			initDevice();
		}else{
			// Remembers the last non-ok status so the recovery check below can see the move back
			// to ok.
			if (status!=0) lastStatus=status;
			if (net==null) {
				setStatus(4);
				return;
			}
			if (net.type.is(KitConst.typeModbusTCPGateway)==0){
				setStatus(4);
				return;
			}
			if (index==-1){
				setStatus(5);
				return;
			}
			if (this.enable==0){
				setStatus(3);
				return;
			}
			// A nonzero network status is copied onto the device.
			if (net.status!=0){
				setStatus(net.status);
				return;
			}
			int s=MbGateway.getDeviceStatus(net.index,index);
			// Gateway status 1 maps to 0, and any other value maps to 1.
			setStatus(s==1 ? 0 : 1);
			// lastStatus takes the ok value only here, so setOk and the rewrite run once per return
			// to ok.
			if ((isOk()!=0) && (lastStatus!=status)){
				lastStatus=status;
				setOk();
				if (getModbusNetwork().writeOnUp!=0) rewriteValue();
			}
		}
	}

	public void _iInit(){
		super._iInit();
		type=KitConst.typeModbusTCPGatewayDevice;
    this.pingAddress=0;
    this.pingRegisterType=0;
    this.pingDataType=0;
	}

}
