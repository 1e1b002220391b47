/*
 * Runs the MbTCP driver for a Modbus TCP network component. start brings the driver up, registers
 * the network by its low 16 id bits, pushes the timing and trace settings, and enables the
 * network. changed re-sends these settings when a matching slot changes once networkStarted is 1.
 * execute refreshes the three cycle-time slots every 2000 ticks while the network is enabled,
 * started and running. Devices read networkStarted and networkRunning to decide when to
 * initialize.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.easyioFWDriver.FwNetwork;
import teltaria.vm.sys.Slot;

public class ModbusTCPNetwork extends ModbusNetwork
{
  
  public void stop()
  {
    // If start never set networkStarted (for example, when MbTCP.start failed), the driver is not
    // stopped.
    if(super.networkStarted != 1)
      return;
    else
    {
      MbTCP.stop();
      super.stop();
    }
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    if(super.networkStarted != 1)return;
    
    if (slot.name == KitConst.str4)
    {
      // enableNetwork returns -1 or -2 for two distinct faults; any other result means the network
      // is running.
      int netStarted=MbTCP.enableNetwork(enable != 0 ? 1 : 0);
      if(enable != 0)
      {
        if(netStarted == -1)
        {
          setFault(KitConst.str16);
          return;
        }
        else if(netStarted == -2)
        {
          setFault(KitConst.str36);
          return;
        }
        else {
          super.networkRunning = 1;
        }
      }//disable network          
      else {
        setFault(KitConst.str0);
      }
      
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 
          enable != 0 ? 0 : 3);
    } 
    else if(slot.name == KitConst.str19
    ||      slot.name == KitConst.str20
    ||      slot.name == KitConst.str21
    ||      slot.name == KitConst.str22
    ||      slot.name == KitConst.str23
    ||      slot.name == KitConst.str24
    ||      slot.name == KitConst.str25)
    {
      // All seven parameters are sent together whenever any one of their slots changes.
      MbTCP.setNetworkParameter(
          super.pingFrequency, 
          super.retryCount, 
          this.requestTimeout, 
          this.interMessageDelay, 
          super.fastPollInterval, 
          super.normalPollInterval, 
          super.slowPollInterval);
    }
    else if (slot.name == KitConst.str30)
    {
      MbTCP.setTrace(super.trace);
    }
  }
  
  public void start()
  {
    super.start();
    setFaultCause(KitConst.str0);
    
    super.updateCompTimer  = FwNetwork.getTick()+2000L;
    int startOk=MbTCP.start();
    // On a driver start failure, start returns before networkStarted is set. As a result, changed
    // and stop do nothing, and devices stay uninitialized.
    if(startOk == -1)
    {
      setFault(KitConst.str35);
      return;
    }
    
    super.version.copyFromStr(MbTCP.getVersion());
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_index, MbTCP.registerNetwork(id & 0xFFFF));
    
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status,
        enable != 0 ? 0 : 3);
    
    MbTCP.setNetworkParameter(super.pingFrequency, 
        super.retryCount, 
        this.requestTimeout, 
        this.interMessageDelay, 
        super.fastPollInterval, 
        super.normalPollInterval, 
        super.slowPollInterval);
    
    MbTCP.setTrace(super.trace);
    
    int netStarted=MbTCP.enableNetwork(enable != 0 ? 1 : 0);
    // networkStarted is set before the enable result is checked, so a later enable edit in changed
    // can retry after an enable fault.
    super.networkStarted = 1;
    
    
    if (enable != 0)
    {
      if(netStarted == -1)
      {
        setFault(KitConst.str16);
        return;
      }
      else if(netStarted == -2)
      {
        setFault(KitConst.str36);
        return;
      }
      else 
      {
        super.networkRunning = 1;
        resetMaxWriteTimer();
      }


    }
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status,
        enable != 0 ? 0 : 3);
  }
  
  public void execute()
  {
    if(enable != 1 || super.networkStarted != 1 || super.networkRunning != 1)
      return;
    
    if (FwNetwork.getTick()>super.updateCompTimer)
    {
      super.updateCompTimer  = FwNetwork.getTick()+2000L;
      
      // getTimePerCycle fills MbTCP.params, and fields i0 to i2 are read right after it as the
      // fast, normal and slow cycle times.
      MbTCP.getTimePerCycle();
      setInt(KitConst.slotModbusNetwork_fastTimePerCycle,MbTCP.params.i0);
      setInt(KitConst.slotModbusNetwork_normalTimePerCycle,MbTCP.params.i1);
      setInt(KitConst.slotModbusNetwork_slowTimePerCycle,MbTCP.params.i2);
      
      
      // The maximum write time is checked only while the network reports OK.
      if(isOk() != 0)
      {
        checkMaxWriteTime();
      }
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeModbusTCPNetwork;
    // Defaults: interMessageDelay is 60 and requestTimeout is 2000, in the same units the driver
    // takes through setNetworkParameter.
    interMessageDelay = 60;
    requestTimeout = 2000;
  }
  
  public ModbusTCPNetwork(){}
  
  public int interMessageDelay;
  public int requestTimeout;
}
