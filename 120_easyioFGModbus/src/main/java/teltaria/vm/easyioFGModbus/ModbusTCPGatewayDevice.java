package teltaria.vm.easyioFGModbus;

import teltaria.vm.easyioFGDriver.FgNetwork;
import teltaria.vm.sys.Slot;

public class ModbusTCPGatewayDevice extends ModbusDevice {

	public int  pingAddress,pingRegisterType,pingDataType;
	public ModbusTCPGateway net;

	public int registerPoint(int dataType,int pointIndex){
		return MbGateway.registerPoint(dataType,pointIndex);
	}

	public int unregisterPoint(int type,int index){
		return MbGateway.unregisterPoint(type,index);
	}

	public int enablePoint(int type,int index,byte enable){
		return MbGateway.enablePoint(type,index,enable!=0 ? 1 : 0);
	}

	public int subscribePoint(int dataType,int pointIndex,int registerType,int address,int valueType,int multiplier){
		return MbGateway.subscribePoint(dataType,pointIndex,registerType,address,valueType,multiplier);
	}

	public int getReadException(int dataType,int pointIndex){
		return MbGateway.getReadException(dataType,pointIndex);
	}

	public int getWriteException(int dataType,int pointIndex){
		return MbGateway.getWriteException(dataType,pointIndex);
	}

	public byte getBooleanValue(int dataType,int pointIndex){
    return MbGateway.getBooleanValue(dataType,pointIndex)==0?(byte)0:(byte)1;
	}

	public float getAnalogValue(int dataType,int pointIndex){
		return MbGateway.getAnalogValue(dataType,pointIndex);
	}

	public int setWriteInteger(int dataType,int pointIndex,int priority,int value){
		return MbGateway.setWriteInteger(dataType,pointIndex,priority,value);
	}

	public int setWriteFloat(int dataType,int pointIndex,int priority,float value){
		return MbGateway.setWriteFloat(dataType,pointIndex,priority,value);
	}

	public void start(){
		// Throttles the first status and init pass in execute until 5000 ticks after start.
		super.start();
		updateCompTimer=FgNetwork.getTick()+5000;
	}

  public void stop(){
  	// net may still be unset if execute never ran, so it is resolved here too. The device is
  	// disabled before unregistering, and only when registration succeeded.
  	if (net==null) net=(ModbusTCPGateway)getModbusNetwork();
  	if ((net!=null) && (net.type.is(KitConst.typeModbusTCPGateway)!=0) && (index!=-1)){
    	MbGateway.enableDevice(index,0);
    	MbGateway.unregisterDevice(index);
  	}
    super.stop();
  }

	public void ping(){
		// Skipped until initDevice has finished, and while faulted.
		if ((startComplete==0) || (isFault()!=0)) return;
		if (net==null) net=(ModbusTCPGateway)getModbusNetwork();
		if ((net!=null) && (net.type.is(KitConst.typeModbusTCPGateway)!=0) && (index!=-1)){
    	MbGateway.pingDevice(index);
  	}
	}

	public void changed(Slot slot){
		super.changed(slot);
		// Slot changes before init, or without a registration, are ignored because initDevice
		// pushes all of these settings itself.
		if (startComplete==0) return;
		if (index==-1) return;
		if (net==null) net=(ModbusTCPGateway)getModbusNetwork();
		if ((net==null) || (net.type.is(KitConst.typeModbusTCPGateway)==0)) return;
		if (slot.name==KitConst.str4){
			setFault(KitConst.str0);
			setStatus(enable!=0 ? 0 : 3);
			MbGateway.enableDevice(this.index,enable!=0 ? 1 : 0);
		}else if ((slot.name==KitConst.str9) || (slot.name==KitConst.str10) || (slot.name==KitConst.str11)){
			int pType,pDataType;
			// pingRegisterType 0 maps to 3 and anything else to 4. pingDataType 0 or below maps to
			// 1, else 2. For example, 1 and -1 give 4 and 1.
			if (this.pingRegisterType==0) pType=3; else pType=4;
			if (this.pingDataType<=0) pDataType=1; else pDataType=2;
			MbGateway.setPingStructure(this.index,this.pingAddress,pType,pDataType);
		}else if ((slot.name==KitConst.str5) || (slot.name==KitConst.str12) || (slot.name==KitConst.str13)){
			MbGateway.setDataOrder(this.index,this.address,this.floatByteOrder3210!=0 ? 1 : 0,this.longByteOrder3210!=0 ? 1 : 0);
    	// A ping follows a data-order change.
    	MbGateway.pingDevice(index);
		}
	}

	public void initDevice(){
		// Only the low 16 bits of id are passed, so 0x12345 registers as 0x2345.
		setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_index,MbGateway.registerDevice(this.id&0xFFFF));
		// startComplete stays 0, so execute retries registration every 5000 ticks.
		if (this.index==-1){
			setStatus(5);
			return;
		}
		setStatus(this.enable!=0 ? 0 : 3);
		// Data order and ping structure are set before the device is enabled. startComplete is set
		// last, so changed and ping stay inactive until then.
		MbGateway.setDataOrder(this.index,this.address,this.floatByteOrder3210!=0 ? 1 : 0,this.longByteOrder3210!=0 ? 1 : 0);
		int pType,pDataType;
		if (this.pingRegisterType==0) pType=3; else pType=4;
		if (this.pingDataType<=0) pDataType=1; else pDataType=2;
		MbGateway.setPingStructure(this.index,this.pingAddress,pType,pDataType);
		MbGateway.enableDevice(this.index,this.enable!=0 ? 1 : 0);
		startComplete=1;
	}

	public void execute(){
		super.execute();
		if (FgNetwork.getTick()<=updateCompTimer) return;
		updateCompTimer=FgNetwork.getTick()+5000;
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
			if (net.status!=0){
				setStatus(net.status);
				return;
			}
			int s=MbGateway.getDeviceStatus(index);
			// A gateway result of 1 gives status 0, and any other result gives 1.
			setStatus(s==1 ? 0 : 1);
			// lastStatus is updated only here, so setOk and the rewrite run once per change while
			// ok.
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
