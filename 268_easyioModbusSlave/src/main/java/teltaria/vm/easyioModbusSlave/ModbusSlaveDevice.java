/*
 * Represents one Modbus slave device component that registers itself, through a native Device_n
 * layer, with the nearest ancestor ModbusSlaveNetwork and then registers its ModbusPoint children.
 * register() walks up the parent chain, obtains the network handler and stores the returned
 * devIndex, which every later Device_n call (unregister, attribute change, status poll, Ping)
 * receives. changed() reacts to slot edits by re-registering, unregistering or pushing new
 * attributes. execute() polls the native status each cycle and forwards transitions to the child
 * points as a down flag.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusSlaveDevice extends Component
{   
    public static StrRef statusRange;
    
    public int address;
    
    public byte longByteOrder3210;
    
    public byte floatByteOrder3210;
    
    public byte usePresetMultipleRegister;
    
    public byte useForceMultipleCoil;

    public int status;
    public byte fault;
    
    public byte enable;
    
    
    /**
     * Holds the address after a successful registration and -1 after stop or when disabled.
     */
    public int lastID;
    /**
     * Status seen on the previous execute(), kept so points are only notified on a transition.
     */
    public int lastStatus;
    /**
     * Index returned by regSlaveDevice; -1 until registration succeeds and after unregistering.
     */
    public int devIndex;
   
    
    public void _iInit()
    {
        super._iInit();
        
        type = KitConst.typeModbusSlaveDevice;
        // Starting with fault 1 means changed() will not call unregSlaveDevice before any
        // registration has cleared the fault.
        fault = 1;
        enable = 1;
        address = -1;
        longByteOrder3210 = 1;
        floatByteOrder3210  = 1;
        lastID = -1;

        devIndex =-1;
    }
    
    public void addPoints()
    {
        // Child and sibling links are looked up through their low 16 bits, walking the child list
        // until lookup returns null.
        Component pt = Sys.app.lookup(children&0xffff);    
        while( pt != null)
        {
            if(pt.type.is(KitConst.typeModbusPoint) != 0)
                ((ModbusPoint)pt).register();
            pt = Sys.app.lookup(pt.nextSibling&0xffff);
        }
    }
    
    public void updatePointsStatus(byte s)
    {
        Component pt = Sys.app.lookup(children&0xffff);    
        while( pt != null)
        {
            if(pt.type.is(KitConst.typeModbusPoint) != 0)
                ((ModbusPoint)pt).setDown(s);
            pt = Sys.app.lookup(pt.nextSibling&0xffff);
        }
    }
    
    public ModbusSlaveNetwork getNetworkID()
    {
        // Climbs ancestors until one is a ModbusSlaveNetwork, returning null once the root is
        // passed.
        Component p = Sys.app.lookup(parent&0xffff);
        
        while(p != null)
        {
            if(p.type.is(KitConst.typeModbusSlaveNetwork) != 0)
                return (ModbusSlaveNetwork)p;
            p = Sys.app.lookup(p.parent&0xffff);    
        }
        return null;
    }
    
    public ModbusSlaveAsyncNetwork getModbusNetwork()
    {
        Component p = Sys.app.lookup(parent&0xffff);
        
        while(p != null)
        {
            if(p.type.is(KitConst.typeModbusSlaveAsyncNetwork) != 0)
                return (ModbusSlaveAsyncNetwork)p;
            p = Sys.app.lookup(p.parent&0xffff);    
        }
        return null;
    }
    
    /**
     * Checks enable, then address > 0, then a network ancestor, then a positive handler; each
     * failed check sets its own status code with fault 1, while a disabled device gets status 7
     * with fault 0.
     */
    public void register()
    {
        if(enable == 1){
            if(address > 0){
                ModbusSlaveNetwork network = getNetworkID();
                
                if(network != null){
                    int handler = network.getHandler();
                    if(handler > 0){
                        // A negative result means the native registration failed.
                        devIndex = Device_n.regSlaveDevice(handler,address,longByteOrder3210,floatByteOrder3210,usePresetMultipleRegister,useForceMultipleCoil,Sys.context);
                        if(devIndex < 0){
                            setInt(KitConst.slotModbusSlaveDevice_status,5);
                            setBool(KitConst.slotModbusSlaveDevice_fault,(byte)1);
                        }
                        else{
                            setInt(KitConst.slotModbusSlaveDevice_status,0);
                            setBool(KitConst.slotModbusSlaveDevice_fault,(byte)0);
                            // Points are registered only once the device itself has a valid
                            // devIndex.
                            addPoints();
                            lastID = address;
                        }
                    }
                    else{
                        setInt(KitConst.slotModbusSlaveDevice_status,4);
                        setBool(KitConst.slotModbusSlaveDevice_fault,(byte)1);
                    }
                }
                else{
                    setInt(KitConst.slotModbusSlaveDevice_status,3);
                    setBool(KitConst.slotModbusSlaveDevice_fault,(byte)1);
                }
            }
            else{
                setInt(KitConst.slotModbusSlaveDevice_status,6);
                setBool(KitConst.slotModbusSlaveDevice_fault,(byte)1);
            }
        }
        else{
            setInt(KitConst.slotModbusSlaveDevice_status,7);
            setBool(KitConst.slotModbusSlaveDevice_fault,(byte)0);
            lastID = -1;
            devIndex =-1;
        }
    }
    
    public void stop()
    {
        Device_n.unregSlaveDevice(devIndex, Sys.context);
        lastID = -1;
        devIndex = -1;
    }
    
    public void changed(Slot slot)
    {
        super.changed(slot);
        if(slot.name == KitConst.str3)
        {
            if(enable == 1){
                register();
            }
            else{
                // Unregisters only when fault is 0, the state left by a successful registration or
                // by a disabled branch.
                if(fault == 0){
                    Device_n.unregSlaveDevice(devIndex, Sys.context);
                    lastID = -1;
                    devIndex = -1;
                }
                setInt(KitConst.slotModbusSlaveDevice_status,7);
                setBool(KitConst.slotModbusSlaveDevice_fault,(byte)0);
            }
        }
        else if((slot.name == KitConst.str0))
        {
        
            if(fault == 0){
                Device_n.unregSlaveDevice(devIndex, Sys.context);
                lastID = -1;
                devIndex = -1;
            }
            // lastID is set here and set again by register() only on success.
            lastID = address;
            register();
        }
        else if((slot.name == KitConst.str6) || (slot.name == KitConst.str7) ||(slot.name == KitConst.str8) || (slot.name == KitConst.str9)){
            // Any of these four slots pushes all four current flags to the already registered
            // devIndex.
            Device_n.changeDeviceAttr(devIndex,longByteOrder3210,floatByteOrder3210,usePresetMultipleRegister,useForceMultipleCoil, Sys.context);
        }
        
    }
    
    public void execute()
    {
        // A native status of 0 gives slot status 0; any other value gives 1.
        if(Device_n.getDeviceStatus(devIndex, Sys.context) == 0){
            setInt(KitConst.slotModbusSlaveDevice_status,0);
        }
        else
        {
            setInt(KitConst.slotModbusSlaveDevice_status,1); 
        }
            
        // For example, status moving from 0 to 1 calls setDown(1) on each point once; staying at 1
        // makes no further calls.
        if(lastStatus != status)
        {
            updatePointsStatus(status == 1 ? (byte)1:(byte)0);
        }
        lastStatus = status;
    }
    
    public void Ping()
    {
         Device_n.Ping(devIndex, Sys.context);
    }
    
    /**
     * Reports 1 only when the last polled status is 1.
     */
    public byte isDown()
    {
        return (status == 1 ? (byte)1 : (byte)0);
    }
}
