/*
 * Manages one BACnet client device under a network component. It finds the owning network by
 * walking parent links, registers with BACnetClient to get an index, and turns polling on or off
 * through enableDevice. The first calls to execute perform one-time startup. After that, each call
 * refreshes status every checkStateTimeout seconds and runs at most one pending request (device id
 * write, name write, poll list update or device id read), guarded by writeMutex and
 * lastWritePropId. Results are read from BACnetClient.params_client and turned into the status
 * slot and faultCause text.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFG.EasyIOPlatform;
import teltaria.vm.easyioFGDriver.FgDevice;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACnetClientDevices extends FgDevice
{
  ////////////////////////////////////////////////////////////////
  // Static
  ////////////////////////////////////////////////////////////////    
  
  public static int FAULT_OK = 0;
  
  //Devices Fault Type
  public static int FAULT_SHARE_MEM;
  public static int FAULT_SVC_NOT_FOUND;
  public static int FAULT_NETWORK_NOT_FOUND;
  public static int FAULT_INVALID_DEVID;
  public static int FAULT_NETWORK_SHARE_MEM;
  public static int FAULT_UPDATE_FAILED;
  
  // BACnet Link Type
  public static StrRef datalinkRange;
  
  ////// Static  
  public static int MINWRITE_MIN = 0;
  public static int BACCL_DEVICE_ERROR;
  public static int BACCL_DEVICE_REQADDRBIND;
  
  //BACnet Client Error Messages
  public static int BAC_ERR_DATALINKDOWN;    
  public static int BAC_ERR_DEVICEOFFLINE;
  
  ////////////////////////////////////////////////////////////////
  // BACnetClientDevices
  ////////////////////////////////////////////////////////////////    
  
  ///////////////////// Config
  public int datalink;  
  /**
   * A value of -1 means no usable device id; startup and updateStatus then report fault -4 and the
   * device is never enabled.
   */
  public int deviceId;  
  public Buf deviceName = new Buf();  
  public Buf MacAddr = new Buf();
   
  ///////// dev params
  public int minWriteTime;  
  public byte isSlaveDevice;  
  public int slaveMac;  
  public int maxWriteTime;  
  public int forceWriteDelay;  
  public int pollCycleRestTime;  
  public BACnetIpAddress ipAddr = new BACnetIpAddress();
    
  ///////////////////// vars
  public byte isWriteDevId; //0
  public byte isWriteDevName; //0
  /**
   * While nonzero, execute only polls for the outcome of the request named by lastWritePropId and
   * starts no other request.
   */
  public byte writeMutex; 
  public int lastWritePropId;
  public int writeDevId;
  public StrRef writeDevName = StrRef.make( 64 );

  
  public static int DEVWR_POLLLIST;
  public static int DEVWR_READDEVID; 
  public byte isUpdatePollList; //0
  public byte isReadDeviceId; //0
  public byte shareMemLoaded;
    
  /**
   * Holds the tick count of the last status refresh; the elapsed ticks are compared against
   * checkStateTimeout scaled by 1,000,000,000.
   */
  public long checkStateCounter;
  public long checkStateTimeout;  //sec
  public int lastStatus;
  public byte startComplete;
  public byte deviceStarted;  
  
  public BACnetClientNETwork net;
  /**
   * Counts consecutive polls with no valid reply; when it reaches maxDownCount, status becomes 1.
   */
  public int downCount;
  public int maxDownCount;
  
  
  /**
   * Masks each parent reference to its low 16 bits before lookup and climbs until it reaches a
   * component of the network type. It returns null if the chain ends first, which callers report
   * as status 4 with fault -3.
   */
  public BACnetClientNETwork getNetwork()
  {
	  App app = Sys.app;	 
	  
	  // walk up the parent chain until the owning network is found
	  Component comp = app.lookup(parent & 0xffff);

	  while (comp != null)
	  {		  
		  if (comp.type.is(KitConst.typeBACnetClientNETwork) != 0)
		  {
			  return (BACnetClientNETwork) comp;
		  }
		  comp = app.lookup(comp.parent & 0xffff);
	  }		
	  return null;
  }
  
  ///////////////////////// overridden from FgDevice  
  public void start()
  {
	  super.start();
	  
	  checkStateCounter=Sys_n.ticks(Sys.context);
  }
  
  /**
   * Polling is disabled before the index is released so the driver never keeps an enabled entry
   * for an index that is no longer registered. Both steps are skipped when registration never
   * succeeded.
   */
  public void stop()
  {   
	  if (index != -1)
	  {
		  if(deviceId != -1)
		  {
			  enableClientDevice(0, index, deviceId, datalink, isSlaveDevice);
		  }      
		  BACnetClient.unregisterDevice(index);
	  }
	
	  super.stop();
  }
  
  public void changed(Slot slot)
  {
	  super.changed(slot);
	  
	  if(slot.name == KitConst.str27)
	  {
		  // No enable call is made while status is 2, because that state means registration,
		  // shared memory or the device id failed.
		  if(status != 2 && deviceId != -1 && index != -1)
		  {
			  enableClientDevice(enable != 0 ? 1 : 0, index, deviceId, datalink, isSlaveDevice);
			  updateStatus(); 
		  }
		  
		  if(enable != 0)
		  {
			  downCount = 0;
			  setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 0);   
		  }
	  }
	  else if(slot.name == KitConst.str142 || slot.name == KitConst.str143 || slot.name == KitConst.str144)
	  {
		  if(deviceId != -1 && index != -1)
		  {
			  enableClientDevice(enable != 0 ? 1 : 0, index, deviceId, datalink, isSlaveDevice);
			  updateStatus(); 
		  } 	 
		  
		  downCount = 0;
		  setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 0);   
	  }
	  else if(slot.name == KitConst.str145) 
	  {
		  // Clamps the value before sending it to the driver: -1 sends 0, 0 sends 5, 3 sends 5,
		  // and 10 sends 10.
		  if(maxWriteTime < 0)
		  {
			  BACnetClient.setMaxWriteTime(index, 0);
		  }
		  else if(maxWriteTime < 5)
		  {
			  BACnetClient.setMaxWriteTime(index, 5);
		  }
		  else
		  {
			  BACnetClient.setMaxWriteTime(index,maxWriteTime);
		  }
	  }	
	  else if(slot.name == KitConst.str146)
	  {    
		  setCycleDelay( pollCycleRestTime);
	  } 
  }
  
  /**
   * On platforms below version 3 the request is ignored. Otherwise it only queues the value, and
   * execute sends it later.
   */
  public void setDeviceId(int devId)
  {
	  if(EasyIOPlatform.platVersion >= 3)
	  {
	  	writeDevId = devId;
	  	isWriteDevId = 1;
	  }
  }
  
  public void setDeviceName(Buf s)
  {
	  if(EasyIOPlatform.platVersion >= 3)
	  {
		Str_n.clear(	writeDevName, Sys.context );					
		// The name is cleared first so that no tail of a longer previous name remains; at most 64
		// characters are kept.
		Str_n.copyFromStr(	writeDevName, Buf_n.toStr(s, Sys.context), 64,Sys.context );     	  
		
	  	isWriteDevName = 1;
	  }	
  }
  
  public void updatePollList()
  {
	  if(EasyIOPlatform.platVersion >= 3)
	  {
		  isUpdatePollList = 1;
	  }    
  }
  
  public void readDeviceID()
  {
	  if(EasyIOPlatform.platVersion >= 3)
	  {
		  isReadDeviceId = 1;
	  }    
  }
  
  public void execute()
  {
	  super.execute();
	  
	  // Startup stays pending until a network is found and has started. Each call before then
	  // exits early and retries on the next call.
	  if(deviceStarted != 1)
	  {     
		  net = (BACnetClientNETwork) getNetwork();
  		  if(net == null)
  		  {
  			  setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 4);
  			  setFaultStr(-3);
  			  return;
  		  }

		  if (net.networkStarted != 0)
		  {
			  // deviceStarted is set even here, so registration is not retried later; updateStatus
			  // keeps reporting fault -5 on each refresh.
			  if(net.shareMemLoaded == 0)
			  {  
				  setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_index, -1);
				  setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
				  setFaultStr(-5);
				  deviceStarted = 1;
				  checkStateCounter=Sys_n.ticks(Sys.context);
				  return;
			  }
			  
			  setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_index, BACnetClient.registerDevice());
			  // index is read back after the setInt above; -1 means registration failed.
			  if(index == -1)
			  {          
				  setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
				  setFaultStr(-1);        
			  }
			  else if(deviceId == -1)
			  {
				  setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
				  setFaultStr(-4);     
			  }
			  else
			  {
				  if(enable != 0)
				  {
					  enableClientDevice(enable != 0 ? 1 : 0, index, deviceId, datalink, isSlaveDevice);
					  setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 0); 
					  setFaultStr(FAULT_OK);
				  }
				  else
				  {
					  setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 3);
					  setFaultStr(FAULT_OK);
				  }
			  }
			  
	         deviceStarted = 1;
	         checkStateCounter=Sys_n.ticks(Sys.context);
			 // Runs the maxWriteTime clamp through changed() now that a valid index exists; an
			 // earlier slot change would have sent it to index -1.
			 changed(KitConst.slotBACnetClientDevices_maxWriteTime);
		  }
	  }
	  else
	  {      
		  if(((Sys_n.ticks(Sys.context)-checkStateCounter)) >= (checkStateTimeout * 1000000000L))
		  {
			  updateStatus();
			  checkStateCounter=Sys_n.ticks(Sys.context);
		  }
		  
		  if(writeMutex != 0)
		  {
		  	// A result other than -1 means the driver has a result in params_client for the
		  	// request currently in flight.
		  	if(BACnetClient.getDeviceObjectStatus(index,lastWritePropId) != -1)
		  	{
		  		int errCode = 0;
		  		int resCode = BACnetClient.params_client.i3;
		  		
		  		// 75 = device id, 77 = device name
		  		if(lastWritePropId == 75 || lastWritePropId == 77)
		  		{
		  			// writeMutex is released only once bit 0x4000 is set; until then the request
		  			// keeps waiting. If bit 2 is also set, the error code is taken from bits 8–15
		  			// of i4. For example, i4 = 0x2100 gives 0x21 = 33, which selects
		  			// KitConst.str129.
		  			if((resCode & 0x4000) == 0x4000)
		  			{
		  				if((resCode & 2) == 2)
		  				{
		  					errCode = (BACnetClient.params_client.i4 >> 8) & 0xFF;
		  					setWriteDevFault(lastWritePropId,errCode);
		  				}
		  				else
		  				{
		  					setWriteDevFault(lastWritePropId,0);
		  					if(lastWritePropId == 75)
		  					{
		  						setInt(KitConst.slotBACnetClientDevices_deviceId,BACnetClient.params_client.i2);
		  					}
		  				}
		  				writeMutex = 0;
		  			}
		  		}
		  		else if(lastWritePropId == -99)
		  		{
		  			// For a poll list update, the lock is released as soon as bit 0x200 is clear.
		  			if((resCode & 0x200) != 0x200)
		  			{
		  				writeMutex = 0;              
		  			}
		  		}
		  		else if(lastWritePropId == -98)
		  		{
		  			// For a device id read, completion is signalled by bit 0x10000 and failure by
		  			// bit 1. On success the read id from i2 is stored in the deviceId slot.
		  			if((resCode & 0x10000) == 0x10000)
		  			{
		  				if((resCode & 1) == 1)
		  				{
		  					errCode = (BACnetClient.params_client.i4 >> 8) & 0xFF;
		  					setWriteDevFault(lastWritePropId,errCode);
		  				}
		  				else
		  				{
		  					setWriteDevFault(lastWritePropId,0);            
		  					setInt(KitConst.slotBACnetClientDevices_deviceId,BACnetClient.params_client.i2);
		  				}
		  				writeMutex = 0;
		  			}
		  			
		  		}        
		  	}
		  }
		  else if(isWriteDevId != 0)
		  {
			  // The request is sent only while status is 0. The flag is cleared in every case, so
			  // a request made while the device is in another state is dropped rather than
			  // retried.
			  if(status == 0)
			  {
				  if(writeDevId >= 0)
				  {
				  	BACnetClient.writeDeviceId(index,writeDevId);
				  }
					writeMutex = 1;
					lastWritePropId = 75;             
			  }
			  isWriteDevId = 0; 
		  }
		  else if(isWriteDevName != 0)
		  {
			  if(status == 0)
			  {
				  // An empty name is not sent, but the lock is still taken and waits for a driver
				  // result for property 77.
				  if(Str_n.length(writeDevName, Sys.context) > 0)
				  {
				  	BACnetClient.writeDeviceName(index,writeDevName);       
				  }
				  
				  writeMutex = 1;
				  lastWritePropId = 77;               
			  }
			  isWriteDevName = 0; 
		  }
		  else if(isUpdatePollList != 0)
		  {        
			  // Unlike the id and name writes, poll list updates and id reads are sent regardless
			  // of status.
			  BACnetClient.updatePollList(index);
			  
			  isUpdatePollList = 0;
			  writeMutex = 1;
			  lastWritePropId = -99;
		  }
		  else if(isReadDeviceId != 0)
		  {
			  BACnetClient.readDeviceID(index);
			  
			  isReadDeviceId = 0;
			  writeMutex = 1;
			  lastWritePropId = -98;
		  }      
	  }
  }
  
  /**
   * Checks are made in a fixed order: service present, network found, shared memory loaded,
   * registered, enabled, valid id, and only then the driver's device status. The first check that
   * fails sets status and fault and returns, so a later condition is not reported while an earlier
   * one fails.
   */
  public void updateStatus()
  {
	  int retval;
	  //~SVC Lost
	  BACnetService svc = (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService);
	  if(svc == null)
	  {
		  setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
		  setFaultStr(-2);
		  return;
	  }
	  
	  if(net == null)
	  {
		  net = (BACnetClientNETwork) getNetwork();
	  }
	  
	  if(net == null)
	  {
		  setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 4);
		  setFaultStr(-3);
		  return;
	  }
	  
	  if(net.shareMemLoaded != 1)
	  {
		  setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_index, -1);
		  setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
		  setFaultStr(-5);
		  return;
	  }
	  
	  //~Start up
	  
	  if(index == -1)
	  {     
		  setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
		  setFaultStr(-1);
		  return;
	  }
	  //~Disable
	  else if(enable != 1)
	  {
		  setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 3);
		  setFaultStr(FAULT_OK);
		  return;
	  }
	  
	  //~Invalid Dev ID
	  else if(deviceId <= -1)
	  {
		  setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
		  setFaultStr(-4);
		  return;
	  }
	  
	  retval = BACnetClient.getDeviceStatus(index);	  
	  
	  // A result of -1 sets fault -6 but leaves the status slot unchanged, and resets the down
	  // counter.
	  if(retval == -1)
	  {
		  setFaultStr(-6);
		  downCount = 0;
	  }	  
	  else if((retval & 8) == 8)
	  {
		  setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
		  setDevFault(BACnetClient.params_client.i0);        
	  }
	  //~Actually its Valid state here
	  else if((retval & 1) == 1)
	  {
		  setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 0);
		  setFaultStr(FAULT_OK); //Standard fault cause for Ok Device
		  
		  // The name and MAC are refreshed from the reply only when the driver provided them.
		  if(BACnetClient.params_client.s0 != null)
		  {
			  deviceName.copyFromStr(BACnetClient.params_client.s0);
			  changed(KitConst.slotBACnetClientDevices_deviceName);
		  }
		  
		  if(BACnetClient.params_client.s1 != null)
		  {
			  MacAddr.copyFromStr(BACnetClient.params_client.s1);
			  changed(KitConst.slotBACnetClientDevices_MacAddr);
		  }
		  
		  downCount = 0;
	  }
	  else
	  {
		  // A reply with neither bit set counts as a miss. With maxDownCount 3, the third
		  // consecutive miss sets status 1.
		  downCount = downCount + 1;
		  
		  if(downCount >= maxDownCount)
		  {
			  setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 1);
			  setFaultStr(FAULT_OK);
		  }
	  }
  }
  
  /**
   * Builds faultCause as a prefix chosen by the request kind, followed by text for the error code.
   * Codes 33 to 45 each map to a fixed string. Code 0 replaces the whole text with str5. Any other
   * code appends str151 and the number; for example, 50 gives prefix, str151, then "50".
   */
  public void setWriteDevFault(int prop, int errCode)
  {
	  if ( prop == 75)
	  {
		  faultCause.copyFromStr(KitConst.str147);
	  }
	  else if (prop == 77)
	  {
		  faultCause.copyFromStr(KitConst.str148);
	  }
	  else if (prop == -99)
	  {
		  faultCause.copyFromStr(KitConst.str149);
	  }
	  else if (prop == -98)
	  {
		  faultCause.copyFromStr(KitConst.str150);
	  }
	  else
	  {
		  faultCause.copyFromStr(KitConst.str5);
	  }
	  
	  switch (errCode)
	  {
		  case 33:
		  {
			  faultCause.concat(KitConst.str129);
			  break;
		  }
		  case 34:
		  {
			  faultCause.concat(KitConst.str130);
			  break;
		  }
		  case 35:
		  {
			  faultCause.concat(KitConst.str131);
			  break;
		  }
		  case 36:
		  {
			  faultCause.concat(KitConst.str132);
			  break;
		  }
		  case 37:
		  {
			  faultCause.concat(KitConst.str133);
			  break;
		  }
		  case 38:
		  {
			  faultCause.concat(KitConst.str134);
			  break;
		  }
		  case 39:
		  {
			  faultCause.concat(KitConst.str135);
			  break;
		  }
		  case 40:
		  {
			  faultCause.concat(KitConst.str136);
			  break;
		  }
		  case 41:
		  {                
			  faultCause.concat(KitConst.str137);
			  break;
		  }
		  case 42:
		  {
			  faultCause.concat(KitConst.str138);
			  break;
		  }
		  case 43:
		  {
			  faultCause.concat(KitConst.str139);
			  break;
		  }
		  case 44:
		  {
			  faultCause.concat(KitConst.str140);
		  	break;
		  }
		  case 45:
		  {
			  faultCause.concat(KitConst.str141);
		  	break;
		  }
		  default:
		  {
			  if(errCode == 0)
			  {
				  faultCause.copyFromStr(KitConst.str5);
			  }
			  else
			  {
				  faultCause.concat(KitConst.str151);
				  faultCause.concat(Sys_n.intStr(errCode, Sys.context));
			  }
			  
			  break;
		  }    
	  }
	  
	  changed(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_faultCause);
  }
  
  /**
   * Negative fault types -1 to -6 and 0 replace faultCause with fixed text. Any other value
   * appends str54 and the number to the existing text without clearing it.
   */
  public void setFaultStr(int faultType)
  {
	  switch (faultType)
	  {
		  case -1:
		  {
			  faultCause.copyFromStr(KitConst.str125);
			  break;
		  }
		  case -2:
		  {
			  faultCause.copyFromStr(KitConst.str1);
			  break;
		  }
		  case -6:
		  {
			  faultCause.copyFromStr(KitConst.str128);
			  break;
		  }
		  case -4:
		  {
			  faultCause.copyFromStr(KitConst.str152);
			  break;
		  }
		  case -3:
		  {
			  faultCause.copyFromStr(KitConst.str122);
			  break;
		  }
		  
		  case -5:
		  {
			  faultCause.copyFromStr(KitConst.str123);
			  break;
		  }
		  
		  case 0:
		  {
			  faultCause.copyFromStr(KitConst.str5);
			  break;
		  }
		  
		  default:
		  {
			  faultCause.concat(KitConst.str54);
			  faultCause.concat(Sys_n.intStr(faultType, Sys.context));
			  break;
		  }
	  }

	  changed(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_faultCause);
  }
  
  /**
   * Code 31 forces status 1 with str153 at once. Code 32 counts toward maxDownCount in the same
   * way as a missed poll in updateStatus. Other codes leave status as set by the caller and show
   * str54 followed by the code.
   */
  public void setDevFault(int errCode)
  {
	  switch (errCode)
	  {
		  case 31: 
		  {
			  setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 1);
			
			  faultCause.clear();
			  faultCause.concat(KitConst.str153);
	        
			  break;
		  } 
		  case 32: 
		  {
			  downCount = downCount + 1;
			  if(downCount >= maxDownCount)
			  {
				  setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 1);
				  setFaultStr(FAULT_OK);
			  }

			  break;
		  } 
		  default: 
		  {
			  faultCause.clear();
			  faultCause.concat(KitConst.str54);
			  faultCause.concat(Sys_n.intStr(errCode, Sys.context));
		  }     
	  }  
	  
	  changed(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_faultCause);  
  }
  
  /**
   * Enabling always sends the deviceId field rather than the devId argument. For a link type other
   * than 1, the slave flag is forced to 0 and no extra parameters are pushed. For link type 1, the
   * slave MAC (if slaveFlag is set) and the cycle delay are set before the enable call, so the
   * driver has them when polling starts.
   */
  public int enableClientDevice(int flag,int devIdx, int devId, int linkType, byte slaveFlag)
  {
	  if(linkType != 1)
	  {
		  return BACnetClient.enableDevice(flag,devIdx, deviceId, linkType, (byte)0);
	  }
	  
	  if(slaveFlag != 0)
	  {
		  setSlaveMac(slaveMac);
	  }
	  
	  setCycleDelay( pollCycleRestTime);
	  
	  
	  return BACnetClient.enableDevice(flag,devIdx,deviceId,linkType,slaveFlag);
  }
  
  public int setSlaveMac(int sMac)
  {
	 // parameter 0: slave MAC address
	 return BACnetClient.setDeviceParameter(index,0,slaveMac);
  }
  
  public int setCycleDelay(int cycleDelay)
  {
	  // parameter 1: poll cycle delay
	  return BACnetClient.setDeviceParameter(index,1, cycleDelay);
  }
  
  /**
   * Sets the defaults: datalink 0, no device id, both strings empty, slave MAC 128, a five-second
   * status refresh, and three misses before the device is reported down.
   */
  public void _iInit()
  {
	  super._iInit();
	  
	  type = KitConst.typeBACnetClientDevices;
	  datalink = 0;
	  deviceId = -1;	  
	  deviceName._iInit( 64 );
	  deviceName.copyFromStr( KitConst.str5 );
	  
	  MacAddr._iInit( 32 );
	  MacAddr.copyFromStr( KitConst.str5 );
	  
	  minWriteTime  = 0;
	  isSlaveDevice = 0;
	  slaveMac = 128;
	  maxWriteTime = 0;
	  forceWriteDelay = 3;
	  pollCycleRestTime =  0;
	  ipAddr._iInit();
	    
	  isWriteDevId = 0;
	  isWriteDevName = 0;
	  writeMutex = 0;
	  // -1 matches none of the request kinds handled in execute.
	  lastWritePropId = -1;
	  writeDevId = -1;
	  Str_n._iInit(writeDevName, 64, Sys.context  );

	  
	  isUpdatePollList = 0;   
	  isReadDeviceId = 0;
	  shareMemLoaded = 0;
	    
	  checkStateCounter = 0;
	  checkStateTimeout = 5;
	  startComplete = 0;
	  deviceStarted = 0;
	  
	  downCount = 0;
	  maxDownCount = 3;	  
  }
  
}
