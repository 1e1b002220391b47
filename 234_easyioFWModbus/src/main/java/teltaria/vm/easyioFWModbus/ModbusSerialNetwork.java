/*
 * Runs a Modbus serial network component by driving the static MbSerial library through the
 * component lifecycle. start opens the library, sends the network, trace and serial-port settings,
 * marks the network started and, when enabled, switches it on. changed re-sends only the settings
 * group whose slot changed, and execute periodically copies comm status and per-cycle timing back
 * into slots. The parent's networkStarted and networkRunning flags gate changed and execute, so
 * MbSerial sees nothing from them until start has opened the library and sent its settings.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFWDriver.FwNetwork;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

 public class ModbusSerialNetwork extends ModbusNetwork
 {

   public int interMessageDelay;
   public int requestTimeout;
   public int port;
   public int baudrate;
   public byte databits;
   public byte stopbits;
   public byte parity;

   public static StrRef baudRange;
   public static StrRef dataBitRange;
   public static StrRef stopBitRange;
   public static StrRef parityRange;
   public static int CLOSE;
   public static int OPEN;

                    public void start()
                    { 
                    super.start();
                    setFaultCause(KitConst.str0);
                    // The first status refresh in execute waits until the tick passes start's tick
                    // plus 2000; a start at tick 10000 gives a first refresh after tick 12000.
                    super.updateCompTimer=((FwNetwork)this).getTick()+2000;
                        // Init Serial Port
                        if(MbSerial.start()==-1) {
                        setFault(KitConst.str14);
                        return;}
                        super.version.copyFromStr(MbSerial.getVersion()); // set modbus library version
                        // Status is 0 when enabled and 3 when disabled; while the network runs,
                        // execute later overwrites it with 0 or 1.
                        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status,((FwNetwork)this).enable != 0 ? 0 : 3);
                        MbSerial.setNetworkParameter(super.pingFrequency, super.retryCount, requestTimeout, interMessageDelay, super.fastPollInterval, super.normalPollInterval, super.slowPollInterval);
                        MbSerial.setTrace(super.trace);
                        // Masking with 0xFF turns each signed byte into 0..255, so a stored byte
                        // of -1 reaches the library as 255 rather than -1.
                        MbSerial.setCommPort(baudrate, (databits & 0xFF), (stopbits & 0xFF), (parity & 0xFF));
                        // This is set before the enable attempt, so settings changes are still
                        // forwarded even if enabling fails below.
                        super.networkStarted = 1;
                        if(((FwNetwork)this).enable != 0)
                        { 	                		int errorCode = MbSerial.enableNetwork(1);
	                		// -1 and -2 map to distinct faults, and any other code counts as
	                		// success. Success sets the running flag that execute requires and
	                		// restarts the max-write timer.
	                		if (errorCode == -1) {
                            setFault(KitConst.str15); return;}
	                		if (errorCode == -2) {
                            setFault(KitConst.str16); return;}
	                		super.networkRunning = 1;
                            setOk();
                            resetMaxWriteTimer();
	                	}
                    } 

                    public void stop()
                    { 
                    // If start failed or never ran, both MbSerial.stop and super.stop are skipped.
                    if(super.networkStarted != 1) return;
                    MbSerial.stop();
                    super.stop();
                    } 

                    public void changed(Slot slot)
                    { 
                    super.changed(slot);
	                	// super.changed runs for every slot, but nothing is forwarded to MbSerial
	                	// until start has set networkStarted.
	                	if(super.networkStarted != 1) return;
                    // Slot names are matched by reference with ==. Each branch re-sends only its
                    // own group: seven names resend the network parameters, four resend the serial
                    // port settings and one resends the trace flag.
                    if(slot.name == KitConst.str4)  
                     { if (((FwNetwork)this).enable != 0) {
                        		int errorCode = MbSerial.enableNetwork(1);
	                		if (errorCode == -1) {
                            setFault(KitConst.str15); return;}
	                		if (errorCode == -2) {
                            setFault(KitConst.str16);  return;}
	                		super.networkRunning = 1;
                            setOk();
                        	}
                        	else {
                            // Disabling turns the network off and forces status 3, the same value
                            // start writes for a disabled network.
                            setFault(KitConst.str0);
	            					MbSerial.enableNetwork(0);
                            setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status,3); 	    					
	                		}
                      }         
                                else if(slot.name == KitConst.str17 ||
                                        slot.name == KitConst.str18 ||
                                        slot.name == KitConst.str19 ||
                                        slot.name == KitConst.str20 ||
                                        slot.name == KitConst.str21 ||
                                        slot.name == KitConst.str22 ||
                                        slot.name == KitConst.str23 )
                                  {        MbSerial.setNetworkParameter(super.pingFrequency, super.retryCount, requestTimeout, interMessageDelay, super.fastPollInterval, super.normalPollInterval, super.slowPollInterval);
	                    }
                                        else if(slot.name == KitConst.str24 ||
                                           slot.name == KitConst.str25 ||
                                           slot.name == KitConst.str26 ||
                                           slot.name == KitConst.str27 )
                                        {     MbSerial.setCommPort(baudrate, (databits & 0xff), (stopbits & 0xff), (parity & 0xff));
                                      }
                                        else if(slot.name == KitConst.str28) 
                                                    MbSerial.setTrace(super.trace);
                    } 

                    public void execute()
                    { 
                    // enable must be exactly 1 here, while start and changed treat any nonzero
                    // value as enabled.
                    if(((FwNetwork)this).enable != 1 || super.networkStarted != 1 || super.networkRunning != 1) return;
                    // Rescheduling from the current tick keeps refreshes about 2000 ticks apart,
                    // without catch-up runs after a delay.
                    if(((FwNetwork)this).getTick() > super.updateCompTimer) {
                        super.updateCompTimer=((FwNetwork)this).getTick()+2000;
                        // Update component display for status comm
                        boolean commOk=MbSerial.getCommStatus()==1;
                        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status,commOk?0:1) ;
                       
                        // update average time per life cycle
                        MbSerial.getTimePerCycle();
                        // getTimePerCycle fills the shared MbSerial.params record. Its i0, i1 and
                        // i2 are read right after that call, in that order, as the fast, normal
                        // and slow cycle times.
                        setInt(KitConst.slotModbusNetwork_fastTimePerCycle,MbSerial.params.i0);
                        setInt(KitConst.slotModbusNetwork_normalTimePerCycle,MbSerial.params.i1);
                        setInt(KitConst.slotModbusNetwork_slowTimePerCycle,MbSerial.params.i2); 
                        
                    	// Check if max write time is expired
                    	if(isOk() != 0) checkMaxWriteTime();
                  	} 
                    } 

   public void _iInit() 
   { 
   // Parent defaults come first, then this component's type and serial defaults override them.
   super._iInit();
   ((Component)this).type = KitConst.typeModbusSerialNetwork;
   // The delay and timeout go to setNetworkParameter. The serial fields below go to setCommPort as
   // stored, apart from byte masking.
   interMessageDelay=50;
   requestTimeout=500;
   port=2;
   baudrate=4;
   databits=3;
   stopbits=0;
   parity=2;
   }
 }
