/*
 * Manages one BACnet client device component that sits under a BACnetClientNETwork component and
 * drives a native BACnetClient device slot identified by index. execute first registers the device
 * once the network has started and its shared memory is loaded, then periodically calls
 * updateStatus to turn native status flags into the status slot and the faultCause text. Requests
 * queued by setDeviceId, setDeviceName, updatePollList and readDeviceID are sent one at a time
 * from execute, and writeMutex is held until the native status bits show that the request
 * finished. changed pushes slot edits to the native client, and stop disables and unregisters the
 * index.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFWDriver.FwDevice;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACnetClientDevices 
extends FwDevice
{
    /**
     * Walks up the parent chain, masking each parent id to its low 16 bits, and returns the first
     * ancestor whose type is BACnetClientNETwork; returns null once lookup yields no component, so
     * a device placed outside a network reports fault -3.
     */
    public BACnetClientNETwork getNetwork()
    {
      App app = Sys.app;
      Component comp = app.lookup(this.parent & 0xffff);
      while(comp != null) {
      if (comp.type.is(KitConst.typeBACnetClientNETwork) != 0) {
        return (BACnetClientNETwork) comp;
      }
      comp = app.lookup(comp.parent & 0xffff);
      }
      return null;
    }
  
    public static StrRef datalinkRange;

    /** Data Link Layer Configuration (0-MS/TP 1-IP) */
    public int datalink;
    
    /** Device ID To connect to. */
    public int deviceId;

    /** Unique Device Name (as provided by the BACnet server) */
    public Buf deviceName = new Buf();  
    /**
     * Filled from params_client.s1 by updateStatus when the device reports OK; starts as
     * KitConst.str5 with a 32-byte capacity.
     */
    public Buf MacAddr = new Buf();

    public int minWriteTime;
    public byte isSlaveDevice;    
    /** MSTP MAC address for slave devices */
    public int slaveMac;

    /** 
     * Max write time passed to the BACnet client. Values of 0 or less turn
     * it off, positive values below 5 are raised to 5.
     */
    public int maxWriteTime;
    
    public int forceWriteDelay;
    /** Time to pause between polling cycles */
    public int pollCycleRestTime;
    
    /** Used to configure a BACnet IP device */
    public BACnetIpAddress ipAddr = new BACnetIpAddress();
    
    /**
     * Request flags set by the public setters and cleared by execute when it takes the request up.
     */
    public byte isWriteDevId;
    public byte isWriteDevName;
    /**
     * Nonzero while one queued request is outstanding; execute starts no new request until the
     * status bits for lastWritePropId show completion.
     */
    public byte writeMutex; 
    /**
     * 75 and 77 mark id and name writes, -99 a poll list update, -98 a device id read, and -1 that
     * no request has been made yet.
     */
    public int lastWritePropId;
    public int writeDevId; 
    public StrRef writeDevName = StrRef.make(64);
    /** Oddball CMDs which need to be written to the server */
    public static int DEVWR_POLLLIST;
    public static int DEVWR_READDEVID;
    
    public byte isUpdatePollList;
    public byte isReadDeviceId;
    public byte shareMemLoaded;
    
    /** OK Status */
    public static int FAULT_OK;
    /** No Shared Memory */
    public static int FAULT_SHARE_MEM;
    /** No Service */
    public static int FAULT_SVC_NOT_FOUND;
    /** No NetWork */
    public static int FAULT_NETWORK_NOT_FOUND;
    /** BACnet DeviceId error */
    public static int FAULT_INVALID_DEVID;
    /** BACnet resource error */
    public static int FAULT_NETWORK_SHARE_MEM;
    /** Status update failed */
    public static int FAULT_UPDATE_FAILED;

    /**
     * Ticks at the last status check.
     */
    public long checkStateCounter;
    /**
     * Multiplied by 1,000,000,000 before being compared with the tick difference, so the default 5
     * means 5,000,000,000 ticks between status checks.
     */
    public long checkStateTimeout;
    public int lastStatus;
    public byte startComplete;
    public byte deviceStarted; 
    
    public static int BACCL_DEVICE_ERROR;
    public static int BACCL_DEVICE_REQADDRBIND;
    public static int BAC_ERR_DATALINKDOWN;
    public static int BAC_ERR_DEVICEOFFLINE;

    /**
     * Network found by getNetwork, cached by execute and updateStatus.
     */
    public BACnetClientNETwork net;

    /**
     * Consecutive status checks without the OK flag; reset by any OK report, by a -1 status read
     * and by enable or address edits.
     */
    public int downCount;
    /**
     * Number of down checks needed before status 1 is set; 3 by default.
     */
    public int maxDownCount;
    
    public static int MINWRITE_MIN;

    public void start()
    {
      super.start();
      // Sets the baseline tick for the checkStateTimeout interval.
      checkStateCounter = Sys_n.ticks(Sys.context);
    }

    public void stop()
    {
      // The native device is disabled before its index is released, and only if registration
      // succeeded and a device id was configured.
      if (this.index != -1) {
        if (this.deviceId!=-1) enableClientDevice(0, this.index, this.deviceId, this.datalink, this.isSlaveDevice);
        BACnetClient.unregisterDevice(this.index);
      }
      super.stop();
    }

    public void changed(Slot slot)
    {
      super.changed(slot);
      // For this slot the native device is enabled or disabled to match enable unless status is 2,
      // and enabling always clears the down count and sets status 0 so the next updateStatus
      // decides afresh.
      if (slot.name == KitConst.str26)
      {
        if ((this.status!=2) && (this.deviceId!=-1) && (this.index!=-1))
        {
          enableClientDevice(this.enable!=0?1:0, this.index, this.deviceId, this.datalink, this.isSlaveDevice);
          this.updateStatus();
        }
        if (this.enable != 0)
        {
          this.downCount = 0;
          this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 0);
        }                
      }
      else if ( slot.name == KitConst.str139 ||
                slot.name == KitConst.str140 ||
                slot.name == KitConst.str141
              )
      { 
        // Edits to any of these three slots re-send the enable call with the current id, datalink
        // and slave flag, even when status is 2, then reset status to 0.
        if ((this.deviceId!=-1) && (this.index!=-1))
        {
          enableClientDevice(this.enable!=0?1:0, this.index, this.deviceId, this.datalink, this.isSlaveDevice);
          this.updateStatus();
        }
        this.downCount = 0;
        this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 0);   
      }
      else if (slot.name == KitConst.str142)
      {
        // Clamps before sending: maxWriteTime -1 sends 0, 3 sends 5, and 10 sends 10.
        if (this.maxWriteTime <=0) BACnetClient.setMaxWriteTime(this.index, 0);
        else if (this.maxWriteTime < 5) BACnetClient.setMaxWriteTime(this.index, 5);
        else BACnetClient.setMaxWriteTime(this.index, this.maxWriteTime);
      }
      else if (slot.name == KitConst.str143)
      {
        // Sends pollCycleRestTime as native device parameter 1.
        setCycleDelay(this.pollCycleRestTime);
      }
    }
    
    /** Queues a device id write, sent on the next execute while the device is OK. */
    public void setDeviceId(int id)
    {
      this.writeDevId = id;
      this.isWriteDevId = 1;
    }
    
    /** Queues a device name write, sent on the next execute while the device is OK. */
    public void setDeviceName(Buf name)
    {
      // Clears the pending name first, then copies at most 64 characters from the buffer.
      Str_n.clear(this.writeDevName, Sys.context);
      Str_n.copyFromStr(this.writeDevName, Buf_n.toStr(name, Sys.context), 64, Sys.context);
      this.isWriteDevName = 1;
    }
    
    /** Requests a poll list update on the next execute. */
    public void updatePollList()        
    {
      this.isUpdatePollList = 1;
    }
    
    public void readDeviceID()        
    {
      this.isReadDeviceId = 1;
    }
    
    public void execute()
    {
      super.execute();
      
      // The startup path runs every execute until deviceStarted is set; while the network exists
      // but networkStarted is 0, nothing is set and the next execute tries again.
      if (this.deviceStarted == 0)
      {
        this.net = (BACnetClientNETwork)getNetwork();
        if (this.net == null)
        {
          this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 4);
          this.setFaultStr(-3); // network not found
          return;
        }
        if (this.net.networkStarted != 0)
        {
          // Marks the device started with index -1 and fault -5, so from then on only updateStatus
          // reports on it.
          if (this.net.shareMemLoaded == 0) // can't load shared memory might not be ready yet
          {
            this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_index, -1);
            this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
            this.setFaultStr(-5);
            this.deviceStarted = 1;
            this.checkStateCounter = Sys_n.ticks(Sys.context);
            return;
          }
          // The returned index is written to the index slot and read back through this.index on
          // the next line.
          this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_index, BACnetClient.registerDevice());
          if (this.index == -1) // can't register
          {
            this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
            this.setFaultStr(-1);
          }
          else if (this.deviceId != -1) 
          {
            // A disabled device is registered but not enabled in the client, and it shows status
            // 3.
            if (this.enable != 0)
            {
              enableClientDevice(this.enable!=0?1:0, this.index, this.deviceId, this.datalink, this.isSlaveDevice);
              this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 0);
              this.setFaultStr(0);
            }
            else
            {   
              this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 3);
              this.setFaultStr(0);
            }
          }
          else 
          {
            this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
            this.setFaultStr(-4); // invalid device id
          }
          this.deviceStarted = 1;
          this.checkStateCounter = Sys_n.ticks(Sys.context); 
          // Re-runs the maxWriteTime branch of changed so the clamped value reaches the newly
          // registered index.
          this.changed(KitConst.slotBACnetClientDevices_maxWriteTime);
        }
      }
      else // device has already been started
      {
        // Status is refreshed once the tick difference reaches checkStateTimeout times
        // 1,000,000,000; the counter restarts after each check.
        if((Sys_n.ticks(Sys.context) - this.checkStateCounter)>=(this.checkStateTimeout*1000000000L))
        {
          this.updateStatus(); 
          this.checkStateCounter = Sys_n.ticks(Sys.context);
        }
        
        if (this.writeMutex != 0)
        {
          // A return of -1 leaves the mutex held, and the same request is polled again on the next
          // execute.
          if (BACnetClient.getDeviceObjectStatus(this.index, this.lastWritePropId) != -1)
          {
            // i3 holds the request status bits tested by the branches below.
            int status = BACnetClient.params_client.i3; 
            // 75 = device id write, 77 = device name write
            if (this.lastWritePropId == 75 || this.lastWritePropId == 77)
            {
              // Bit 0x4000 marks the write finished, and bit 2 then means it failed, with the
              // error code in bits 8 to 15 of i4, so an i4 of 0x2100 gives code 33.
              if ((status & 0x4000) == 0x4000)
              {
                if ((status & 2) == 2)    
                {
                  int errorCode = (BACnetClient.params_client.i4 >> 8) & 0x00FF; // error is stored in upper byte
                  this.setWriteDevFault(this.lastWritePropId, errorCode);
                }  
                else
                {
                  // On success the fault text is reset, and for an id write the confirmed id in i2
                  // is copied into the deviceId slot.
                  this.setWriteDevFault(this.lastWritePropId, 0);
                  if (this.lastWritePropId == 75)
                    this.setInt(KitConst.slotBACnetClientDevices_deviceId, BACnetClient.params_client.i2);
                }             
                this.writeMutex = 0;
              }
            }
            else if (this.lastWritePropId == -99) // poll list update
            {
              // The poll list request is released as soon as bit 0x200 is clear.
              if ((status & 0x200) != 0x200)
                this.writeMutex = 0;
            }
            else if (this.lastWritePropId == -98) // device id read
            {
              // Bit 0x10000 marks the read finished and bit 1 a failure; on success i2 becomes the
              // new deviceId.
              if ((status & 0x10000) == 0x10000)
              {
                if ((status & 1) == 1)
                {
                  int errorCode = (BACnetClient.params_client.i4 >> 8) & 0x00FF; // error is stored in upper byte
                  this.setWriteDevFault(this.lastWritePropId, errorCode);
                }
                else
                {
                  this.setWriteDevFault(this.lastWritePropId, 0);
                  this.setInt(KitConst.slotBACnetClientDevices_deviceId, BACnetClient.params_client.i2);
                }
                this.writeMutex = 0;
              }
            }
          }
        }
        else 
        {
          // Only one request starts per execute, in the order id write, name write, poll list
          // update, id read; later flags wait until the mutex is released.
          if (this.isWriteDevId != 0)
          {
            // Id and name writes need status 0; otherwise the flag is still cleared, so the
            // request is dropped rather than retried.
            if (this.status == 0)
            {
              if (this.writeDevId >=0) BACnetClient.writeDeviceId(this.index, this.writeDevId);
              this.writeMutex = 1;
              this.lastWritePropId = 75;
            }
            this.isWriteDevId = 0;
          }
          else if (this.isWriteDevName != 0)
          {
            if (this.status == 0)
            {
              if (Str_n.length(this.writeDevName, Sys.context)>0) BACnetClient.writeDeviceName(this.index, this.writeDevName);
              this.writeMutex = 1;
              this.lastWritePropId = 77;
            }
            this.isWriteDevName = 0;
          }
          else if (this.isUpdatePollList != 0)
          {
            // Poll list updates and id reads are sent whatever the status is.
            BACnetClient.updatePollList(this.index);
            this.isUpdatePollList = 0;
            this.writeMutex = 1;
            this.lastWritePropId = -99;
          }
          else if (this.isReadDeviceId != 0)
          {
            BACnetClient.readDeviceID(this.index);
            this.isReadDeviceId = 0;
            this.writeMutex = 1;
            this.lastWritePropId = -98;
          }
        }
      }
    }
    
    public void updateStatus()
    {
      // The checks run in a fixed order, and the first failing one sets status and fault and
      // returns: service, network, shared memory, registration, enable, then device id.
      Component comp = Sys.app.lookupService(KitConst.typeBACnetService);
      if (comp == null)
      {
        this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
        this.setFaultStr(-2); // service not found
        return;
      }
      // The network found at start is reused and looked up again only while net is null.
      if (this.net == null) this.net = (BACnetClientNETwork)getNetwork();
      if (this.net == null)
      {
        this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 4);
        this.setFaultStr(-3); // network not found
        return;
      }
      if (this.net.shareMemLoaded == 0) // can't load shared memory might not be ready yet
      {
        this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_index, -1);
        this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
        this.setFaultStr(-5);
        return;
      }
      if (this.index == -1) // can't register
      {
        this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
        this.setFaultStr(-1);
        return;
      }
      
      if (this.enable == 0)
      {
        this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 3);
        this.setFaultStr(0);
        return;
      }
      
      if (this.deviceId > -1)
      {
        // A result of -1 sets fault -6 and clears the down count but leaves the status slot
        // unchanged.
        int flags = BACnetClient.getDeviceStatus(this.index);
        if (flags == -1) 
        {    
           this.setFaultStr(-6);
           this.downCount = 0;
        }
        else if ((flags & 8) == 8)
        {
          // Flag bit 8 takes priority over bit 1: status 2, with the code in i0 passed to
          // setDevFault.
          this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
          this.setDevFault(BACnetClient.params_client.i0);
        }
        else if ((flags & 1) == 1)
        {
          // With bit 1 set and bit 8 clear the device is marked OK, and the server-reported name
          // and MAC are copied when present.
          this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 0);
          this.setFaultStr(0);
          // copy the device name and MAC address reported by the server
          if (BACnetClient.params_client.s0 != null) 
          {
            this.deviceName.copyFromStr(BACnetClient.params_client.s0);
            this.changed(KitConst.slotBACnetClientDevices_deviceName);
          }
          if (BACnetClient.params_client.s1 != null) 
          {
            this.MacAddr.copyFromStr(BACnetClient.params_client.s1);
            this.changed(KitConst.slotBACnetClientDevices_MacAddr);
          }
          this.downCount = 0;
        }
        else
        {
          // With neither bit set, each check counts as down; with maxDownCount 3, the third
          // consecutive one sets status 1, and earlier ones leave the status as it was.
          this.downCount++;
          if (this.downCount >= maxDownCount)
          {
            this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 1);
            this.setFaultStr(0);
          }
        }
      }
      else
      {
        this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
        this.setFaultStr(-4); // invalid device id
        return;
      }
    }
    
    public void setWriteDevFault(int propId, int errCode) 
    {
      // The prefix text depends on which request failed, with KitConst.str5 for any other id.
      if (propId == 75)                this.faultCause.copyFromStr(KitConst.str144);
      else if (propId == 77)           this.faultCause.copyFromStr(KitConst.str145);
      else if (propId == -99)          this.faultCause.copyFromStr(KitConst.str146);
      else if (propId == -98)          this.faultCause.copyFromStr(KitConst.str147);
      else this.faultCause.copyFromStr(KitConst.str5);
      // Codes 33 to 45 append fixed texts; 0 replaces the whole text, prefix included, with
      // KitConst.str5; any other code appends KitConst.str148 and the number, so 50 gives the
      // prefix, str148, then "50".
      switch(errCode)   
      {                                                                                                                                 
        case(33):  this.faultCause.concat(KitConst.str126); break;
        case(34):  this.faultCause.concat(KitConst.str127); break;
        case(35):  this.faultCause.concat(KitConst.str128); break;
        case(36):  this.faultCause.concat(KitConst.str129); break;
        case(37):  this.faultCause.concat(KitConst.str130); break;
        case(38):  this.faultCause.concat(KitConst.str131); break;
        case(39):  this.faultCause.concat(KitConst.str132); break;
        case(40):  this.faultCause.concat(KitConst.str133); break;
        case(41):  this.faultCause.concat(KitConst.str134); break;
        case(42):  this.faultCause.concat(KitConst.str135); break;
        case(43):  this.faultCause.concat(KitConst.str136); break;
        case(44):  this.faultCause.concat(KitConst.str137); break;
        case(45):  this.faultCause.concat(KitConst.str138); break;
        default: 
          {
            if (errCode == 0) this.faultCause.copyFromStr(KitConst.str5);
            else
            {
              this.faultCause.concat(KitConst.str148);
              this.faultCause.concat(Sys_n.intStr(errCode, Sys.context));
            }
            break;
          }
      }
      // Signals the faultCause slot change in every case.
      this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_faultCause);
    }
    
    public void setFaultStr(int code)
    {
      // Codes -6 to 0 replace the text with a fixed string; any other code appends KitConst.str51
      // and the number to the existing text without clearing it, so code 7 adds str51 and "7"
      // after whatever was there.
      switch(code)
      {
        case(-6):  this.faultCause.copyFromStr(KitConst.str125); break;
        case(-5):  this.faultCause.copyFromStr(KitConst.str120); break;
        case(-4):  this.faultCause.copyFromStr(KitConst.str149); break;
        case(-3):  this.faultCause.copyFromStr(KitConst.str119); break;
        case(-2):  this.faultCause.copyFromStr(KitConst.str1); break;
        case(-1):  this.faultCause.copyFromStr(KitConst.str122); break;
        case(0):   this.faultCause.copyFromStr(KitConst.str5); break;
        default: 
          {
            this.faultCause.concat(KitConst.str51);
            this.faultCause.concat(Sys_n.intStr(code, Sys.context));
          }

      }
      this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_faultCause);
    }
    
    public void setDevFault(int code)
    {
      // Code 31 sets status 1 with KitConst.str150 as the text.
      if (code == 31)
      {
        this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 1);
        this.faultCause.clear();
        this.faultCause.concat(KitConst.str150);
      }
      else if (code == 32)
      {
        // Code 32 is counted like a down check in updateStatus and sets status 1 only once
        // downCount reaches maxDownCount; until then the text is not changed.
        this.downCount++;
        if (this.downCount >= maxDownCount)
        {
          this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 1);
          this.setFaultStr(0);
        }
      }
      else
      {
        // Any other code replaces the text with KitConst.str51 followed by the number.
        this.faultCause.clear();
        this.faultCause.concat(KitConst.str51);
        this.faultCause.concat(Sys_n.intStr(code, Sys.context));
      }
      this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_faultCause);
    }
    
    public int enableClientDevice(int enable, int index, int devId, int link, byte isSlave) 
    {
      // For any datalink other than 1 the slave flag is sent as 0 and no device parameters are
      // pushed; for datalink 1 the slave MAC (for slaves) and the poll cycle delay are set on the
      // index before the enable call. The id sent is always this.deviceId.
      if (link != 1) /* MS/TP */
      {
        return BACnetClient.enableDevice(enable, index, this.deviceId, link, (byte)0);
      }
      else 
      {
        if (isSlave!=0)
        this.setSlaveMac(this.slaveMac);
        this.setCycleDelay(this.pollCycleRestTime);
        return BACnetClient.enableDevice(enable, index, this.deviceId, link, isSlave);
      }
    }

    public int setSlaveMac(int mac)
    {
      // Sends this.slaveMac as native device parameter 0 for this index.
      return BACnetClient.setDeviceParameter(this.index, 0, this.slaveMac);
    }

    public int setCycleDelay(int delay)
    {
      return BACnetClient.setDeviceParameter(this.index, 1, delay); 
    }

    public void _iInit() {
      super._iInit();
      this.type = KitConst.typeBACnetClientDevices;
      this.datalink = 0;
      // A deviceId of -1 means no id is configured, so registration leaves status 2 with fault -4
      // and no enable call is made until an id is set.
      this.deviceId = -1;
      this.deviceName._iInit(64);
      this.deviceName.copyFromStr(KitConst.str5);
      this.MacAddr._iInit(32);
      this.MacAddr.copyFromStr(KitConst.str5);
      this.minWriteTime =0;
      this.isSlaveDevice=0;
      this.slaveMac = 0x80;
      this.maxWriteTime=0;
      this.forceWriteDelay=3;
      this.pollCycleRestTime=5;
      this.ipAddr._iInit();
      this.isWriteDevId = 0;
      this.isWriteDevName = 0;
      this.writeMutex = 0;
      this.lastWritePropId = -1;
      this.writeDevId = -1;
      Str_n._iInit(this.writeDevName, 64, Sys.context);
      this.isUpdatePollList=0;
      this.isReadDeviceId=0;
      this.shareMemLoaded=0;
      // The status check timing starts at zero ticks and is reset when execute registers the
      // device; checkStateTimeout 5 and maxDownCount 3 set the check interval and the down
      // threshold.
      this.checkStateCounter = 0;
      this.checkStateTimeout = 5;
      this.startComplete = 0;
      this.deviceStarted = 0;
      this.downCount = 0;
      this.maxDownCount=3;
    }
}
