/*
 * Runs a Modbus TCP network through the static MbTCP calls. start brings up the native side and
 * pushes the parameters, trace and enable flag. It sets networkStarted only when MbTCP.start did
 * not return -1, and stop, changed and execute all do nothing until then. execute refreshes the
 * three per-cycle time slots every 2000 ticks.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.easyioFGDriver.FgNetwork;
import teltaria.vm.sys.Slot;

public class ModbusTCPNetwork extends ModbusNetwork {

  public int interMessageDelay,requestTimeout;

  public void start(){
  	super.start();
  	setFaultCause(KitConst.str0);  	
  	updateCompTimer=FgNetwork.getTick()+2000;
  	int res=MbTCP.start();
  	// A -1 result leaves networkStarted at 0, so the later stop skips MbTCP.stop.
  	if (res==-1){
  		setFault(KitConst.str36);
  		return;
  	}
    version.copyFromStr(MbTCP.getVersion());
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status,this.enable!=0 ? 0 : 3);
    MbTCP.setNetworkParameter(pingFrequency,retryCount,requestTimeout,interMessageDelay,fastPollInterval,normalPollInterval,slowPollInterval);
    MbTCP.setTrace(trace);
    MbTCP.enableNetwork(this.enable!=0 ? 1 : 0);
  	if (this.enable!=0) resetMaxWriteTimer();
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status,this.enable!=0 ? 0 : 3);
    networkStarted=1;
  }

  public void stop(){
  	// super.stop is skipped as well when the network never started.
  	if (networkStarted==0) return;
    MbTCP.stop();
    super.stop();
  }

  public void changed(Slot slot){
    super.changed(slot);
  	if (networkStarted==0) return;
  	if (slot.name==KitConst.str4){
  		MbTCP.enableNetwork(this.enable!=0?1:0);
    	setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status,this.enable!=0 ? 0 : 3);
  	}else if ((slot.name==KitConst.str18) || (slot.name==KitConst.str19) ||
    	(slot.name==KitConst.str20) || (slot.name==KitConst.str21) ||
      (slot.name==KitConst.str22) || (slot.name==KitConst.str23) ||
      (slot.name==KitConst.str24)){
      // Any of the listed slots resends the whole parameter set in one call.
      MbTCP.setNetworkParameter(pingFrequency,retryCount,requestTimeout,interMessageDelay,fastPollInterval,normalPollInterval,slowPollInterval);
  	}else if (slot.name==KitConst.str29){
    	MbTCP.setTrace(trace);
  	}
  }

  public void execute(){
  	if ((enable==0) || (networkStarted==0)) return;
  	if (FgNetwork.getTick()<=updateCompTimer) return;
    updateCompTimer=FgNetwork.getTick()+2000;
    // Fills MbTCP.params, so it must run before i0, i1 and i2 are read as the fast, normal and
    // slow cycle times.
    MbTCP.getTimePerCycle();
    setInt(KitConst.slotModbusNetwork_fastTimePerCycle,MbTCP.params.i0);
    setInt(KitConst.slotModbusNetwork_normalTimePerCycle,MbTCP.params.i1);
    setInt(KitConst.slotModbusNetwork_slowTimePerCycle,MbTCP.params.i2);
    if (isOk()!=0) checkMaxWriteTime();
  }

  public void _iInit(){
    super._iInit();
    type=KitConst.typeModbusTCPNetwork;
    // These defaults, 60 for the delay and 2000 for the timeout, reach MbTCP through start.
    this.interMessageDelay=60;
    this.requestTimeout=2000;
  }

}
