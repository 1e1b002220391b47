/*
 * Runs a Modbus slave network over a serial link. start registers the network with MbSlave and
 * pushes byte order, port settings, slave id, debug mode and comm-lost interval to it. If enable
 * is set, start then claims the port through the serial service, but only when that service
 * reports the port closed. ownsPort records whether this instance made the claim, so stop and
 * changed release only a port it holds. changed resends the setting group of an edited slot, and
 * execute copies the comm-lost state each cycle; all of them act only while index is not -1.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGSerial.SerialService;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 ModbusSlaveSerialNetwork manages serial port setting
 **/
public class ModbusSlaveSerialNetwork extends ModbusSlaveNetwork
{
    public int port;                   // default 2
    public int baudrate;               // default 4
    public byte databits;              // default 1
    public byte stopbits;              // default 0
    public byte parity;                // default 2
    public int serialId;               // default 1

    // true while this network holds the serial port it claimed
    private boolean ownsPort;

    // serial port related
    public static int CLOSE;
    public static int OPEN;
    public static StrRef baudRange;
    public static StrRef dataBitRange;
    public static StrRef stopBitRange;
    public static StrRef parityRange;

    /**
     * look up the serial service
     * @return serial service, or null if none is installed
     */
    public SerialService getSerialService()
    {
        // The service is looked up again on every call, so each use in start, stop and changed
        // sees whichever service is installed at that moment. A null result means none is.
        return (SerialService)Sys.app.lookupService(teltaria.vm.easyioFGSerial.KitConst.typeSerialService);
    }

    public void start()
    {
        super.start();

        // set result
        setFaultCause(KitConst.str0);

        // register network and keep its index
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_index, MbSlave.registerSerialNetwork(id & 0xffff));
        // registerSerialNetwork gets the low 16 bits of id, and its result is stored through the
        // index slot. A result of -1 leaves the network faulted and unconfigured.
        if (index == -1)
        {
            setFault(KitConst.str3);
            return;
        }

        // get version
        version.copyFromStr(MbSlave.getVersion());

        // set status
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, enable != 0 ? 0 : 3);

        // The settings below are pushed even while disabled, so a later enable in changed only has
        // to open the port.
        MbSlave.setByteOrder(index, longByteOrder3210 != 0 ? 1 : 0, floatByteOrder3210 != 0 ? 1 : 0);
        // The byte fields are masked with 0xff so they pass as 0..255 instead of sign-extended;
        // for example, byte -1 becomes 255.
        MbSlave.setCommPort(index, baudrate, databits & 0xff, stopbits & 0xff, parity & 0xff);
        MbSlave.setSerialId(index, serialId);
        MbSlave.setSerialDebugMode(debugMode != 0 ? 1 : 0);
        MbSlave.setCommLostInterval(commLostInterval);

        if (enable != 0)
        {
            // get serial service
            if (getSerialService() == null)
            {
                setFault(KitConst.str4);
                return;
            }

            // If the service already reports the port open, this network faults with ownsPort
            // false, so stop will leave that port alone.
            if (getSerialService().isOpen() == 0)
            {
                // The claim runs in order: enable the serial side, set the service status to 1,
                // record this network's name as owner, then set ownsPort.
                MbSlave.enableSerial(index, 1);
                getSerialService().setInt(teltaria.vm.easyioFGSerial.KitConst.slotSerialService_status, 1);
                getSerialService().owner.copyFromStr(name);
                ownsPort = true;
                setOk();
            }
            else
            {
                ownsPort = false;
                setFault(KitConst.str5);
            }
        }
    }

    public void stop()
    {
        // Teardown disables and unregisters first. It then releases the service only if the port
        // still reports open and this network owns it.
        if (index != -1)
        {
            // disable
            MbSlave.enableSerial(index, 0);
            MbSlave.unregisterSerialNetwork(index);

            // get serial service
            if (getSerialService() == null)
            {
                return;
            }

            if (getSerialService().isOpen() != 0 && ownsPort)
            {
                getSerialService().setInt(teltaria.vm.easyioFGSerial.KitConst.slotSerialService_status, 0);
                getSerialService().owner.copyFromStr(KitConst.str0);
                ownsPort = false;
            }
        }

        super.stop();
    }

    public void changed(Slot slot)
    {
        super.changed(slot);

        if (index != -1)
        {
            // Slot names are compared with ==, so dispatch depends on slot.name and the KitConst
            // strings being the same object.
            if(slot.name == KitConst.str6)
            {
                // get serial service
                if (getSerialService() == null)
                {
                    setFault(KitConst.str7);
                    return;
                }

                if (enable != 0)
                {
                    if (getSerialService().isOpen() == 0)
                    {
                        MbSlave.enableSerial(index, 1);
                        getSerialService().setInt(teltaria.vm.easyioFGSerial.KitConst.slotSerialService_status, 1);
                        getSerialService().owner.copyFromStr(name);
                        ownsPort = true;
                        setOk();
                    }
                    else
                    {
                        setFault(KitConst.str5);
                    }
                }
                else
                {
                    // Disabling releases the service status and owner only if the service reports
                    // the port open and this network claimed it.
                    if (getSerialService().isOpen() != 0)
                    {
                        MbSlave.enableSerial(index, 0);
                        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 3);
                        if (ownsPort)
                        {
                            getSerialService().setInt(teltaria.vm.easyioFGSerial.KitConst.slotSerialService_status, 0);
                            getSerialService().owner.copyFromStr(KitConst.str0);
                            ownsPort = false;
                        }
                    }
                }
            }
            else if(slot.name == KitConst.str8 || slot.name == KitConst.str9)
            {
                MbSlave.setByteOrder(index, longByteOrder3210 != 0 ? 1 : 0, floatByteOrder3210 != 0 ? 1 : 0);
            }
            else if(slot.name == KitConst.str10 || slot.name == KitConst.str11 || slot.name == KitConst.str12 || slot.name == KitConst.str13)
            {
                // Editing any one of these four slots resends all four current port values
                // together.
                MbSlave.setCommPort(index, baudrate, databits & 0xff, stopbits & 0xff, parity & 0xff);
            }
            else if(slot.name == KitConst.str14)
            {
                MbSlave.setSerialId(index, serialId);
            }
            else if(slot.name == KitConst.str15)
            {
                MbSlave.setSerialDebugMode(debugMode != 0 ? 1 : 0);
            }
            else if(slot.name == KitConst.str16)
            {
                MbSlave.setCommLostInterval(commLostInterval);
            }
        }
    }

    public void execute()
    {
        super.execute();

        if (index != -1)
        {
            // The comm-lost state is read fresh each cycle and normalised to 0 or 1.
            setBool(KitConst.slotModbusSlaveNetwork_commLostState, (MbSlave.getSerialCommLostState() == 0? (byte) 0 : (byte) 1));
        }
    }

    public void _iInit()
    {
        super._iInit();

        this.type = KitConst.typeModbusSlaveSerialNetwork;
        port = 2;
        baudrate = 4;
        databits = 1;
        stopbits = 0;
        parity = 2;
        serialId = 1;
    }
}
